/*
 * Bare activity; RouterTest expects the "/group/sending" route to open it.
 */
package com.belnotix.study.group;

import android.app.Activity;

public class MoreSendActivity extends Activity {
}
