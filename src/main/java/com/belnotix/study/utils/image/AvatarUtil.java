/*
 * Renders a square placeholder avatar showing the last two characters of a name, saves it as a PNG
 * in the app's cache directory and returns the file's absolute path.
 */
package com.belnotix.study.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.belnotix.study.utils.DemoLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AvatarUtil {

    private static final int SIZE = 200;

    public static String displayUrl(Context context, String name) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x1E, 0x63, 0xD6));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centered at x = 100 with its baseline at y = 120. For example, "abcd" draws
        // "cd", and a one-character name is drawn whole because the start index is clamped at 0.
        canvas.drawText(name.substring(Math.max(0, name.length() - 2)), SIZE / 2f, SIZE * 0.6f, paint);
        // The file name carries the current time in milliseconds, so calls made in different
        // milliseconds leave separate files.
        File file = new File(context.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DemoLog.e("AvatarUtil", "save avatar failed: " + e.getMessage());
        }
        return file.getAbsolutePath();
    }
}
