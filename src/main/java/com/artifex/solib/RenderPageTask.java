/*
 * Renders a patch of a PDF page into an Android bitmap and reports the outcome to a render
 * listener. execute skips the work when the page is destroyed or the render state is disabled,
 * reloads the native page when it is marked stale, then draws through an AndroidDrawDevice,
 * optionally inverting luminance. While drawing, the Cookie is exposed through context and cleared
 * afterwards. Errors set failed, which run turns into progress 1; success gives progress 0.
 */
package com.artifex.solib;

import android.util.Log;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;

public final class RenderPageTask extends PageTask {
    public final CookieRender context;
    public final ArDkBitmap bitmap;
    public final RenderProgressListener renderState;
    public final PageItem page;
    public final Matrix matrix;
    public final int originX;
    public final int originY;
    public final int patchX;
    public final int patchY;
    public final int patchHeight;
    public final int patchWidth;
    public final boolean invertColors;
    public final SORenderListener renderListener;
    /**
     * Written only by execute and read by run to choose the progress value.
     */
    public boolean failed;

    public RenderPageTask(final PageItem page,
                          final RenderProgressListener renderState,
                          final CookieRender context,
                          final ArDkBitmap drawBitmap,
                          final int originX,
                          final int originY,
                          final int patchX,
                          final int patchY,
                          final int patchWidth,
                          final int patchHeight,
                          final Matrix matrix,
                          final boolean invertColors,
                          final SORenderListener out)
    {
        this.context = context;
        this.bitmap = drawBitmap;
        this.renderState = renderState;
        this.page = page;
        this.originX = originX;
        this.originY = originY;
        this.patchX = patchX;
        this.patchY = patchY;
        this.patchHeight = patchHeight;
        this.patchWidth = patchWidth;
        this.matrix = matrix;
        this.invertColors = invertColors;
        this.renderListener = out;
        this.failed = false;
    }

    @Override
    public void execute() {
        AndroidDrawDevice dev = null;
        // Returning here happens before the cookie exists, so no cleanup is needed and failed
        // stays false.
        if (page.destroyed || !this.renderState.enabled) return;
        // Reload the page and drop its display list when it was marked stale
        if (page.needsReload) {
            page.needsReload = false;
            page.doc.prepareForPageAccess();
            Document document = page.doc.document;
            // The old native page is destroyed before the replacement loads, and its display list
            // is dropped so drawing falls back to the fresh native page.
            page.nativePage.destroy();
            page.nativePage = document.loadPage(page.pageNumber);
            if (page.displayList != null) {
                page.displayList.destroy();
                page.displayList = null;
            }
            page.onReloaded();
        }
        Cookie cookie = new Cookie();
        context.cookie = cookie;
        try {
            PageItem.prepareForRender(page);
            // A recycled bitmap ends the render inside the try, so the finally block still clears
            // and destroys the cookie.
            if(bitmap.bitmap.isRecycled())
                return;
            dev = new AndroidDrawDevice(bitmap.bitmap, -originX, -originY,
                    patchX, patchY, patchWidth, patchHeight);
            // A cached display list is preferred; the native page is drawn only when none exists.
            if (page.displayList != null)
                page.displayList.run(dev, matrix, cookie);
            else
                page.nativePage.run(dev, matrix, cookie);

            if (invertColors)
                dev.invertLuminance();

            // close is called only on success; destroy runs in the finally block on every path.
            dev.close();
        } catch (Exception e) {
            failed = true;
            // The exception is logged and not rethrown, so run still reports through the listener.
            Log.e("MuPDFPage", e.getMessage());
        } finally {
            // Cleanup runs on every path out of the render.
            // context.cookie is cleared before the cookie is destroyed, so context never holds a
            // destroyed cookie.
            context.cookie = null;
            try {
                if (dev != null)
                    dev.destroy();
            } catch (Exception e) {
                failed = true;
                Log.e("MuPDFPage", e.getMessage());
            } finally {
                // In an inner finally, so the cookie is destroyed even if destroying the device
                // throws.
                cookie.destroy();
            }
        }
    }

    @Override
    public void run() {
        if(page.destroyed || bitmap.bitmap.isRecycled()) {
            renderListener.progress(1);
            return;
        }
        // When execute returned early because rendering was disabled, failed is still false and
        // this reports 0.
        if(failed) {
            renderListener.progress(1);
        } else {
            renderListener.progress(0);
        }
    }
}
