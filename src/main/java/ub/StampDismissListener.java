/*
 * When the image picker closes, turns its chosen bitmap into a PNG-encoded Image and stores it as
 * the stamp image on the binding held by the page click listener. If that binding has an update
 * task, the task is posted to the document view, so it runs on the UI thread after the new image
 * is in place.
 */
package ub;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;

import com.artifex.mupdf.fitz.Image;
import com.artifex.sonui.editor.DocPdfPageView;

import ea.ProToolBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import q.PageClickListener;

public final class StampDismissListener implements DialogInterface.OnDismissListener
{
    public final SelectImageDialog picker;
    public final PageClickListener stampHolder;

    public StampDismissListener(PageClickListener pageClickListener, SelectImageDialog selectImageDialog) {
        this.stampHolder = pageClickListener;
        this.picker = selectImageDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogOrNull)
    {
        Bitmap selected = this.picker.selectedBitmap;
        final PageClickListener stampHolder = this.stampHolder;
        // With no selection, such as a picker closed without choosing, the method returns here
        // without touching the binding.
        if (selected == null)
        {
            Log.w("StampTool", "Selected bitmap is null.");
            return;
        }
        ByteArrayOutputStream stream = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream = out;
            // PNG is lossless, so the quality value 100 has no effect on the output.
            selected.compress(Bitmap.CompressFormat.PNG, 100, out);
            stream.flush();
            // The bitmap is recycled once encoded, so it must not be drawn again.
            selected.recycle();
        } catch (IOException e) {
            Log.w("StampTool", "failed to compress bitmap to png", e);
        } finally {
            com.artifex.solib.f_2.b(stream);
        }
        final Image image = new Image(stream.toByteArray());
        final ProToolBinding proToolBinding = (ProToolBinding) stampHolder.binding;
        // The image is stored before the update task is posted, so the task can read it.
        proToolBinding.stampImage = image;
        final androidx.fragment.app.d_2 runnable = (androidx.fragment.app.d_2) proToolBinding.updateTask;
        if (runnable != null) {
            ((DocPdfPageView) proToolBinding.pageView).getDocView().post(runnable);
        }
    }
}
