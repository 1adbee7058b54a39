/*
 * Loads any image source Glide accepts into the view, with its corners rounded to the given
 * radius.
 */
package com.belnotix.phone.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {

    public static void loadUserIcon(ImageView imageView, Object uri, int radius) {
        // Uses the application context, so the request isn't bound to an activity's lifecycle.
        Glide.with(imageView.getContext().getApplicationContext())
                .load(uri)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
