/*
 * Static helpers that keep no state between calls. Both loaders queue a Picasso request that ends
 * in CircleTransform: one loads at full size behind a placeholder, the other first scales to a
 * fixed pixel square and centre-crops. setBitmap decodes at once on the caller's thread.
 */
package alvirix.telematics.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import alvirix.telematics.R;

/**
 * Loads photos into image views through Picasso, cropped to a circle, and decodes drawables into
 * bitmaps.
 */
public class PhotoUtils {

    /**
     * Side of the small avatar, in dp.
     */
    private static final int SMALL_SIZE_DP = 32;

    /**
     * BitmapFactory.decodeResource returns null when the resource cannot be decoded, and this
     * passes that on.
     */
    public static Bitmap setBitmap(Context context, @DrawableRes int drawable) {
        return BitmapFactory.decodeResource(context.getResources(), drawable);
    }

    /**
     * The default user photo shows until the image has loaded, and stays if it fails.
     */
    public static void setRoundedPhotoToView(Context context, String url, ImageView view) {
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.default_user_photo)
                .transform(new CircleTransform())
                .into(view);
    }

    public static void setSmallRoundedPhotoToView(Context context, String url, ImageView view) {
        // dp to pixels, rounded. For example, density 2.0 gives 64 px and density 2.625 gives 84
        // px.
        int size = Math.round(SMALL_SIZE_DP * context.getResources().getDisplayMetrics().density);
        // Picasso's centerCrop needs resize with a positive size first, so the order of these
        // calls matters.
        Picasso.with(context)
                .load(url)
                .resize(size, size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(view);
    }

    /**
     * Crops the centre square of the image into a circle.
     */
    private static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // For a 300x200 source, size is 200, the x offset is 50 and the y offset is 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            // createBitmap can return the source itself when the region is the whole image, and
            // recycling it then would free the pixels still in use.
            if (square != source) source.recycle();

            // A new ARGB_8888 bitmap starts fully transparent, so the corners outside the circle
            // stay clear.
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = size / 2f;
            new Canvas(circle).drawCircle(radius, radius, radius, paint);
            // The circle holds its own copy of the pixels, so the square can be freed once drawn.
            square.recycle();
            return circle;
        }

        @Override
        public String key() {
            // Picasso adds this to its cache key, and one fixed key is enough because the
            // transform takes no parameters.
            return "circle";
        }
    }
}
