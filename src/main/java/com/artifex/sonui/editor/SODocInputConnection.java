/*
 * Connects the soft keyboard to the document's text selection. The keyboard edits a local
 * SpannableStringBuilder through BaseInputConnection. Each editing call first works out how far
 * the local selection or composing region lies from the tracked document selection, moves the
 * document selection by those deltas with adjustSelection and replaces it with setSelectionText.
 * reloadSelection rebuilds the local text and the tracked offsets from the document's
 * SOSelectionContext; it runs when text shrinks at offset 0 or an arrow key reaches an end.
 * DocView updates are paused around each document change.
 */
package com.artifex.sonui.editor;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

public final class SODocInputConnection extends BaseInputConnection
{
    public final InputView inputView;
    /**
     * reloadSelection replaces this object rather than clearing it, so a reference to an older
     * builder no longer matches the connection.
     */
    public SpannableStringBuilder editable;
    public final InputMethodManager inputMethodManager;
    public final InputView targetView;
    /**
     * Holds the clamped composing span in editable, or -1 for both fields when updateComposingSpan
     * finds none.
     */
    public int composingStart;
    public int composingEnd;
    /**
     * Tracks where the document selection sits in editable's coordinates. Every adjustSelection
     * call passes differences from these values, so they must be updated after each call that
     * moves the document selection.
     */
    public int docSelectionStart;
    public int docSelectionEnd;
    /**
     * Length of editable after the last completed edit; a drop below it while docSelectionStart is
     * 0 triggers a reload.
     */
    public int lastTextLength;

    public SODocInputConnection(InputView doc, InputView targetView, InputMethodManager imm) {
        super(targetView, true);
        this.inputView = doc;
        editable = new SpannableStringBuilder();
        editable.clear();
        editable.clearSpans();
        Selection.setSelection(editable, 0);
        this.inputMethodManager = imm;
        this.targetView = targetView;
    }

    @Override
    public final Editable getEditable()
    {
        return editable;
    }

    /**
     * Does nothing when there is no document. When there is a selection context, the local text
     * becomes the context text, or an empty builder when the text is null, and the tracked
     * document selection becomes start to start + length; for example, start 4 and length 3 give
     * 4..7. When restart is true the input method is restarted so it re-reads the new text.
     */
    public final void reloadSelection(boolean restart) {
        ArDkDoc doc = inputView.doc;
        if (doc != null) {
            SODoc.SOSelectionContext context = ((SODoc) doc).getSelectionContext();
            if (context != null) {
                // set the "real" selection
                composingStart = composingEnd = 0;
                docSelectionStart = docSelectionEnd = 0;
                lastTextLength = 0;
                editable.clearSpans();

                if (context.text == null) {
                    // no selection, just set an empty cursor
                    editable = new SpannableStringBuilder();
                    Selection.setSelection(editable, context.start);
                } else {
                    editable = new SpannableStringBuilder(context.text);
                    if (context.length == 0) {
                        Selection.setSelection(editable, context.start);
                    } else {
                        Selection.setSelection(editable, context.start, context.start + context.length);
                    }
                }

                composingStart = composingEnd = 0;
                docSelectionStart = docSelectionEnd = context.start;
                docSelectionEnd += context.length;

                inputMethodManager.updateSelection(targetView, docSelectionStart, docSelectionEnd, 0, 0);
            }
            // Refreshed even when there is no context, in which case it takes the length of the
            // unchanged editable.
            lastTextLength = editable.length();

            if (restart) {
                inputMethodManager.restartInput(targetView);
            }
        }
    }

    /**
     * Reports the whole local text from offset 0, with partial offsets of -1 meaning the full text
     * is sent rather than a changed range. Styled text is returned only when the request sets
     * GET_TEXT_WITH_STYLES; otherwise a plain String copy is returned.
     */
    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        final ExtractedText out = new ExtractedText();
        SpannableStringBuilder editable = this.editable;
        if (editable == null) {
            return null;
        }
        int baseOffset = 0;
        int selStart, selEnd;
        final int length = editable.length();

        out.startOffset = baseOffset;
        out.partialEndOffset = -1;
        out.partialStartOffset = -1;

        if ((request.flags & InputConnection.GET_TEXT_WITH_STYLES) != 0) {
            out.text = editable.subSequence(baseOffset, baseOffset + length);
        } else {
            out.text = TextUtils.substring(editable, baseOffset, baseOffset + length);
        }

        out.flags = 0;

        selStart = Selection.getSelectionStart(editable);
        selEnd = Selection.getSelectionEnd(editable);
        out.selectionStart = selStart;
        out.selectionEnd = selEnd;
        return out;
    }

    /**
     * Scans spans from last to first and takes the first one flagged SPAN_COMPOSING, ordering its
     * ends and clamping them into 0..length. When there is no composing span both fields stay -1,
     * which callers test in order to fall back to the selection.
     */
    public final void updateComposingSpan() {
        Object[] spans = editable.getSpans(0, editable.length(), Object.class);
        composingStart = composingEnd = -1;
        if (spans != null) {
            for (int i = spans.length - 1; i >= 0; i--) {
                if ((editable.getSpanFlags(spans[i]) & Spanned.SPAN_COMPOSING) != 0) {
                    int spanStart = editable.getSpanStart(spans[i]);
                    int spanEnd = editable.getSpanEnd(spans[i]);

                    composingStart = Math.max(0, Math.min(spanStart, spanEnd));
                    composingEnd = Math.min(editable.length(), Math.max(spanStart, spanEnd));
                    return;
                }
            }
        }
    }

    /**
     * Replaces the composing region, or the local selection when there is none, in the document.
     * For example, with the tracked caret at 3..3, a composing region of 1..3 and new text "abc",
     * start is -2 and end is 0: the document selection grows two characters to the left and is
     * replaced, and the tracked selection then collapses to 1 + 3 = 4, just after the inserted
     * text. The base class updates the local editable afterwards.
     */
    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {

        // pause updates
        DocView dv = inputView.docView.getDocView();
        if (dv != null)
            dv.setUpdatesPaused(true);

        updateComposingSpan();

        inputView.docView.onTyping();

        int start, end;

        // if there's no composing text, just use the selection
        if (composingStart == -1 && composingEnd == -1) {
            int selStart = Selection.getSelectionStart(editable);
            int selEnd = Selection.getSelectionEnd(editable);
            start = Math.max(0, Math.min(selStart, selEnd));
            end = Math.min(editable.length(), Math.max(selStart, selEnd));
            // Start is measured from docSelectionStart and end from docSelectionEnd, because
            // adjustSelection moves each edge by its own delta.
            start -= docSelectionStart;
            end -= docSelectionEnd;
        } else {
            // use the composing region
            start = composingStart - docSelectionStart;
            end = composingEnd - docSelectionEnd;
        }

        ((SODoc) inputView.doc).adjustSelection(start, end, 0);
        ((SODoc) inputView.doc).setSelectionText(text.toString());

        // Sets both fields to the old start plus the delta, then moves the end past the new text
        // and collapses the start onto it.
        docSelectionEnd = docSelectionStart += start;
        docSelectionEnd += text.length();
        docSelectionStart = docSelectionEnd;

        boolean ret = super.setComposingText(text, newCursorPosition);

        // the text got shorter and we are at the start of the document:
        // reload the selection from the document
        if (lastTextLength > editable.length() && docSelectionStart == 0) {
            if (dv != null)
                dv.setUpdatesPaused(false);

            reloadSelection(true);
            return true;
        }

        // resume updates
        if (dv != null)
            dv.setUpdatesPaused(false);

        lastTextLength = editable.length();

        return ret;
    }

    /**
     * Refreshes the cached composing range before the base class moves the composing span. The
     * document is not touched here; the next setComposingText or commitText picks up the new
     * region through updateComposingSpan.
     */
    @Override
    public final boolean setComposingRegion(int start, int end) {
        updateComposingSpan();

        boolean ret = super.setComposingRegion(start, end);
        return ret;
    }

    /**
     * The base class removes the composing span; the document already holds the text from earlier
     * setComposingText calls, so a later commitText without a composing span falls back to the
     * selection.
     */
    @Override
    public final boolean finishComposingText() {
        updateComposingSpan();

        boolean ret = super.finishComposingText();
        return ret;
    }

    /**
     * Uses the same delta calculation as setComposingText, but for final text. For example, with
     * no composing span, a local caret at 5..5, the tracked selection at 5..5 and the text "x",
     * both deltas are 0: "x" is inserted at the document caret and the tracked caret becomes 6.
     */
    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        // pause updates
        DocView dv = inputView.docView.getDocView();
        if (dv != null)
            dv.setUpdatesPaused(true);

        updateComposingSpan();
        inputView.docView.onTyping();

        String str = text.toString();

        int start, end;

        // if there's no composing text, just use the selection
        if (composingStart == -1 && composingEnd == -1) {
            int selStart = Selection.getSelectionStart(editable);
            int selEnd = Selection.getSelectionEnd(editable);
            start = Math.max(0, Math.min(selStart, selEnd));
            end = Math.min(editable.length(), Math.max(selStart, selEnd));
            start -= docSelectionStart;
            end -= docSelectionEnd;
        } else {
            // use the composing region
            start = composingStart - docSelectionStart;
            end = composingEnd - docSelectionEnd;
        }

        ((SODoc) inputView.doc).adjustSelection(start, end, 0);

        ((SODoc) inputView.doc).setSelectionText(str);

        docSelectionStart += start;
        docSelectionEnd = docSelectionStart;
        docSelectionEnd += text.length();
        docSelectionStart = docSelectionEnd;

        boolean ret = super.commitText(text, newCursorPosition);

        // the text got shorter and we are at the start of the document:
        // reload the selection from the document
        if (lastTextLength > editable.length() && docSelectionStart == 0) {
            reloadSelection(true);
            if (dv != null)
                dv.setUpdatesPaused(false);
            return true;
        }

        if (dv != null)
            dv.setUpdatesPaused(false);

        lastTextLength = editable.length();

        return ret;
    }

    /**
     * Moves each document selection edge by its distance from the tracked edge. For example, with
     * the tracked selection at 4..4 and a request for 6..2, low is 2 and high is 6, the deltas are
     * -2 and 2, and 2..6 ends up selected. adjustSelection gets 1 as its third argument here,
     * while the editing calls pass 0.
     */
    @Override
    public final boolean setSelection(int start, int end) {
        // move the document selection by the difference

        int low = Math.min(start, end);
        int high = Math.max(start, end);

        int offsA = low - docSelectionStart;
        int offsB = high - docSelectionEnd;

        ((SODoc) inputView.doc).adjustSelection(offsA, offsB, 1);
        docSelectionStart += offsA;
        docSelectionEnd += offsB;

        boolean ret = super.setSelection(start, end);
        return ret;
    }

    /**
     * Deletes up to leftLength characters before the local selection and rightLength characters
     * after it; the selection itself is kept.
     */
    @Override
    public final boolean deleteSurroundingText(int leftLength, int rightLength) {
        updateComposingSpan();
        inputView.docView.onTyping();

        int start, end;
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        start = Math.max(0, Math.min(selStart, selEnd));
        end = Math.min(editable.length(), Math.max(selStart, selEnd));

        // clamp the ranges to the text
        if (start - leftLength < 0)
            leftLength = start;

        if (end + rightLength > editable.length())
            rightLength = editable.length() - end;

        // pause updates
        DocView dv = inputView.docView.getDocView();
        if (dv != null)
            dv.setUpdatesPaused(true);

        // do the right end first
        int offsA = end - docSelectionStart;
        int offsB = (end + rightLength) - docSelectionEnd;
        ((SODoc) inputView.doc).adjustSelection(offsA, offsB, 0);
        ((SODoc) inputView.doc).setSelectionText("");

        // now do the left
        offsA = (start - end) - leftLength;
        offsB = start - end;
        ((SODoc) inputView.doc).adjustSelection(offsA, offsB, 0);
        ((SODoc) inputView.doc).setSelectionText("");

        // The tracked selection collapses to the start of the left deletion; in the example above,
        // 5 - 1 = 4.
        docSelectionStart += offsA;
        docSelectionEnd = docSelectionStart;

        // resume updates
        if (dv != null)
            dv.setUpdatesPaused(false);

        boolean ret = super.deleteSurroundingText(leftLength, rightLength);

        // at the start of the document: handle it later on the main thread
        if (docSelectionStart == 0) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 5));
            return true;
        }

        lastTextLength = editable.length();

        return ret;
    }

    /**
     * Acts only on key-up events and reports every event as handled. Delete keys remove one
     * character on their side of a collapsed caret, or clear a non-empty selection through
     * setComposingText. Enter finishes the composition, commits a newline and restarts input.
     * Arrow keys move the caret by one in both the document and editable. Any other key goes to
     * NUIDocView.doKeyDown.
     */
    @Override
    public final boolean sendKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        boolean ret = true;

        // only look for keyup
        if (event.getAction() == KeyEvent.ACTION_UP) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_DEL:
                    inputView.docView.onTyping();
                    if (Selection.getSelectionStart(editable) == Selection.getSelectionEnd(editable)) {
                        deleteSurroundingText(1, 0);
                    } else {
                        setComposingText("", 1);
                    }
                    break;
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    inputView.docView.onTyping();
                    if (Selection.getSelectionStart(editable) == Selection.getSelectionEnd(editable)) {
                        deleteSurroundingText(0, 1);
                    } else {
                        setComposingText("", 1);
                    }
                    break;
                case KeyEvent.KEYCODE_ENTER:
                    inputView.docView.onTyping(); // enter
                    this.finishComposingText();
                    commitText("\n", 1);
                    inputMethodManager.restartInput(targetView);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    inputView.docView.onTyping();
                    // At the end of the local text the document is asked for a fresh context
                    // instead of moving past what editable holds; the left arrow does the same at
                    // offset 0.
                    if (docSelectionStart == editable.length()) {
                        reloadSelection(false);
                        break;
                    }
                    ((SODoc) inputView.doc).adjustSelection(1, 1, 1);
                    docSelectionStart++;
                    docSelectionEnd++;

                    Selection.setSelection(editable, docSelectionStart);

                    inputMethodManager.updateSelection(targetView, docSelectionStart, docSelectionEnd, 0, 0);
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    inputView.docView.onTyping();

                    if (docSelectionStart == 0) {
                        reloadSelection(false);
                        break;
                    }

                    ((SODoc) inputView.doc).adjustSelection(-1, -1, 1);
                    docSelectionStart--;
                    docSelectionEnd--;

                    Selection.setSelection(editable, docSelectionStart);

                    inputMethodManager.updateSelection(targetView, docSelectionStart, docSelectionEnd, 0, 0);
                    break;
                default:
                    // pass other keys to the document view
                    NUIDocView dv = inputView.docView;
                    if (dv != null) {
                        dv.doKeyDown(keyCode, event);
                    }
                    break;

            }
        }
        return ret;
    }
};
