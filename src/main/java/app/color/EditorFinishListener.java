/*
 * Document-state callback that finishes the hosting editor activity when the viewer reports done;
 * the document-loaded notification is ignored.
 */
package app.color;

import com.artifex.sonui.editor.NUIView;
import com.brivenia.editorSDK.CustomEditorActivity;

public final class EditorFinishListener implements NUIView.DocStateListener {
    public final CustomEditorActivity activity;

    public EditorFinishListener(CustomEditorActivity customEditorActivity) {
        this.activity = customEditorActivity;
    }

    @Override // com.artifex.sonui.editor.NUIView.DocStateListener
    public final void docLoaded() {
    }

    @Override // com.artifex.sonui.editor.NUIView.DocStateListener
    public final void done() {
        this.activity.finish();
    }
}
