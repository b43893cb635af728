/*
 * Stand-in for the omoshiroilib filter and camera library, which no registry here serves.
 * The library's off-screen GL surface; this plain one hands back a copy of the renderer's
 * picture, so the caller may recycle its own.
 */
package omoshiroilib.debug.removeit;

import android.graphics.Bitmap;

import omoshiroilib.glessential.GLImageRender;

public class PixelBuffer {
    private GLImageRender renderer;

    public PixelBuffer(int width, int height) {
    }

    public void setRenderer(GLImageRender renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        return renderer.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * There is no GL surface to free.
     */
    public void destroy() {
    }
}
