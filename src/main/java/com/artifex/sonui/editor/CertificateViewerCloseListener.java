/*
 * Click listener that closes the given NUICertificateViewer, by calling its finish method, when
 * the view it is attached to is clicked.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class CertificateViewerCloseListener implements View.OnClickListener
{
    public final NUICertificateViewer certificateViewer;

    public CertificateViewerCloseListener(final NUICertificateViewer certificateViewer) {
        super();
        this.certificateViewer = certificateViewer;
    }

    @Override
    public final void onClick(final View view) {
        this.certificateViewer.finish();
    }
}
