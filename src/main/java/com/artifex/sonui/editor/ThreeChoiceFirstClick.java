/*
 * Click handler for the first option of a three-choice popup: it dismisses the popup window and
 * then reports choice 1 to the result listener, counting from 1 rather than 0.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class ThreeChoiceFirstClick implements View.OnClickListener {

    public final ThreeChoicePopup popup;
    public final ThreeChoicePopup.ResultListener listener;

    public ThreeChoiceFirstClick(ThreeChoicePopup popup, ThreeChoicePopup.ResultListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindow.dismiss();
        listener.onChoice(1);
    }
}
