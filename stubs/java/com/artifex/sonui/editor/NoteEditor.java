// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NoteEditor {
    public android.view.View editText;
    public boolean editingDone;
    public android.view.View noteStyleLayout;
    public NoteEditor() {}
    public void setCommentEditable(boolean a0) { }
    public static interface NoteDataHandler {
        String getAuthor();
        String getComment();
        String getDate();
        void setComment(String a0);
    }
}
