/*
 * Supplies a fixed grid of three built-in icons to the image-picker dialog. The constructor loads
 * each drawable once through the dialog's context and keeps it paired with its resource id.
 * getView builds a fresh 300 by 300 ImageView for each cell and paints a background behind the
 * cell whose position equals selectedIndex, which GalleryItemListener updates on each tap.
 */
package ub;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class IconAdapter extends BaseAdapter
{
    /**
     * Each entry is a Pair of resource id (Integer) and its loaded Drawable, kept in the order
     * added.
     */
    public final ArrayList icons;
    public final SelectImageDialog dialog;
    /**
     * -1 means nothing is chosen yet, so no position matches and no cell is highlighted.
     */
    public int selectedIndex = -1;

    public IconAdapter(SelectImageDialog dialog)
    {
        this.icons = new ArrayList();
        this.dialog = dialog;
        this.addIcon(R.drawable.sodk_editor_icon_epub);
        this.addIcon(R.drawable.sodk_editor_icon_digital_signature);
        this.addIcon(R.drawable.sodk_editor_icon_any);
    }

    public final void addIcon(int resId)
    {
        Context context = this.dialog.getContext();
        Pair pair = Pair.create(Integer.valueOf(resId), ContextCompat.getDrawable(context, resId));
        this.icons.add(pair);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.icons.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return (Pair) this.icons.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int index) {
        return index;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so every call allocates a new view; size and padding are in
        // pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(300, 300);
        Context context = this.dialog.getContext();
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        Pair pair = (Pair) this.icons.get(position);
        imageView.setImageDrawable((Drawable) pair.second);
        imageView.setPadding(10, 10, 10, 10);
        if (position == this.selectedIndex) {
            // -256 is 0xFFFFFF00 as a packed ARGB int, an opaque yellow.
            imageView.setBackgroundColor(-256);
        }
        return imageView;
    }
}
