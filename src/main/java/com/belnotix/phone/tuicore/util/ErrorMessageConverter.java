/*
 * Returns msg, or the code as text when msg is null or empty.
 */
package com.belnotix.phone.tuicore.util;

import android.text.TextUtils;

public class ErrorMessageConverter {

    public static String convertIMError(int code, String msg) {
        return TextUtils.isEmpty(msg) ? String.valueOf(code) : msg;
    }
}
