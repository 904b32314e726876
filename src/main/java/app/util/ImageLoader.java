package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into ImageViews through Glide.
 */
public class ImageLoader {

    /**
     * Loads the drawable or mipmap resId with corners rounded by cornerRadius pixels. An unknown
     * resId (0) leaves the view empty.
     */
    public static void loadImage(Context context, int resId, ImageView imageView, int cornerRadius) {
        // Glide ties the request to the lifecycle of context. RoundedCorners requires a radius
        // greater than 0.
        Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().transform(new RoundedCorners(cornerRadius)))
                .into(imageView);
    }
}
