/*
 * Exposes the review features of a word-processing document (tracked changes, comments and
 * highlight deletion) by forwarding each call to the SODoc held by mDocView, or to its inner
 * DocView. Each forwarding method first checks that mDocView and the document or DocView are
 * non-null, so before a document is loaded the setters do nothing and the getters report false.
 * The two feature checks read boolean flags from mDocCfgOpts settings. A missing flag counts as
 * off, and they show the not-allowed message before returning false.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.artifex.solib.FileTypes;
import com.artifex.solib.SODoc;
import com.artifex.solib.SOLib;

public class DocumentViewDoc extends DocumentViewOffice
{
	public DocumentViewDoc(Context context)
	{
		super(context);
	}

	public DocumentViewDoc(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public DocumentViewDoc(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * A loaded document that reports no review support returns false at once; otherwise, including
	 * when no document is loaded yet, the answer comes from the library-wide track-changes
	 * setting.
	 */
	public boolean docSupportsReview()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null) {
				if (!doc.docSupportsReview())
					return false;
			}
		}
		String[] types = FileTypes.typeNames;
		// The view's context must be an Activity for this cast to succeed.
		return SOLib.getLib((Activity) getContext()).isTrackChangesEnabled();
	}

	public void setTrackingChanges(boolean val)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.setTrackingChanges(val);
		}
	}

	public boolean getTrackingChanges()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				return doc.getTrackingChanges();
		}
		return false;
	}

	public void setShowingTrackedChanges(boolean val)
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.setShowingTrackedChanges(val);
		}
	}

	public boolean getShowingTrackedChanges()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				return doc.getShowingTrackedChanges();
		}
		return false;
	}

	public boolean selectionIsReviewable()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				return doc.selectionIsReviewable();
		}
		return false;
	}

	/**
	 * Navigation goes through mDocView itself rather than the SODoc, so no document null check is
	 * made here.
	 */
	public void nextTrackedChange()
	{
		if (mDocView != null)
			mDocView.nextTrackedChange(true);
	}

	public void previousTrackedChange()
	{
		if (mDocView != null)
			mDocView.previousTrackedChange(true);
	}

	public void acceptTrackedChange()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.acceptTrackedChange();
		}
	}

	public void rejectTrackedChange()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.rejectTrackedChange();
		}
	}

	/**
	 * Comment editing is routed to the inner DocView from getDocView, not to the SODoc.
	 */
	public void addComment()
	{
		if (mDocView != null) {
			DocView docView = mDocView.getDocView();
			if (docView != null)
				docView.addComment();
		}
	}

	public void saveComment()
	{
		if (mDocView != null) {
			DocView docView = mDocView.getDocView();
			if (docView != null)
				docView.saveComment();
		}
	}

	public void deleteHighlightAnnotation()
	{
		if (mDocView != null) {
			SODoc doc = (SODoc)mDocView.getDoc();
			if (doc != null)
				doc.deleteHighlightAnnotation();
		}
	}

	/**
	 * The message is already shown when this returns false, so callers only need to stop the
	 * action.
	 */
	public boolean checkSecureSaveFeature()
	{
		if (!mDocCfgOpts.settings.getBoolean("SecureRedactionsEnabledKey", false)) {
			showNotAllowedMessage();
			return false;
		}

		return true;
	}

	public boolean checkTrackChangesFeature()
	{
		if (!mDocCfgOpts.settings.getBoolean("TrackChangesFeatureEnabledKey", false)) {
			showNotAllowedMessage();
			return false;
		}

		return true;
	}
}
