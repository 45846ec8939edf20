/*
 * Records a tapped grid cell as the adapter's selection and redraws the grid so getView can
 * highlight that cell.
 */
package ub;

import android.view.View;
import android.widget.AdapterView;

public final class GalleryItemListener implements AdapterView.OnItemClickListener
{
    public final IconAdapter adapter;

    public GalleryItemListener(IconAdapter iconAdapter) {
        this.adapter = iconAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        IconAdapter adapter = this.adapter;
        // Only one index is kept, so the previously selected cell loses its highlight on redraw.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
