/*
 * Save callback that reports a save-as result through the export controller's messages and
 * forwards it to a SOSaveAsComplete callback. Mode 0 serves the plain save-as path and first
 * dismisses the controller's progress dialog; any other mode serves the secure save-as path. The
 * first argument is the result code, with 0 meaning success; the second only appears in failure
 * messages.
 */
package app.color;

import android.app.Dialog;

import kotlin.text.StringsKt;

import com.artifex.solib.SODocSaveListener;
import com.artifex.sonui.editor.SOSaveAsComplete;

import java.util.Arrays;

public final class SaveAsCompleteListener implements SODocSaveListener {
    public final int mode;
    public final SOSaveAsComplete callback;
    public final PdfExportController host;
    public final String path;

    public SaveAsCompleteListener(PdfExportController pdfExportController, String str, SOSaveAsComplete sOSaveAsComplete, int n) {
        this.mode = n;
        this.host = pdfExportController;
        this.path = str;
        this.callback = sOSaveAsComplete;
    }

    @Override // com.artifex.solib.SODocSaveListener
    public final void onComplete(int n, int n2) {
        SOSaveAsComplete object = this.callback;
        PdfExportController pdfExportController = this.host;
        String string2 = this.path;
        switch (this.mode) {
            case 0: {
                Dialog progressDialog = pdfExportController.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Clearing the field after dismissing means a later null check will not
                    // dismiss the same dialog again.
                    pdfExportController.progressDialog = null;
                }
                if (n == 0) {
                    pdfExportController.showMessage(StringsKt.trimIndent("\n                            Document saved to '" + string2 + "'.\n                            \n                            Please implement a custom saveAs handler\n                            "));
                    // Success hands back code 0 together with the saved path.
                    object.onComplete(0, string2);
                    return;
                }
                pdfExportController.showMessage(String.format("saveAsHandler failed: %d %d", Arrays.copyOf(new Object[]{n, n2}, 2)));
                // Plain failure passes code 1 and a null path, whatever the original code was.
                object.onComplete(1, null);
                return;
            }
            default: {
                if (n == 0) {
                    pdfExportController.showMessage(StringsKt.trimIndent("\n                             Document saved to '" + string2 + "'.\n                             \n                             Please implement a custom saveAsSecureHandler\n                             "));
                    object.onComplete(0, string2);
                    return;
                }
                // In the secure path code 1 means failure; any other nonzero code is reported as
                // cancelled and forwarded unchanged, e.g. 2 reaches the callback as 2 with the
                // path.
                if (n != 1) {
                    pdfExportController.showMessage(String.format("saveAsSecureHandler cancelled.", Arrays.copyOf(new Object[0], 0)));
                    object.onComplete(n, string2);
                    return;
                }
                pdfExportController.showMessage(String.format("saveAsSecureHandler failed: %d %d", Arrays.copyOf(new Object[]{n, n2}, 2)));
                // Unlike the plain path, a secure failure still passes the path.
                object.onComplete(1, string2);
                return;
            }
        }
    }
}
