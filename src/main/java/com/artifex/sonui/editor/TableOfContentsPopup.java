/*
 * Sizes, positions and shows the table-of-contents popup over a PDF document view, and clears the
 * static instance when it is dismissed. popupWindow and tocButton must be assigned before
 * showPopup is called. Dismissing the window reaches dismissPopup through onDismiss.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;
import com.artifex.solib.ArDkDoc;

import androidx.core.content.ContextCompat;

public final class TableOfContentsPopup implements PopupWindow.OnDismissListener {
    /**
     * Cleared by dismissPopup; nothing in this class sets it.
     */
    public static TableOfContentsPopup instance;
    public final TocLoadListener tocModel;
    public final ArDkDoc doc;
    public final NUIDocViewPdf docView;
    public final Context context;
    public NUIPopupWindow popupWindow;
    public Button tocButton;

    public TableOfContentsPopup(Context context, ArDkDoc doc, NUIDocViewPdf docView, TocLoadListener tocModel) {
        this.context = context;
        this.docView = docView;
        this.doc = doc;
        this.tocModel = tocModel;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        instance = null;
    }

    public void showPopup() {
        Context context = this.context;

        Point size = Utilities.getScreenSize(context);
        int width, height, x, y;
        // On a phone the popup covers the whole screen from the top-left corner with no
        // background, and the button is shown.
        if (Utilities.isPhoneDevice(context)) {
            width = size.x;
            height = size.y;
            this.tocButton.setVisibility(View.VISIBLE);

            this.popupWindow.setBackgroundDrawable(null);
            x = 0;
            y = 0;
        } else {
            int offsetX = (int)this.context.getResources().getDimension(R.dimen.sodk_editor_toc_offsetx);
            int offsetY = (int)this.context.getResources().getDimension(R.dimen.sodk_editor_toc_offsety);
            // On larger screens the popup is half the screen wide less offsetX and half as tall,
            // placed at the offsets; for a 1200 by 800 screen and offsetX 40 that is 560 by 400.
            int size_x = (int)(size.x / 2 - offsetX);
            int size_y = (int)(size.y / 2);
            x = offsetX;
            y = offsetY;
            width = size_x;
            height = size_y;
            this.tocButton.setVisibility(View.GONE);
            this.popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.sodk_editor_table_of_contents));
        }

        // A popup already on screen is moved and resized in place; otherwise the size is set
        // before showAtLocation, which anchors it to docView's window.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.update(x, y, width, height);
        } else {
            this.popupWindow.setWidth(width);
            this.popupWindow.setHeight(height);
            this.popupWindow.showAtLocation(this.docView, Gravity.NO_GRAVITY, x, y);
        }
    }

    @Override
    public void onDismiss() {
        dismissPopup();
    }
}
