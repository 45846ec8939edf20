package com.artifex.sonui.editor;

import android.view.View;

import com.artifex.solib.ClipboardPolicy;
import com.artifex.solib.ClipboardUtil;
import com.artifex.solib.MuPDFDoc;

/**
 * Form text menu: mode 0 cuts, 1 copies, and any other value pastes. Every mode closes the menu
 * first.
 */
public final class FormTextClickListener implements View.OnClickListener
{
    public final int mode;
    public final ClipboardPolicy checker;
    public final PDFFormTextEditor editor;

    public FormTextClickListener(PDFFormTextEditor editor, ClipboardPolicy checker, int mode)
    {
        this.mode = mode;
        this.editor = editor;
        this.checker = checker;
    }

    @Override
    public void onClick(View v)
    {
        ClipboardPolicy checker = this.checker;
        PDFFormTextEditor editor = this.editor;
        switch (mode)
        {
            case 0:
            {
                editor.dismissMenu();
                MuPDFDoc doc = editor.mDoc;
                // The policy only decides whether the system clipboard is written. The internal
                // copy is always kept.
                boolean canUseAndroidClipboard = checker.canCopy();
                // cut: copy the selection, then delete it
                doc.getClass();
                // A null selection copies nothing, but the selection delete below still runs.
                String copyText = PDFFormTextEditor.getSelectedText(editor);
                if (copyText != null)
                {
                    // store the string to copy in case android is not working
                    doc.internalClipboardText = copyText;
                    // also put it on the system clipboard when allowed
                    if (canUseAndroidClipboard)
                    {
                        ClipboardUtil.setText(copyText);
                    }
                    // remember we may re-use this text if the system clipboard doesn't work
                    String clipboardString = ClipboardUtil.getText();
                    // Stores the hash of what the system clipboard holds now. That is our own text
                    // if the copy was allowed, otherwise whatever was already there. Paste
                    // compares against this hash.
                    doc.clipboardTextHash = clipboardString.hashCode();
                }
                // The delete runs whether or not any text was copied.
                PDFFormTextEditor.deleteSelection(editor);
                break;
            }

            case 1:
            {
                editor.dismissMenu();
                MuPDFDoc doc = editor.mDoc;
                boolean canUseAndroidClipboard = checker.canCopy();
                // copy the selection
                doc.getClass();
                // Same steps as cut, but the selection is left in place.
                String cutText = PDFFormTextEditor.getSelectedText(editor);
                if (cutText != null)
                {
                    // store the string to copy in case android is not working
                    doc.internalClipboardText = cutText;
                    // also put it on the system clipboard when allowed
                    if (canUseAndroidClipboard)
                    {
                        ClipboardUtil.setText(cutText);
                    }
                    // remember we may re-use this text if the system clipboard doesn't work
                    String clipboardString = ClipboardUtil.getText();
                    doc.clipboardTextHash = clipboardString.hashCode();
                }
                break;
            }

            default: // case 2:
            {
                editor.dismissMenu();
                // The selection is deleted first, so the pasted text replaces it.
                PDFFormTextEditor.deleteSelection(editor);
                MuPDFDoc doc = editor.mDoc;
                // paste
                boolean canUseAndroidClipboard = checker.canPaste();
                // if we can use the system clipboard, and it has changed since
                // the last copy operation, then we will directly use the system clipboard.
                // but if it has not changed, or we cannot use the system clipboard
                // then we will try to use our own internally stored copy of the string.
                doc.getClass();
                // The system text is used only when pasting is allowed, the clipboard has text,
                // and its hash differs from the stored one. An equal hash is taken to mean the
                // clipboard still holds our own copy.
                if (canUseAndroidClipboard && ClipboardUtil.hasText())
                {
                    String str = ClipboardUtil.getText();
                    int currentHash = str.hashCode();
                    int lastHash = doc.clipboardTextHash;
                    if (currentHash != lastHash)
                    {
                        // do the android clipboard based paste
                        int curpos = editor.mEditText.getSelectionStart();
                        editor.mEditText.getText().insert(curpos, str);
                        // The break leaves the switch, so the internal copy is not inserted as
                        // well.
                        break;
                    }
                }
                // the clipboard has not changed, or it cannot be used
                if (doc.internalClipboardText != null)
                {
                    // use stored copy
                    int curpos = editor.mEditText.getSelectionStart();
                    editor.mEditText.getText().insert(curpos, doc.internalClipboardText);
                }
                else
                {
                    // With no stored text, inserting an empty string leaves the field unchanged
                    // apart from the delete above.
                    int curpos = editor.mEditText.getSelectionStart();
                    editor.mEditText.getText().insert(curpos, "");
                }
                break;
            }
        }
    }
}
