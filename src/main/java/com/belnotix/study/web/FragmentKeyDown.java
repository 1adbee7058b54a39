/*
 * Lets a fragment handle a key press, returning a boolean result.
 */
package com.belnotix.study.web;

import android.view.KeyEvent;

public interface FragmentKeyDown {
	public boolean onFragmentKeyDown(int keyCode,KeyEvent event);

}
