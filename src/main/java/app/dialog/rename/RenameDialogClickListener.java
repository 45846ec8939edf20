package app.dialog.rename;

import android.view.View;

import com.brivenia.docreader.ui.dialog.RenameFileDialog;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import app.concurrent.dispatch.DefaultDispatcher;
import app.concurrent.dispatch.IoDispatcher;

/**
 * Action 0 confirms the rename, and any other value only dismisses the dialog.
 */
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
                DefaultDispatcher dispatcher = Dispatchers.Default;
                // The rename runs in a new scope on the IO dispatcher, so it is not tied to the
                // dialog and the dialog closes at once without waiting for it.
                CoroutineScope scope = CoroutineBuilders.createScope(IoDispatcher.INSTANCE);
                CoroutineBuilders.launch(scope, null, null, new RenameRequestCoroutine(renameFile, null), 3);
                renameFile.dismissInternal(false, false);
                break;
            }
            default: {
                renameFile.dismissInternal(false, false);
                break;
            }
        }
    }
}
