/*
 * Shows the signed-in user's chat profile (avatar, nickname, account ID, gender, birthday,
 * signature) and lets the user edit it. Values are loaded from the IM SDK into the cached fields,
 * and the SDK's self-info listener refreshes them again after any change. Every edit changes one
 * cached field and then calls updateProfile, which sends the whole cached set both to the app
 * backend and to the IM SDK. A new avatar first gets temporary storage credentials from the
 * backend, then the file is uploaded to cloud object storage, and the returned URL becomes faceUrl
 * before the same profile push runs.
 */
package com.belnotix.study.profile;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jetpack.chatroom.utls.LogUtil;
import com.jetpack.chatroom.utls.ToastUtil;
import com.jetpack.common.MessageEvent;
import com.jetpack.common.UrlParams;
import com.jetpack.common.utils.MySessionCredentialProvider;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.belnotix.phone.tuicore.UserBean;
import com.belnotix.phone.tuicore.component.LineControllerView;
import com.belnotix.phone.tuicore.component.TitleBarLayout;
import com.belnotix.phone.tuicore.component.activities.BaseLightActivity;
import com.belnotix.phone.tuicore.component.activities.SelectionActivity;
import com.belnotix.phone.tuicore.component.gatherimage.ShadeImageView;
import com.belnotix.phone.tuicore.component.imageEngine.impl.GlideEngine;
import com.belnotix.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.belnotix.phone.tuicore.component.popupcard.PopupInputCard;
import com.belnotix.phone.tuicore.util.ErrorMessageConverter;
import com.belnotix.phone.tuikit.tuichat.util.PermissionHelper;
import com.belnotix.study.R;
import com.belnotix.study.bean.UserInfo;
import com.belnotix.study.utils.DemoLog;
import com.belnotix.study.utils.image.AvatarUtil;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SelfDetailActivity extends BaseLightActivity implements View.OnClickListener {

    private static final String TAG = SelfDetailActivity.class.getSimpleName();

    private TitleBarLayout titleBarLayout;

    private View faceArea;
    private ShadeImageView selfIcon;
    private LineControllerView nickNameLv;
    private LineControllerView accountLv;
    private LineControllerView genderLv;
    private LineControllerView birthdayLv;
    private LineControllerView signatureLv;

    /**
     * Cached copy of the profile. updateProfile always sends all of these together, so each must
     * hold the current value before any single edit is pushed, or the push overwrites the other
     * fields with stale data.
     */
    private String nickName;
    private int gender;
    private long birthday;
    private String signature;
    private String faceUrl;
    /**
     * Passed to startActivityForResult, but onActivityResult does not check it; it handles the
     * result by resultCode alone.
     */
    public static final int REQUEST_CODE_PICK_PHOTO = 101;

    /**
     * Shown while an avatar upload is in progress. Each failure or success path dismisses it, and
     * so does onDestroy.
     */
    public ProgressDialog progressDialog;
    private View vIconRed;
    /**
     * Kept in a field so that onDestroy can unregister the exact listener instance that
     * setUserInfoListener added.
     */
    private V2TIMSDKListener selfInfoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_detail);

        // Cannot be cancelled by touching outside, so the user waits until the credential request
        // or the upload ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在同步...");
        progressDialog.setCanceledOnTouchOutside(false);

        titleBarLayout = findViewById(R.id.self_detail_title_bar);

        faceArea = findViewById(R.id.face_url_area);
        selfIcon = findViewById(R.id.self_icon);
        nickNameLv = findViewById(R.id.modify_nick_name_lv);
        accountLv = findViewById(R.id.modify_account_lv);
        genderLv = findViewById(R.id.modify_gender_lv);
        birthdayLv = findViewById(R.id.modify_birthday_lv);
        signatureLv = findViewById(R.id.modify_signature_lv);
        vIconRed = findViewById(R.id.v_icon_red);
        setupViews();
    }

    private void setupViews() {
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle(getString(R.string.demo_profile_detail), ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setOnLeftClickListener(this);
        //判断是否显示绑定红点
        if (SPUtils.getInstance().getBoolean("first_bind_red", false)) {
            // Clears the flag before showing the dot, so the red dot appears on only one visit to
            // this screen.
            SPUtils.getInstance().put("first_bind_red", false);
            EventBus.getDefault().post(new MessageEvent("2"));
            vIconRed.setVisibility(View.VISIBLE);
        } else {
            vIconRed.setVisibility(View.GONE);
        }

        int radius = getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        selfIcon.setRadius(radius);
        selfIcon.setOnClickListener(this);
        faceArea.setOnClickListener(this);
        nickNameLv.setOnClickListener(this);
        accountLv.setOnClickListener(this);
        genderLv.setOnClickListener(this);
        birthdayLv.setOnClickListener(this);
        signatureLv.setOnClickListener(this);

        // Asks the SDK for the full profile of the logged-in user only. The reply fills the fields
        // asynchronously, so until it arrives they keep their defaults: null strings and zeros.
        String selfUserId = V2TIMManager.getInstance().getLoginUser();
        List<String> list = new ArrayList<>();
        list.add(selfUserId);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // One ID was requested, so element 0 is that user's profile. A failure leaves the
                // screen unfilled.
                setUserInfo(v2TIMUserFullInfos.get(0));
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // Registered after the first request, so that any later self-info change, including the
        // one made by updateProfile, redraws the screen through setUserInfo.
        setUserInfoListener();
    }

    /**
     * Overwrites every cached field and every row from the given profile, so it is also the
     * refresh path after a successful edit.
     */
    private void setUserInfo(V2TIMUserFullInfo info) {
        faceUrl = info.getFaceUrl();
        int radius = getResources().getDimensionPixelSize(R.dimen.demo_profile_face_radius);
        GlideEngine.loadUserIcon(selfIcon, faceUrl, radius);
        nickName = info.getNickName();
        nickNameLv.setContent(nickName);
        birthday = info.getBirthday();
        // The birthday is stored as a yyyymmdd number. A value of 0 gives the one-character string
        // "0", which is shorter than 8, so the display falls back to the 1970-01-01 default.
        String tempStr = String.valueOf(info.getBirthday());
        if (TextUtils.isEmpty(tempStr) || tempStr.length() < 8) {
            tempStr = "19700101";
        }
        StringBuilder dateStr = new StringBuilder(tempStr);
        // The second hyphen goes at index 7, not 6, because the first insert has already moved
        // later digits one place right. Eight digits then read as four-two-two with hyphens
        // between.
        dateStr.insert(4, "-");
        dateStr.insert(7, "-");
        String birthDayStr = dateStr.toString();
        birthdayLv.setContent(birthDayStr);
        accountLv.setContent(info.getUserID());
        signature = info.getSelfSignature();
        signatureLv.setContent(signature);
        gender = info.getGender();
        // Any gender value other than 1 or 2, including 0, is shown as unknown.
        String genderStr = getString(R.string.demo_self_detail_gender_unknown);
        if (gender == 1) {
            genderStr = getString(R.string.demo_self_detail_gender_male);
        } else if (gender == 2) {
            genderStr = getString(R.string.demo_self_detail_gender_female);
        }
        genderLv.setContent(genderStr);

    }

    private void setUserInfoListener() {
        V2TIMManager.getInstance().addIMSDKListener(selfInfoListener = new V2TIMSDKListener() {
            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                setUserInfo(info);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode >= 1001 && resultCode <= 1007) {
            if (data != null) {
                // Assumes the picker put a list under this key. The code only guards the size, not
                // a missing list.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    uploadImg(new File(images.get(0).path), false);
                }
            } else {
                ToastUtil.showToast(this, R.string.c_photo_album_failed);
            }
        }
    }

    /**
     * Two asynchronous stages: a GET for temporary storage credentials, then setUpload.
     * defaultAvatar only chooses the storage key. Errors in either stage only dismiss the progress
     * dialog, so faceUrl stays unchanged.
     */
    private void uploadImg(File uploadFile, boolean defaultAvatar) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserBean.getInstance().token);
        GetBuilder getBuilder = UrlParams.getNormalHttpUtils().url(UrlParams.BaseUrl + "common/index/getCosSign");
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d("##### StringCallback =" + e.getMessage());
                // The activity may have been destroyed before the network reply comes back, so the
                // dialog is touched only while the activity is alive.
                if (!isDestroyed()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtil.d("##### StringCallback received");
                    JSONObject jsonObj = new JSONObject(response);

                    String status = jsonObj.optString("status");
                    JSONObject jsonObjData = jsonObj.optJSONObject("data");
                    // The secret ID, key and session token sit one level deeper, under
                    // data.credentials, while the start and expiry times are read from data
                    // itself. A missing object throws, and the catch below handles it.
                    JSONObject jsonObjCredentials = jsonObjData.optJSONObject("credentials");
                    MySessionCredentialProvider myCredentialProvider = new MySessionCredentialProvider(
                            jsonObjCredentials.optString("tmpSecretId"),
                            jsonObjCredentials.optString("tmpSecretKey"),
                            jsonObjCredentials.optString("sessionToken"),
                            jsonObjData.optLong("expiredTime"), //getExpiredTime
                            jsonObjData.optLong("startTime") //getStartTime
                    );

                    // The progress dialog stays up; setUpload's result listener dismisses it.
                    setUpload(myCredentialProvider, uploadFile, defaultAvatar);

                } catch (Exception e) {
                    LogUtil.e("### getUserBalance =" + e.getMessage());
                    if (!isDestroyed()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    //上传文件
    private void setUpload(QCloudCredentialProvider myCredentialProvider, File fileSrc, boolean defaultAvatar) {
        String region = "ap-guangzhou";
        String bucket = "YOUR_COS_BUCKET";
        // Normal uploads go under im/, then the org_id, then the local file name, so two files
        // with the same name for one org share a key.
        String cosPath = "im/" + UserBean.getInstance().org_id + "/" + fileSrc.getName();

        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();

        // The service is built fresh for each upload, using the credentials that were just
        // fetched.
        CosXmlService cosXmlService = new CosXmlService(this, cosXmlServiceConfig, myCredentialProvider);

        // 初始化高级接口
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        // Default-avatar uploads use an org_id/default_avatar/ key instead. onClick checks for
        // that path segment to tell whether the current avatar is a generated one.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, defaultAvatar ? UserBean.getInstance().org_id + "/default_avatar/" + fileSrc.getName() : cosPath, fileSrc.getAbsolutePath(), null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                LogUtil.d("cosxmlUploadTask", "onProgress: " + complete);
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (!isDestroyed()) {
                    progressDialog.dismiss();
                }
                // The accessUrl from the storage result becomes the new faceUrl. The write and the
                // profile push run on the main thread, where the other edits also change the
                // cached fields.
                final String ret = result.accessUrl;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        faceUrl = ret;
                        updateProfile();
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (!isDestroyed()) {
                    progressDialog.dismiss();
                }
                // Only one of the two exceptions is expected to be set. The failure is only
                // printed, and the old avatar stays.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // All clicks on the screen go through this one listener and are told apart by the view
        // they came from.
        if (v == selfIcon || v == faceArea) {
            // Both the granted and the denied callback open the image picker and hide the red dot.
            PermissionHelper.requestPermission(PermissionHelper.PERMISSION_STORAGE, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(SelfDetailActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO); // 发起选择，设置回调标志。
                    vIconRed.setVisibility(View.GONE);
                }

                @Override
                public void onDenied() {
                    Intent intent = new Intent(SelfDetailActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO); // 选择图片
                    vIconRed.setVisibility(View.GONE);
                }
            });
        } else if (v == nickNameLv) {
            final PopupInputCard popupInputCard = new PopupInputCard(this);
            popupInputCard.setContent(nickName);
            popupInputCard.setTitle(getString(R.string.demo_self_detail_modify_nickname));
            final String rule = getString(R.string.demo_self_detail_modify_nickname_rule);
            popupInputCard.setDescription(rule);
            popupInputCard.setOnPositive(content -> {
                if (Pattern.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]*$", content)) {
                    nickName = content;
                    //如果用户头像中是默认头像，更换头像中的用户名
                    if (faceUrl != null && faceUrl.contains("/default_avatar/")) {
                        // A generated avatar shows the name, so renaming builds a new image file
                        // from the new nickname and uploads it with defaultAvatar true. The
                        // upload's success path then calls updateProfile, which sends the new name
                        // along with the new URL.
                        String avatarPath = AvatarUtil.displayUrl(SelfDetailActivity.this, nickName);
                        uploadImg(new File(avatarPath), true);
                    } else {
                        updateProfile();
                    }
                } else {
                    com.belnotix.phone.tuicore.util.ToastUtil.toastShortMessage(rule);
                }
            });
            popupInputCard.show(findViewById(android.R.id.content), Gravity.CENTER_HORIZONTAL);
        } else if (v == accountLv) {

        } else if (v == genderLv) {
            setGender();
        } else if (v == birthdayLv) {
            setBirthday();
        } else if (v == signatureLv) {
            final PopupInputCard popupInputCard = new PopupInputCard(this);
            popupInputCard.setContent(signature);
            popupInputCard.setTitle(getString(R.string.demo_self_detail_modify_signature));
            popupInputCard.setDescription("");
            // The signature is not validated, and an empty string is accepted.
            popupInputCard.setOnPositive(s -> {
                signature = s;
                updateProfile();
            });
            popupInputCard.show(findViewById(android.R.id.content), Gravity.CENTER_HORIZONTAL);
        } else if (v == titleBarLayout.getLeftGroup()) {
            finish();
        }
    }

    /**
     * Offers only male and female, at indexes 0 and 1. A stored value of 1 (male) preselects index
     * 0, while an unknown gender of 0 passes -1 as the default index.
     */
    private void setGender() {
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.demo_self_detail_gender_male));
        list.add(getString(R.string.demo_self_detail_gender_female));
        bundle.putString("title", getString(R.string.modify_gender));
        bundle.putStringArrayList("list", list);
        bundle.putInt("default_select_item_index", gender - 1);
        SelectionActivity.startListSelection(this, bundle, new SelectionActivity.OnResultReturnListener() {
            @Override
            public void onReturn(Object text) {
                // Turns the chosen index back into the stored code: index 0 gives 1 and index 1
                // gives 2.
                gender = (int) text + 1;
                updateProfile();
            }
        });
    }

    /**
     * The picker always opens at today's date, not at the stored birthday.
     */
    public void setBirthday() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months start at 0, hence the +1. For example, month index 11 puts 12
                // in the middle two digits of the yyyymmdd number.
                birthday = selectedYear * 10000 + (selectedMonth + 1) * 100 + selectedDay;
                updateProfile();
            }
        }, year, month, day);
        dialog.show();
    }

    /**
     * Builds a full profile from the cached fields, then syncs the app backend and the IM SDK. The
     * SDK call, when it succeeds, triggers onSelfInfoUpdated and so redraws the screen.
     */
    private void updateProfile() {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // An empty faceUrl is left out of the update rather than sent as a blank avatar.
        if (!TextUtils.isEmpty(faceUrl)) {
            v2TIMUserFullInfo.setFaceUrl(faceUrl);
            UserInfo.getInstance().setAvatar(faceUrl);
        }
        v2TIMUserFullInfo.setNickname(nickName);
        UserInfo.getInstance().setName(nickName);
        // A birthday of 0 means none was ever set, so the field is left out.
        if (birthday != 0) {
            v2TIMUserFullInfo.setBirthday(birthday);
        }
        v2TIMUserFullInfo.setSelfSignature(signature);
        v2TIMUserFullInfo.setGender(gender);
        // Starts the backend sync first; its reply and the SDK reply arrive independently and in
        // no guaranteed order.
        setUserInfo();
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                DemoLog.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                com.belnotix.phone.tuicore.util.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess() {
                DemoLog.i(TAG, "modifySelfProfile success");
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the SDK would keep the listener, and with it a reference to this destroyed
        // activity.
        V2TIMManager.getInstance().removeIMSDKListener(selfInfoListener);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Takes no arguments, unlike setUserInfo(V2TIMUserFullInfo). This one sends the cached fields
     * to the app backend and does not touch the views.
     */
    private void setUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserBean.getInstance().token);
        // Gender is always sent, even when it is 0. Icon and nick_name are sent only when they are
        // not empty.
        params.put("sex", String.valueOf(gender));
        if (!TextUtils.isEmpty(faceUrl)) {
            params.put("icon", faceUrl);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nick_name", nickName);
        }
        UserBean userBean = UserBean.getInstance();
        // The local UserBean gets faceUrl and nickName even when they are empty, unlike the
        // request parameters.
        userBean.icon = faceUrl;
        userBean.nick_name = nickName;
        UserBean.getInstance().setUserBean(userBean);

        PostFormBuilder postFormBuilder = UrlParams.postNormalHttpUtils().url(UrlParams.BaseUrl + "user/index/updateUserInfo");
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("##### StringCallback =" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtils.d("##### StringCallback =" + response);

                    JSONObject jsonObj = new JSONObject(response);
                    String code = jsonObj.optString("code");

                    // 登录失效时跳转登录页
                    if (!"200".equals(code) && ("100067".equals(code) || "100068".equals(code))) {
                        // Opens the login screen through the router and closes this screen.
                        ARouter.getInstance().build("/main/login").navigation();
                        finish();
                    }

                } catch (Exception e) {
                    LogUtils.e("### StringCallback =" + e.getMessage());
                }
            }
        });
    }

}
