/*
 * Gives slide-document screens their presentation commands: reordering the selected object's
 * stacking and slide operations such as show, delete, duplicate, move and inserting a shape.
 * Arrange methods go to the SODoc behind mDocView, and the slide methods forward to mDocView
 * itself; each call does nothing when the view or document is missing.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

import com.artifex.solib.SODoc;

public class DocumentViewPpt extends DocumentViewOffice {

    public DocumentViewPpt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DocumentViewPpt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentViewPpt(Context context) {
        super(context);
    }

    /**
     * The four arrange calls differ only in which SODoc method they call; the cast assumes the
     * view's document is an SODoc.
     */
    public void setSelectionArrangeBack()
    {
        if (mDocView != null) {
            SODoc doc = (SODoc)mDocView.getDoc();
            if (doc != null)
                doc.setSelectionArrangeBack();
        }
    }

    public void setSelectionArrangeBackwards()
    {
        if (mDocView != null) {
            SODoc doc = (SODoc)mDocView.getDoc();
            if (doc != null)
                doc.setSelectionArrangeBackwards();
        }
    }

    public void setSelectionArrangeForwards()
    {
        if (mDocView != null) {
            SODoc doc = (SODoc)mDocView.getDoc();
            if (doc != null)
                doc.setSelectionArrangeForwards();
        }
    }

    public void setSelectionArrangeFront()
    {
        if (mDocView != null) {
            SODoc doc = (SODoc)mDocView.getDoc();
            if (doc != null)
                doc.setSelectionArrangeFront();
        }
    }

    public void doSlideShow()
    {
        if (mDocView != null)
            mDocView.doSlideShow();
    }

    public void deletePage(int aPage)
    {
        if (mDocView != null)
            mDocView.deletePage(aPage);
    }

    public void duplicatePage(int aPage)
    {
        if (mDocView != null)
            mDocView.duplicatePage(aPage);
    }

    public void insertAutoShape(String aType, String aPreviewText)
    {
        if (mDocView != null)
            mDocView.insertAutoShape(aType, aPreviewText);
    }

    /**
     * from and to are passed unchanged to the doc view.
     */
    public void movePage(int from, int to)
    {
        if (mDocView != null)
            mDocView.movePage(from, to);
    }

}
