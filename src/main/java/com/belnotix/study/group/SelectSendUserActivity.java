/*
 * Bare activity; RouterTest expects the "/select/send" route to open it.
 */
package com.belnotix.study.group;

import android.app.Activity;

public class SelectSendUserActivity extends Activity {
}
