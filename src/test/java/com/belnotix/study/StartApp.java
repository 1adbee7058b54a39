/*
 * Launches MainActivity in Robolectric, waits for the app to settle and prints the URL last loaded
 * into the page's WebView.
 */
package com.belnotix.study;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host, Robolectric, and prints the page it shows: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppHost {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting matters because the shown URL can change once the sign-in requests finish.
        settle();
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.web_content)).getChildAt(0);
        System.out.println("Shown: " + shadowOf(page).getLastLoadedUrl());
    }
}
