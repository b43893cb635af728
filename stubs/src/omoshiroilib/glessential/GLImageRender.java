/*
 * Stand-in for the omoshiroilib filter and camera library, which no registry here serves.
 * The library renders a bitmap through the filter with OpenGL; this plain one keeps the bitmap,
 * unfiltered, and draws nothing.
 */
package omoshiroilib.glessential;

import android.content.Context;
import android.graphics.Bitmap;

import omoshiroilib.filter.helper.FilterType;

public class GLImageRender {
    private final Bitmap bitmap;

    public GLImageRender(Context context, Bitmap bitmap, FilterType filterType) {
        this.bitmap = bitmap;
    }

    /**
     * The picture as it would be rendered; read by PixelBuffer.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
