/*
 * Keeps the suspended state of FileViewModel.loadFiles: label records where to resume, obj holds
 * the value delivered on resume, and model keeps a saved view model.
 */
package app.documents;

import kp.c_2;

public final class ViewModelContinuation extends c_2 {

    public int label;

    public Object obj;
    public FileViewModel model;
    public final FileViewModel unModifiedFiles;

    public ViewModelContinuation(FileViewModel unModifiedFiles,  c_2 completion) {
        super(completion);
        this.unModifiedFiles = unModifiedFiles;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value is stored first, so loadFiles can read it when it re-enters.
        this.obj = value;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return unModifiedFiles.loadFiles(this);
    }
}
