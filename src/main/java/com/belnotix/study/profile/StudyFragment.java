/*
 * Shows a web page inside the fragment using an AgentWeb view placed in web_content. The page
 * starts as a URL carrying the user's token. initData can switch it to a single-sign-on URL built
 * from a token fetched from the backend, and then pushes the user's nickname and avatar to that
 * sign-on endpoint. init rebuilds the web view whenever the URL changes or refresh is tapped, and
 * the lifecycle methods pass pause, resume and destroy on to the current instance.
 */
package com.belnotix.study.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.belnotix.phone.tuicore.UserBean;
import com.belnotix.phone.tuicore.component.fragments.BaseFragment;
import com.belnotix.study.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class StudyFragment extends BaseFragment {
    private ImageView pageTitleLeftIcon;
    private FrameLayout mWebContent;
    /**
     * Replaced on every init call, after the old instance is destroyed. The lifecycle overrides
     * assume it is not null, and onCreateView guarantees that through initView.
     */
    private AgentWeb mAgentWeb;
    private View mBaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.study_fragment, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        mWebContent = mBaseView.findViewById(R.id.web_content);
        pageTitleLeftIcon = mBaseView.findViewById(R.id.page_title_left_icon);
        // Refresh rebuilds the whole web view from mUrl rather than reloading the current page, so
        // in-page navigation is lost.
        mBaseView.findViewById(R.id.page_title_refresh).setOnClickListener(v -> init());
        //后退功能的处理
        pageTitleLeftIcon.setOnClickListener(v -> {
            if (mAgentWeb != null) {
                mAgentWeb.back();
            }
        });

        // The first URL appends the session token directly; initData can replace it later.
        mUrl = "https://study.example/weizhuye/?token=" + UserBean.getInstance().token;
        init();
    }

    private String mUrl;

    /**
     * Fetches a single-login token and public key. Only when the reply's code is "200" does it
     * load the sign-on URL, send the profile update and save the token under single_login_token. A
     * reply without a data object throws and is only logged.
     */
    public void initData() {
        UserBean user = UserBean.getInstance();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("token", user.token);
        GetBuilder getBuilder = OkHttpUtils.get().url("http://api.example/user/app/getKeXunToken");
        getBuilder.params(mapParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("##### StringCallback =" + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.d("##### StringCallback received");

                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject jsonObjData = jsonObj.optJSONObject("data");
                    String single_login_token = jsonObjData.optString("single_login_token");
                    String public_key = jsonObjData.optString("public_key");
                    String code = jsonObj.optString("code");
                    LogUtils.d("##### StringCallback code=" + code);
                    if ("200".equals(code)) {
                        mUrl = "http://203.0.113.10/sso.aspx?public_key=" + public_key + "&single_login_token=" + single_login_token;
                        init();
                        updateInfo(public_key, single_login_token);
                        SPUtils.getInstance().put("single_login_token", single_login_token);
                    }
                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the cached nickname and avatar URL from UserBean with action=update, authenticated
     * only by the token pair from initData.
     */
    public void updateInfo(String public_key, String single_login_token) {
        Map<String, String> mapParams = new HashMap<>();

        mapParams.put("public_key", public_key);
        mapParams.put("single_login_token", single_login_token);
        mapParams.put("nickname", UserBean.getInstance().nick_name);
        mapParams.put("userface", UserBean.getInstance().icon);
        mapParams.put("action", "update");
        GetBuilder getBuilder = OkHttpUtils.get().url("http://203.0.113.10/sso.aspx");
        getBuilder.params(mapParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("##### StringCallback =" + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.d("##### StringCallback =" + response);

                    // The reply is parsed, but nothing is read from it, so a failed update is
                    // never noticed beyond the log.
                    JSONObject jsonObj = new JSONObject(response);
                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }

    /**
     * Hands the current mUrl to any app that handles ACTION_VIEW, for example a browser. If no app
     * accepts it, the error is shown as a toast.
     */
    public void openInOther() {
        if (!TextUtils.isEmpty(mUrl)) {
            try {
                Uri uri = Uri.parse(mUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort("跳转浏览器失败: " + e.getMessage());
            }
        } else {
            ToastUtils.showShort("URL为空");
        }
    }

    /**
     * Destroys the previous AgentWeb before building a new one in the same parent, so its web view
     * is released before the replacement loads mUrl.
     */
    public void init() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mAgentWeb = AgentWeb.with(this)//传入Activity或者Fragment
                .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }

    @Override
    public void onResume() {
        // Forwards the lifecycle event before the super call, so the web view resumes along with
        // the fragment.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * back returns false when the web view has no history left, and only then is the host activity
     * closed. Before init runs, the call does nothing.
     */
    public void onBackClick() {
        if (mAgentWeb != null) {
            if (!mAgentWeb.back()) {
                getActivity().finish();
            }
        }
    }
}
