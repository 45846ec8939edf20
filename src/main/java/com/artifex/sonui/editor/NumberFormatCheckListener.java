/*
 * Reapplies the selected cell's number format whenever the accounting checkbox or the format wheel
 * changes. The format string comes from the dialog's formats array at the wheel's current index.
 * When the box is checked, "#,##0" is widened to "#,##0.00", and the result is set on the document
 * as the selected cell format.
 */
package com.artifex.sonui.editor;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

import kankan.wheel.widget.WheelView;

public final class NumberFormatCheckListener implements CompoundButton.OnCheckedChangeListener, app.wheel.WheelScrollListener {

    public final EditNumberFormatAccounting dialog;
    public final ArDkDoc doc;
    public final WheelView formatWheel;
    public final CheckBox accountingBox;

    public NumberFormatCheckListener(EditNumberFormatAccounting owner, ArDkDoc data,
            WheelView wheel, CheckBox box)
      {
          super();
          this.dialog = owner;
          this.doc = data;
          this.formatWheel = wheel;
          this.accountingBox = box;
      }

    // also the wheel's listener: a wheel change reapplies the format the same way
    public final void onChanged(WheelView wheel) { onCheckedChanged(null, false); }

    public final void onCheckedChanged(CompoundButton v, boolean isChecked)
    {
        // Both arguments are ignored, and the checkbox's current state is read directly, which is
        // why onChanged can pass null.
        String cellFmt;
        WheelView wheelView = this.formatWheel;
        CompoundButton checkBox = this.accountingBox;
        cellFmt = this.dialog.formats[wheelView.getCurrentItem()];
        if (checkBox.isChecked())
            cellFmt = cellFmt.replace("#,##0", "#,##0.00");
        ((SODoc)this.doc).setSelectedCellFormat(cellFmt);
    }
}
