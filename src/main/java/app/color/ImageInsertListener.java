/*
 * Handles an image-pick callback by inserting the activity's stored image into its document view.
 * The uri argument is ignored; the activity's selectedImageUri field is used instead. A short
 * toast is shown when no image is stored or the view cannot take it.
 */
package app.color;

import android.net.Uri;
import android.widget.Toast;

import com.artifex.solib.f_2;
import com.artifex.sonui.editor.DocumentViewOffice;
import com.artifex.sonui.editor.NUIDocView;
import com.brivenia.editorSDK.CustomEditorActivity;

public final class ImageInsertListener implements NUIDocView.SelectImageListener {
    public final CustomEditorActivity activity;

    public ImageInsertListener(CustomEditorActivity customEditorActivity) {
        this.activity = customEditorActivity;
    }

    @Override // com.artifex.sonui.editor.NUIDocView.SelectImageListener
    public final void onImageSelected(Uri uri) {
        CustomEditorActivity customEditorActivity = this.activity;
        if (customEditorActivity.selectedImageUri == null) {
            Toast.makeText(customEditorActivity, "No media selected", 0).show();
            return;
        }
        DocumentViewOffice documentViewOffice = customEditorActivity.documentView;
        // A null document view is treated the same as an image the view rejects, so one toast
        // covers both cases.
        if (documentViewOffice == null || !documentViewOffice.canBeInserted(f_2.p(customEditorActivity, customEditorActivity.selectedImageUri))) {
            Toast.makeText(customEditorActivity, "This image can't be inserted.", 0).show();
            return;
        }
        // The view is read and null-checked again, and the f_2.p value is computed anew for the
        // insert call rather than reused from the check.
        DocumentViewOffice documentViewOffice2 = customEditorActivity.documentView;
        if (documentViewOffice2 != null) {
            documentViewOffice2.doInsertImage(f_2.p(customEditorActivity, customEditorActivity.selectedImageUri));
        }
    }
}
