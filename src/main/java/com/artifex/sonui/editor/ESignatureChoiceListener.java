/*
 * Handles a three-choice popup for a PDF document view. Choice 1 enters e-signature mode and
 * refreshes the UI. Choice 2 opens a signature drawing dialog whose result goes to a
 * SignatureSaveListener. Any other choice does nothing.
 */
package com.artifex.sonui.editor;

public final class ESignatureChoiceListener implements ThreeChoicePopup.ResultListener {
    public final NUIDocViewPdf docView;

    public ESignatureChoiceListener(NUIDocViewPdf nUIDocViewPdf) {
        this.docView = nUIDocViewPdf;
    }

    @Override
    public final void onChoice(int choice) {
        if (choice == 1) {
            this.docView.getPdfDocView().onESignatureMode();
            this.docView.updateUIAppearance();
        } else {
            if (choice != 2) {
                return;
            }
            new DrawSignatureDialog(this.docView.getContext(), new SignatureSaveListener(this))
                    .show();
        }
    }
}
