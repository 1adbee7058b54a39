/*
 * Plain Activity base class that adds no behavior of its own.
 */
package com.belnotix.phone.tuicore.component.activities;

import android.app.Activity;

public class BaseLightActivity extends Activity {
}
