/*
 * Navigates each listed route path and checks that it starts the activity paired with it.
 */
package com.belnotix.study;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest extends AppHost {

    @Test
    public void everyRouteOpensItsScreen() {
        String[] routes = {"/add/reply", "reply.AddReplyActivity", "/class/notice", "noti.SystemNoticeActivity",
                "/focus/focus", "focus.AccountBindActivity", "/group/send", "group.GroupSendActivity",
                "/group/sending", "group.MoreSendActivity", "/live/chatroom", "chatroom.ChatroomActivity",
                "/main/login", "login.LoginActivity", "/quick/reply", "reply.QuickReplyActivity",
                "/select/send", "group.SelectSendUserActivity", "/select/share", "group.SelectShareUserActivity",
                "/webview/web", "ui.WebViewActivity"};
        // Steps by two: routes[i] is the path and routes[i + 1] the expected class suffix, e.g.
        // "/add/reply" with "reply.AddReplyActivity".
        for (int i = 0; i < routes.length; i += 2) {
            ARouter.getInstance().build(routes[i]).navigation();
            // getNextStartedActivity removes the entry it returns, so each round sees only its own
            // start.
            String started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
            // The leading dot forces the package segment to match exactly, not merely the tail of
            // a longer name.
            assertTrue(started, started.endsWith("." + routes[i + 1]));
        }
    }
}
