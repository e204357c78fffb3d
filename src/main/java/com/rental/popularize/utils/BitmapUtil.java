package com.rental.popularize.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * 分享图片处理
 */
public final class BitmapUtil {

    private BitmapUtil() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Draws the bitmap over white, so transparent parts do not turn black once it is compressed
     * to JPEG.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // Same width and height as the source; ARGB_8888 keeps full color. The source bitmap is
        // left as it is.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // White goes down first and the bitmap is drawn on top at 0,0 with no paint, so alpha
        // blends over white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }
}
