/*
 * Base for the Robolectric tests. Before each test it starts a fresh BackendServer as the app's
 * HTTP proxy, signs the IM SDK in with a seeded profile, seeds UserBean with the same token, and
 * registers the route tables. After each test it stops the server and tears the router down.
 */
package com.belnotix.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$tuichat;
import com.belnotix.phone.tuicore.UserBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import okhttp3.Dispatcher;

/** The host's part of a run here: the backend stand-in as proxy, a signed-in user, the route tables. */
public abstract class AppHost {

    public static final String TOKEN = "token-1";
    public static final String USER_ID = "user1";
    public static final String FACE = "file:///cos/org1/default_avatar/tom.png";

    protected BackendServer backend;

    @Before
    public void startHost() throws Exception {
        backend = new BackendServer();
        // Registers TOKEN with the server; tests that clear backend.users make it unknown again.
        backend.addUser(TOKEN);
        backend.useAsProxy();
        V2TIMManager.getInstance().login(USER_ID);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname("Tom");
        info.setFaceUrl(FACE);
        info.setBirthday(19900515);
        info.setGender(2);
        info.setSelfSignature("hi");
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        UserBean user = new UserBean();
        user.token = TOKEN;
        user.org_id = "org1";
        user.nick_name = "Tom";
        user.icon = FACE;
        // getInstance loads the shared UserBean, then setUserBean replaces it with this one and
        // writes it to preferences.
        UserBean.getInstance().setUserBean(user);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$tuichat().loadInto(groups);
        // The arouter group is added by hand alongside the two root tables; a later put under an
        // existing group name replaces the earlier one.
        groups.put("arouter", ARouter$$Group$$arouter.class);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            ARouter.getInstance().addRouteGroup(group.newInstance());
        }
        // afterInit isn't public, so it is reached by reflection and made accessible before the
        // static call.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    @After
    public void stopHost() {
        backend.stop();
        // destroy only resets the router in debug mode, so debug is switched on first; otherwise
        // routes would carry into the next test.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper until no HTTP call is left and nothing is due on it. */
    public static void settle() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.client.dispatcher();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions must hold in the same round, because a finished call can post work
            // to the main looper and that work can start another call.
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(5);
        }
        // Reached after 1000 rounds, that is at least 5 seconds of sleeping.
        throw new AssertionError("the app is still busy");
    }
}
