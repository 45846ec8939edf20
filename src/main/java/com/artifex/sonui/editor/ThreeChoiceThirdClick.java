/*
 * Click handler for the third option of a three-choice popup: it dismisses the popup window and
 * then reports choice 3 to the result listener.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class ThreeChoiceThirdClick implements View.OnClickListener {

    public final ThreeChoicePopup popup;
    public final ThreeChoicePopup.ResultListener listener;

    public ThreeChoiceThirdClick(ThreeChoicePopup popup, ThreeChoicePopup.ResultListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindow.dismiss();
        listener.onChoice(3);
    }
}
