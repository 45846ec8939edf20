/*
 * One dismiss listener shared by several popups: kind selects how target is cast and which of its
 * references are released. Kind 0, kind 5 and any other value outside 1 to 4 only null popup
 * fields on a NUIDocView, NUIDocViewXls or PDFFormTextEditor. Kinds 1 to 4 call g on their wheels,
 * and kinds 2 and 4 also null the wheels, adapters and data arrays. The target must have the type
 * its kind expects, or the cast throws ClassCastException.
 */
package com.artifex.sonui.editor;

import android.widget.PopupWindow;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {

    public final int kind;
    public final Object target;

    public PopupDismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            case 0: {
                NUIDocView view = (NUIDocView) target;
                view.mListPopupWindow = null;
                break;
            }
            case 1: {
                EditFont editFont = (EditFont) target;
                // Only the font case checks its wheels for null, so it tolerates a dismissal
                // before either wheel exists; kinds 2, 3 and 4 require their wheels to be set.
                if (editFont.fontWheel != null)
                    editFont.fontWheel.g();
                if (editFont.sizeWheel != null)
                    editFont.sizeWheel.g();
                break;
            }
            case 2: {
                EditNumberFormatCurrency formatCurrency = (EditNumberFormatCurrency) target;
                // g runs on each wheel before the fields are nulled, because once they are cleared
                // the wheels can no longer be reached from here.
                formatCurrency.currencyWheel.g();
                formatCurrency.formatWheel.g();
                formatCurrency.currencyWheel = null;
                formatCurrency.formatWheel = null;
                formatCurrency.currencyAdapter = null;
                formatCurrency.formatAdapter = null;
                formatCurrency.currencies = null;
                formatCurrency.formats = null;
                break;
            }
            case 3: {
                EditNumberFormatCustom formatCustom = (EditNumberFormatCustom) target;
                formatCustom.formatWheel.g();
                break;
            }
            case 4: {
                EditNumberFormatNumber formatNumber = (EditNumberFormatNumber) target;
                formatNumber.decimalWheel.g();
                formatNumber.formatWheel.g();
                formatNumber.decimalWheel = null;
                formatNumber.formatWheel = null;
                formatNumber.decimalAdapter = null;
                formatNumber.formatAdapter = null;
                formatNumber.formats = null;
                break;
            }
            case 5: {
                NUIDocViewXls xlsView = (NUIDocViewXls) target;
                xlsView.mSheetPopupMenu = null;
                xlsView.mSheetPopupTab = null;
                break;
            }
            default: {
                PDFFormTextEditor textEditor = (PDFFormTextEditor) target;
                textEditor.mPopupWindow = null;
                break;
            }
        }
    }
}
