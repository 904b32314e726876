/*
 * Glide caches transformed bitmaps by key, so equals, hashCode and updateDiskCacheKey all rest on
 * ID plus the radius in pixels. Two instances with the same pixel radius are therefore
 * interchangeable for caching, even if they were built from different dp values on different
 * screens.
 */
package com.ellerex.pinyin01.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: centre crop, then corners rounded by a radius given in dp.
 */
public class GlideRectRound extends BitmapTransformation {
    private static final String ID = "com.ellerex.pinyin01.view.GlideRectRound";
    private final int radius;

    public GlideRectRound(Context context, int radiusDp) {
        // Converted to pixels once. For example, 8 dp at density 2.75 gives round(22.0) = 22 px.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded corners
        // fall on the edges that are shown.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRound && ((GlideRectRound) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Adds the radius as four big-endian bytes, ByteBuffer's default order, so each radius
        // gives a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
