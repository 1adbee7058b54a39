/*
 * Shows a short toast through the application kept by Utils, so Utils.init must already have run.
 */
package com.belnotix.phone.tuicore.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
