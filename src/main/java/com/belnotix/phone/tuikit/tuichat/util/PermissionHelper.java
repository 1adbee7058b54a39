/*
 * Never prompts the user; it only checks whether storage read permission is already granted.
 * onGranted runs only for PERMISSION_STORAGE with READ_EXTERNAL_STORAGE granted. Every other case,
 * including any other type, runs onDenied on the caller's thread.
 */
package com.belnotix.phone.tuikit.tuichat.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class PermissionHelper {

    public static final int PERMISSION_STORAGE = 3;

    public static void requestPermission(int type, PermissionCallback callback) {
        if (type == PERMISSION_STORAGE && ContextCompat.checkSelfPermission(Utils.getApp(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
