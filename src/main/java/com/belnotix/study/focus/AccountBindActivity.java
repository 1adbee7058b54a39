/*
 * Bare activity; RouterTest expects the "/focus/focus" route to open it.
 */
package com.belnotix.study.focus;

import android.app.Activity;

public class AccountBindActivity extends Activity {
}
