/*
 * Bare activity; RouterTest expects the "/add/reply" route to open it.
 */
package com.belnotix.study.reply;

import android.app.Activity;

public class AddReplyActivity extends Activity {
}
