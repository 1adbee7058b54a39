/*
 * Checks the study web page in MainActivity's fragment. It covers which URL loads with and without
 * a successful sign-in, that refresh swaps in a new WebView, that the page opens in another app,
 * and how back steps through web history before closing.
 */
package com.belnotix.study.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belnotix.study.AppHost;
import com.belnotix.study.MainActivity;
import com.belnotix.study.R;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest extends AppHost {

    /**
     * The page expected when sign-in fails, carrying the token AppHost seeded.
     */
    private static final String STUDY_URL = "https://study.example/weizhuye/?token=" + TOKEN;

    private MainActivity activity;

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private StudyFragment fragment() {
        return (StudyFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private WebView webView() {
        // Looked up on every call because refresh replaces the WebView inside web_content.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_content)).getChildAt(0);
    }

    @Test
    public void showsTheStudyPageKeepsItOnAFailedSignInRefreshesAndOpensItElsewhere() throws Exception {
        // With no users the backend rejects TOKEN, so sign-in fails and the study page stays.
        backend.users.clear();
        launch();
        WebView shown = webView();
        assertEquals(STUDY_URL, shadowOf(shown).getLastLoadedUrl());
        assertTrue(shadowOf(shown).wasOnResumeCalled());
        activity.findViewById(R.id.page_title_refresh).performClick();
        // Refresh destroys the old WebView and loads the same URL into a new one.
        assertTrue(shadowOf(shown).wasDestroyCalled());
        assertNotSame(shown, webView());
        assertEquals(STUDY_URL, shadowOf(webView()).getLastLoadedUrl());
        fragment().openInOther();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The current URL goes to another app through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STUDY_URL, intent.getDataString());
    }

    @Test
    public void signInSwitchesToTheSsoPageAndUpdatesItsProfile() throws Exception {
        launch();
        // A successful sign-in is expected to load the SSO page with the server's public key and
        // the single_login_token saved in default preferences.
        assertEquals("http://203.0.113.10/sso.aspx?public_key=" + BackendServer.PUBLIC_KEY + "&single_login_token="
                + SPUtils.getInstance().getString("single_login_token"), shadowOf(webView()).getLastLoadedUrl());
        // Sign-in also pushes the seeded nickname and face to the backend profile.
        assertEquals("Tom", backend.users.get(TOKEN).get("nickname"));
        assertEquals(FACE, backend.users.get(TOKEN).get("userface"));
    }

    @Test
    public void backGoesBackInTheWebThenCloses() throws Exception {
        launch();
        shadowOf(webView()).pushEntryToHistory(STUDY_URL);
        shadowOf(webView()).pushEntryToHistory("https://study.example/next");
        // With two history entries, the back icon goes back once in the web view and the screen
        // stays open.
        activity.findViewById(R.id.page_title_left_icon).performClick();
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The system back key goes through MainActivity to the fragment, which is expected to
        // close the screen now.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
