/*
 * Reports the outcome of a rename. If the target file exists, it adds the file to recents through
 * FileUtils, using the dialog's view model and overwrite flag, and shows a success toast;
 * otherwise it shows the failure message. In both cases the dialog is dismissed. The body never
 * suspends, so invoke runs it through and returns Unit.
 */
package app.dialog.rename;

import android.content.Context;
import android.widget.Toast;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.brivenia.docreader.ui.dialog.RenameFileDialog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.documents.FileViewModel;
import app.files.FileUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

public final class RenameFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final RenameFileDialog dialog;
    public final boolean overwrite;

    public RenameFileCoroutine(File file, RenameFileDialog dialog, boolean overWrite, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.dialog = dialog;
        this.overwrite = overWrite;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RenameFileDialog dialog = this.dialog;
        boolean overwrite = this.overwrite;
        return new RenameFileCoroutine(file, dialog, overwrite, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException unless p1 is a CoroutineScope and p2 a Continuation.
        RenameFileCoroutine coroutine = (RenameFileCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // A null file counts as a failed rename, the same as a file that does not exist.
        if (file != null && file.exists()) {
            Context mContext = dialog.getActivity();
            // Recents are updated and the success toast is shown only while the dialog has an
            // activity.
            if (mContext != null) {
                Context applicationContext = mContext.getApplicationContext();
                // With an activity but no application context, recents are skipped, yet the
                // success toast below is still shown.
                if (applicationContext != null) {
                    FileUtils.INSTANCE.addToRecents(file, applicationContext, dialog.getViewModel(), overwrite);
                }
            }

            if (mContext != null) {
                Toast.makeText(mContext, "Renamed Successfully", Toast.LENGTH_SHORT).show();
            }
        } else {
            Context mContext = dialog.getActivity();
            if (mContext != null) {
                Toast.makeText(mContext, mContext.getString(R.string.renaming_unsuccessful), Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on both paths, even when no activity was available for a toast.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
