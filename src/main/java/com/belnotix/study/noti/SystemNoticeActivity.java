/*
 * Bare activity; RouterTest expects the "/class/notice" route to open it.
 */
package com.belnotix.study.noti;

import android.app.Activity;

public class SystemNoticeActivity extends Activity {
}
