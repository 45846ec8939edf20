/*
 * Provides an Android view that exposes editing and formatting operations for office-style
 * documents on top of DocumentView. Nearly every method reads the inherited mDocView, casts its
 * document to SODoc and forwards a query or edit to it. When the view or document is missing, it
 * returns a neutral default (false, null, 0, an empty string or an empty array) or does nothing.
 * Cut, copy and paste also involve ClipboardUtil, and cut and paste then have mDocView refresh its
 * input view and run its after-cut or after-paste step. Only setInsertionCaretColor throws when
 * nothing is open.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.artifex.solib.ClipboardUtil;
import com.artifex.solib.HorizontalAlignment;
import com.artifex.solib.Selection2;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOLib;

public class DocumentViewOffice extends DocumentView
{
	public DocumentViewOffice(Context context)
	{
		super(context);
	}

	public DocumentViewOffice(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public DocumentViewOffice(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Static, so it can be called before any view exists: the library inspects the file's contents
	 * to pick a document type, and -1 is returned when SOLib.getLib yields no library.
	 */
	public static int getDocTypeFromFileContents(Activity activity, String filename) {
		SOLib lib = SOLib.getLib(activity);
		if (lib != null)
			return lib.getDocTypeFromFileContents(filename);
		else
			return -1;
	}

	/**
	 * Delegates to the inner view; with no view the answer is false.
	 */
	public boolean canBeInserted(String filename)
	{
		if (mDocView != null)
			return mDocView.canBeInserted(filename);
		else
			return false;
	}

	/**
	 * Reports the same condition that guards selectionCopyToClip, so a copy command enabled by
	 * this method will actually copy.
	 */
	public boolean canCopySelection()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			return doc != null && doc.getSelectionCanBeCopied();
		} else
			return false;
	}

	/**
	 * Without a view or document the result is false, even when ClipboardUtil holds text.
	 */
	public boolean clipboardHasData(){
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				// check the document clipboard first, then the system clipboard
				if (doc.clipboardHasData())
					return true;
				else
					return ClipboardUtil.hasText();
			}
		}
		return false;
	}

	public void doInsertImage(String filename){
		if (mDocView != null) {
			mDocView.doInsertImage(filename);
		}
	}

	public boolean docSupportsDrawing()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.docSupportsDrawing();
		}
		return false;
	}

	public String[] getBgColorList()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getBgColorList();
		}
		return null;
	}

	public String[] getFontList()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				// The font list arrives as one comma-separated string, e.g. "Arial,Courier" splits
				// to {"Arial","Courier"}; a null or empty string gives null rather than an empty
				// array.
				String s = doc.getFontList();
				if (s != null && s.length() > 0)
					return s.split(",");
			}
		}
		return null;
	}

	public int[] getIndentationLevel()
	{
		// The instanceof test means a document of another type returns the empty array instead of
		// reaching the cast; an empty array, not null, is also the default.
		if (mDocView != null &&
				mDocView.getDoc() instanceof SODoc) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				return doc.getIndentationLevel();
			}
		}
		return new int[0];
	}

	public String getSelectionBackgroundColor()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionBackgroundColor();
		}
		return null;
	}

	public String getSelectionFillColor()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionFillColor();
		}
		return null;
	}

	public String getSelectionFontColor()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionFontColor();
		}
		return null;
	}

	public String getSelectionFontName()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionFontName();
		}
		// Defaults to an empty string rather than null, unlike the colour getters.
		return "";
	}


	public double getSelectionFontSize()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionFontSize();
		}
		return 0;
	}

	/**
	 * Starts at HORIZONTAL_ALIGN_INVALID so a missing document or an unmatched number keeps that
	 * value.
	 */
	public HorizontalAlignment getSelectionHorizontalAlignment()
	{
		HorizontalAlignment result = HorizontalAlignment.HORIZONTAL_ALIGN_INVALID;
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				int a = doc.getSelectionAlignment();
				// Linear scan mapping the document's integer to the enum constant whose value
				// equals it; the first match wins.
				for(HorizontalAlignment h : HorizontalAlignment.values())
				{
					if(h.value == a)
					{
						result = h;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * The style getters below all return false when there is no view or document, so false also
	 * means "unknown".
	 */
	public boolean getSelectionIsBold()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionIsBold();
		}
		return false;
	}

	public boolean getSelectionIsItalic()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionIsItalic();
		}
		return false;
	}

	public boolean getSelectionIsLinethrough()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionIsLinethrough();
		}
		return false;
	}

	public boolean getSelectionIsUnderlined()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionIsUnderlined();
		}
		return false;
	}

	public String getSelectionLineColor()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionLineColor();
		}
		return null;
	}

	/**
	 * 0 is the fallback for line type and line width when nothing is open.
	 */
	public int getSelectionLineType()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionLineType();
		}
		return 0;
	}

	public float getSelectionLineWidth()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionLineWidth();
		}
		return 0;
	}

	public boolean getSelectionListStyleIsDecimal()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionListStyleIsDecimal();
		}
		return false;
	}

	public boolean getSelectionListStyleIsDisc()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionListStyleIsDisc();
		}
		return false;
	}

	public boolean getSelectionListStyleIsNone()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionListStyleIsNone();
		}
		return false;
	}

	public boolean isSelectionActive()
	{
		if (mDocView != null)
		{
			// Caret and active state come from the inner doc view's selection limits, not from
			// SODoc; null limits yield false.
			Selection2 sel = mDocView.getDocView().getSelectionLimits();
			if (sel != null)
				return sel.getIsActive();
		}
		return false;
	}

	public boolean isSelectionAlterableTextSelection()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionIsAlterableTextSelection();
		}
		return false;
	}

	public boolean isSelectionAutoshapeOrImage()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.selectionIsAutoshapeOrImage();
		}
		return false;
	}

	/**
	 * Same source as isSelectionActive; true only when the selection limits report a caret.
	 */
	public boolean isSelectionCaret()
	{
		if (mDocView != null)
		{
			Selection2 sel = mDocView.getDocView().getSelectionLimits();
			if (sel != null)
				return sel.getIsCaret();
		}
		return false;
	}

	public boolean selectionCanHavePictureInserted()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionCanHavePictureInserted();
		}
		return false;
	}

	/**
	 * Does nothing unless the document says the selection can be copied.
	 */
	public void selectionCopyToClip()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null && doc.getSelectionCanBeCopied()) {
				doc.selectionCopyToClip();
				// copy data to application clipboard
				String s = doc.getClipboardAsText();
				// After the document copies into its own clipboard, its text form is put on the
				// app clipboard, and the hash of the text read back from ClipboardUtil is stored
				// in doc.clipboardHash.
				ClipboardUtil.setText(s);
				doc.clipboardHash = ClipboardUtil.getText().hashCode();
			}
		}
	}

	public void selectionCutToClip()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				// The document is changed first; then the view refreshes its input state and runs
				// afterCut.
				doc.cutSelectionToClipboard(true);
				mDocView.updateInputView();
				mDocView.afterCut();
			}
		}
	}

	public void selectionDelete()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				doc.selectionDelete();
				mDocView.updateInputView();
			}
		}
	}

	public void selectionPaste()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				// Pastes at the inner view's target page, then refreshes input state and runs
				// afterPaste, in the same order as a cut.
				doc.pasteFromClipboard(mDocView.getTargetPageNumber(), true);
				mDocView.updateInputView();
				mDocView.afterPaste();
			}
		}
	}

	public boolean selectionPermitsInlineTextEntry()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				return doc.getSelectionPermitsInlineTextEntry();
		}
		return false;
	}

	/**
	 * Same instanceof guard as getIndentationLevel; otherwise a silent no-op.
	 */
	public void setIndentationLevel(int level)
	{
		if (mDocView != null &&
				mDocView.getDoc() instanceof SODoc) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				doc.setIndentationLevel(level);
			}
		}
	}

	/**
	 * Unlike the other methods, a missing view or document throws a RuntimeException instead of
	 * being ignored; invalidate redraws the view after the colour change.
	 */
	public void setInsertionCaretColor(int color)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null) {
				doc.setInsertionCaretColor(color);
				mDocView.invalidate();
			}
			else
				throw new RuntimeException("DocumentViewOffice.setInsertionCaretColor: no document found, is it not open?");
		}
		else
			throw new RuntimeException("DocumentViewOffice.setInsertionCaretColor: no document view found, is it not open?");
	}

	/**
	 * Like every setSelection* method below, does nothing without a view or document; the colour
	 * string is forwarded unchanged.
	 */
	public void setSelectionBackgroundColor(String color)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionBackgroundColor(color);
		}
	}

	public void setSelectionBackgroundTransparent()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionBackgroundTransparent();
		}
	}

	public void setSelectionFillColor(String color)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionFillColor(color);
		}
	}

	public void setSelectionFontColor(String color)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionFontColor(color);
		}
	}

	public void setSelectionFontName(String fontName)
	{

		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionFontName(fontName);
		}
	}

	public void setSelectionFontSize(double fontSize)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			// Clamps to the range from getMinFontSize and getMaxFontSize: 100 becomes 72, 3
			// becomes 6, and 12 stays 12.
			if (doc != null)
				doc.setSelectionFontSize(Math.min(Math.max(fontSize, getMinFontSize()), getMaxFontSize()));
		}
	}

	/**
	 * These bounds drive the clamping in setSelectionFontSize, so an override here changes the
	 * accepted range.
	 */
	public double getMaxFontSize() { return 72; }
	public double getMinFontSize() { return 6; }

	public void setSelectionHorizontalAlignment(HorizontalAlignment alignment)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			// Writes the enum's integer value, the reverse of the lookup in
			// getSelectionHorizontalAlignment.
			if (doc != null)
				doc.setSelectionAlignment(alignment.value);
		}
	}

	public void setSelectionIsBold(boolean b)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionIsBold(b);
		}
	}

	public void setSelectionIsItalic(boolean b)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionIsItalic(b);
		}
	}

	public void setSelectionIsLinethrough(boolean b)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionIsLinethrough(b);
		}
	}

	public void setSelectionIsUnderlined(boolean b)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionIsUnderlined(b);
		}
	}

	public void setSelectionLineColor(String color)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionLineColor(color);
		}
	}

	/**
	 * The line type integer is forwarded without any range check here.
	 */
	public void setSelectionLineType(int lineType)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionLineType(lineType);
		}
	}

	public void setSelectionLineWidth(float lineWidth)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionLineWidth(lineWidth);
		}
	}

	/**
	 * Each list-style setter matches the getSelectionListStyleIs* query of the same suffix.
	 */
	public void setSelectionListStyleDecimal()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionListStyleDecimal();
		}
	}

	public void setSelectionListStyleDisc()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionListStyleDisc();
		}
	}

	public void setSelectionListStyleNone()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc) mDocView.getDoc();
			if (doc != null)
				doc.setSelectionListStyleNone();
		}
	}
}
