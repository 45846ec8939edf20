/*
 * Serves the rename dialog's buttons with one listener class, chosen by action code: 0 starts the
 * rename in a coroutine on the IO dispatcher, and any other code dismisses the dialog at once.
 */
package app.dialog.rename;

import android.view.View;

import com.brivenia.docreader.ui.dialog.RenameFileDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final RenameFileDialog dialog;
    public final int action;

    public RenameDialogClickListener(RenameFileDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        RenameFileDialog renameFile = dialog;
        switch (action) {
            case 0: {
                // Each click builds a fresh scope and launches immediately; onClick returns
                // without waiting, and the work runs on an IO thread, not on the calling one.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new RenameFileCoroutine2(renameFile).execute(cont));
                break; // the dialog closes when the rename reports back (RenameFileCoroutine)
            }
            default: {
                renameFile.dismiss();
                break;
            }
        }
    }
}
