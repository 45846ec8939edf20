/*
 * Receives render output: per-key bitmaps with extras, progress levels, and CachedBitmap creation.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.Map;

public interface RenderCallback {

    void onBitmapReady(MemoryCacheKey key, Bitmap bitmap, Map extras);

    void onProgress(int level);

    CachedBitmap createRender(MemoryCacheKey key);
}
