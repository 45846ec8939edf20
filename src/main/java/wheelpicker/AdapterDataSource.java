package wheelpicker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** Abstraction for a data source (list-like object). */
public interface AdapterDataSource {

    int getItemsCount();

    /** Returns the view for the item at the given index. */
    View getItem(int index, View convertView, ViewGroup parent);

    /** Returns the view for an empty item. */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Observers get DataSetObserver callbacks when the data changes; pair each register with an
     * unregister.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
