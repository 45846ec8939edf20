/*
 * Wheel picker adapter backed by an object array: the item count is the array length, and each
 * label is the element itself when it is a CharSequence, otherwise its toString.
 */
package wheelpicker;

import android.content.Context;

public final class ObjectArrayAdapter extends ItemsAdapterBase {
    public Object[] items;

    public ObjectArrayAdapter(Context context, Object[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public final int getItemsCount() {
        return items.length;
    }

    @Override
    public final CharSequence getLabel(int position) {
        // Out-of-range positions, such as -1 or the array length, give null rather than an index
        // exception.
        if (position >= 0 && position < items.length) {
            Object items = this.items[position];
            return items instanceof CharSequence ? (CharSequence) items : items.toString();
        } else {
            return null;
        }
    }
}
