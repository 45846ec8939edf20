/*
 * Click handler for one page row in the split-PDF page list. It flips the row's radio button and
 * toggles that page index in the split activity's selectedPages list. The adapter's click listener
 * must be a PageClickListener whose activity is a SplitPDFActivity, or the casts throw.
 */
package app.color;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.binding.Holder;
import app.language.PageAdapter;
import app.pages.PageClickListener;

import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity;

import java.util.ArrayList;

public final class PageSelectListener implements android.view.View.OnClickListener {
    public final Holder holder;
    public final PageAdapter state;
    public final int pageIndex;

    public PageSelectListener(Holder holder, PageAdapter pageAdapter, int n) {
        this.holder = holder;
        this.state = pageAdapter;
        this.pageIndex = n;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompoundButton button = (RadioButton) this.holder.radioButton;
        // The button is toggled on every click regardless of its current state, so the checkmark
        // and the list membership change together.
        button.setChecked(!button.isChecked());
        PageClickListener clickListener = (PageClickListener) this.state.getClickListener();
        // Boxing to Integer makes remove(Object) drop the matching value rather than the element
        // at that position, e.g. page 3 removes the entry 3, not the fourth element.
        Integer n = this.pageIndex;
        ArrayList object = ((SplitPDFActivity) clickListener.activity).selectedPages;
        if (object.contains(n)) {
            object.remove(n);
        } else {
            object.add(n);
        }
    }
}
