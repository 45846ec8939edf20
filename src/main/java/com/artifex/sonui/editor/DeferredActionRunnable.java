/*
 * A single Runnable that carries one of seven deferred actions, chosen by kind, with target and
 * argument cast to the types that kind expects. The actions are: release view bitmaps before an
 * optional restart, save the document to its internal path (reached from two different owners),
 * pass a ready path to a PDF page view, wait for a doc view to come to rest, pass a chosen image
 * URI to a document view, or show a scrollable-content message. The constructor checks no types,
 * so a wrong target or argument fails only when run.
 */
package com.artifex.sonui.editor;

import android.net.Uri;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NUIActivity activity = (NUIActivity) target;
                // Bitmaps are always released first. A null restart runnable means only the
                // release happens.
                activity.mNUIView.releaseBitmaps();
                ActivityRestartRunnable runnable = (ActivityRestartRunnable) argument;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 1: {
                SaveThenFinishRunnable saveRunnable = (SaveThenFinishRunnable) target;
                DialogClickListener listener = saveRunnable.owner;
                // The save goes through the session of the doc view reached along the owner chain.
                // Completion goes to an f0_2 built with this runnable and kind 1.
                listener.owner.docView.mSession.getDoc().saveTo(
                        listener.owner.docView.mFileState.getInternalPath(),
                        new f0_2(this, 1));
                return;
            }
            case 2: {
                EditorActionRunnable editorRunnable = (EditorActionRunnable) target;
                NUIDocView docView = editorRunnable.docView;
                // Same save as kind 1, but it starts from an EditorActionRunnable's doc view and
                // passes kind 4 to f0_2.
                docView.mSession.getDoc().saveTo(docView.mFileState.getInternalPath(),
                        new f0_2(this, 4));
                return;
            }
            case 3: {
                DocPdfPageView pageView = (DocPdfPageView) target;
                String path = (String) argument;
                DocPdfPageView.onPathReady(pageView, path);
                return;
            }
            case 4: {
                DocView docView = (DocView) target;
                java.lang.Runnable waitRunnable = (java.lang.Runnable) argument;
                // The argument runnable is passed on to the doc view's waitForRest.
                docView.waitForRest(waitRunnable);
                return;
            }
            case 5: {
                NUIDocView nUIDocView = (NUIDocView) target;
                Uri uri = (Uri) argument;
                NUIDocView.onImageChosen(nUIDocView, uri);
                return;
            }
            default: {
                // Every kind above 5 lands here. It shows the scrollable title and message with
                // the no-dim dialog style, then continues with a DispatchRunnable of kind 10 after
                // dismissal.
                NUIDocView owner = (NUIDocView) target;
                Utilities.showMessageAndWait(owner.activity(),
                        owner.getContext().getString(
                                com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_scrollable_title),
                        owner.getContext().getString(
                                com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.string.sodk_editor_scrollable_message),
                        com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.style.sodk_editor_alert_dialog_style_nodim,
                        new DispatchRunnable(this, 10));
                return;
            }
        }
    }
}
