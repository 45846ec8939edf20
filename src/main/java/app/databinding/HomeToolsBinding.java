/*
 * Inflates one language-list row and keeps its flag, name and selection-mark views in final
 * fields, found once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

/** View binding of item_language, a row of the language list. */
public final class HomeToolsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView flag;
    public final TextView language;
    public final ImageView selected;

    /**
     * Private, so rows come only from inflate.
     */
    private HomeToolsBinding(ConstraintLayout root) {
        this.root = root;
        this.flag = root.findViewById(R.id.flag);
        this.language = root.findViewById(R.id.language);
        this.selected = root.findViewById(R.id.selected);
    }

    public static HomeToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast needs the inflated row itself, which LayoutInflater returns when attach is
        // false; with attach true it returns parent instead, which must then be a
        // ConstraintLayout.
        return new HomeToolsBinding((ConstraintLayout) inflater.inflate(R.layout.item_language, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
