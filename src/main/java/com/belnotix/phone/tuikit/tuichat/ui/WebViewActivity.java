/*
 * Bare activity; RouterTest expects the "/webview/web" route to open it.
 */
package com.belnotix.phone.tuikit.tuichat.ui;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
