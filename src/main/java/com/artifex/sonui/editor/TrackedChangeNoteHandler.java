/*
 * Supplies the note editor with the document's selected tracked change. Author, date and comment
 * are read from the SODoc, and edits are written back as the selection's annotation comment. For
 * the listed change-type codes the comment is a fixed localized description and the editor is made
 * read-only. For any other code the change's own comment is shown, and editing follows the
 * document config's editing flag.
 */
package com.artifex.sonui.editor;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

public final class TrackedChangeNoteHandler implements NoteEditor.NoteDataHandler {
    public final DocView docView;

    public TrackedChangeNoteHandler(DocView docView) {
        this.docView = docView;
    }

    @Override // com.artifex.sonui.editor.NoteEditor.NoteDataHandler
    public final String getAuthor() {
        // The document is cast to SODoc, so this handler expects an SODoc-backed view.
        return ((SODoc) docView.getDoc()).getSelectedTrackedChangeAuthor();
    }

    @Override // com.artifex.sonui.editor.NoteEditor.NoteDataHandler
    public final String getComment() {
        String commentText;
        // Stays false for every listed type, so the fixed descriptions can't be edited.
        boolean editable = false;
        DocView docView = this.docView;
        // Read before the type check, although only the fallback branch returns it.
        String selectedTrackedChangeComment = ((SODoc) docView.getDoc()).getSelectedTrackedChangeComment();
        int type = ((SODoc) docView.getDoc()).getSelectedTrackedChangeType();
        String string = null;
        // Example: type 24 returns the changed-paragraph-properties text and locks the editor,
        // while an unlisted type returns the stored comment.
        if(type == 28){
            string = docView.getContext().getString(R.string.sodk_editor_changed_section_properties);
        }else if(type == 24){
            string = docView.getContext().getString(R.string.sodk_editor_changed_paragraph_properties);
        }else if(type == 26){
            string = docView.getContext().getString(R.string.sodk_editor_changed_run_properties);
        }else if(type != 36){
            if(type == 15){
                string = docView.getContext().getString(R.string.sodk_editor_inserted_text);
            }else if(type == 16){
                string = docView.getContext().getString(R.string.sodk_editor_inserted_paragraph);
            }else if(type == 17){
                string = docView.getContext().getString(R.string.sodk_editor_inserted_table_cell);
            }else if(type == 18){
                string = docView.getContext().getString(R.string.sodk_editor_inserted_table_row);
            }else if(type == 31){
                string = docView.getContext().getString(R.string.sodk_editor_changed_table_cell_properties);
            }else if(type == 32){
                string = docView.getContext().getString(R.string.sodk_editor_changed_table_grid);
            }else if(type == 33){
                string = docView.getContext().getString(R.string.sodk_editor_changed_table_properties);
            }else if(type == 5){
                string = docView.getContext().getString(R.string.sodk_editor_deleted_text);
            }else{
                // Unlisted codes fall back to the change's own comment text.
                commentText = selectedTrackedChangeComment;
                editable = docView.mDocCfgOptions.isEditingEnabled();
                // The editable state is set on the shared note editor on both return paths before
                // the text is returned.
                docView.noteEditor.setCommentEditable(editable);
                return commentText;
            }
        }else {
            string = docView.getContext().getString(R.string.sodk_editor_changed_table_row_properties);
        }
        commentText = string;
        docView.noteEditor.setCommentEditable(editable);
        return commentText;
    }

    @Override // com.artifex.sonui.editor.NoteEditor.NoteDataHandler
    public final String getDate() {
        return ((SODoc) docView.getDoc()).getSelectedTrackedChangeDate();
    }

    @Override // com.artifex.sonui.editor.NoteEditor.NoteDataHandler
    public final void setComment(String string) {
        ArDkDoc doc = docView.getDoc();
        // A null document turns the edit into a no-op.
        if (doc != null) {
            doc.setSelectionAnnotationComment(string);
        }
    }
}
