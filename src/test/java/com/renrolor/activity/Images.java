package com.renrolor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * The placeholder images are solid shapes: the colour at their centre tells which one a view
 * shows, whether it was set directly or loaded by Picasso.
 */
final class Images {
    private Images() {
    }

    static int colorOf(ImageView imageView) {
        // Throws ClassCastException unless the drawable is a BitmapDrawable, and fails if no
        // drawable is set.
        return centre(((BitmapDrawable) imageView.getDrawable()).getBitmap());
    }

    static int colorOf(Context context, int drawableId) {
        return centre(BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the centre pixel. A 5x5 bitmap is read at (2, 2).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
