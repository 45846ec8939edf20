/*
 * Backs a table-of-contents list view: each row shows one TocItem's title, shifted right in
 * proportion to its nesting level. The adapter's context must be an Activity, since rows are
 * inflated through its layout inflater.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class TocListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Holds TocItem objects; getView casts each element to TocItem.
     */
    public ArrayList items;
    public HashMap labels;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0L;
    }

    @Override
    public View getView(final int position, View inflate, final ViewGroup viewGroup) {
        final TocItem tocItem = (TocItem) this.items.get(position);
        // The recycled view passed in is ignored and a fresh row is inflated on every call.
        inflate = ((Activity) this.context).getLayoutInflater().inflate(R.layout.sodk_editor_toc_list_item, viewGroup, false);
        final SOTextView soTextView = (SOTextView) inflate.findViewById(R.id.toc_item);
        soTextView.setText(tocItem.title);
        // indent each entry by its nesting level
        final int indent = Utilities.convertDpToPixel(40.0f) * tocItem.level;
        // The indent adds to the layout's own left padding; for example level 2 adds 80dp
        // converted to pixels, and level 0 adds nothing.
        soTextView.setPadding(indent + soTextView.getPaddingLeft(), soTextView.getPaddingTop(), soTextView.getPaddingRight(), soTextView.getPaddingBottom());
        return inflate;
    }

}
