/*
 * Collects table-of-contents entries as they are reported and, once loading finishes, wires up the
 * list and shows the popup. nextTocEntry keys each TocItem by handle in labels and appends it to
 * items in arrival order. done sets the item click listener and the cancel button, then creates
 * and shows a focusable NUIPopupWindow. Depths come out right only if each entry arrives after its
 * parent.
 */
package com.artifex.sonui.editor;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.artifex.solib.TaskCallback;

public final class TocLoadCallback implements TaskCallback {
    public final View contentView;
    public final ListView listView;
    public final TableOfContentsPopup popup;
    public final TocListAdapter tocHolder;

    public TocLoadCallback(TableOfContentsPopup popup, TocListAdapter tocListAdapter, ListView tocListView, View popupView) {
        this.popup = popup;
        this.tocHolder = tocListAdapter;
        this.listView = tocListView;
        this.contentView = popupView;
    }

    @Override
    public void done() {
        // Clicks look up items by position, so the list order must match the adapter.
        this.listView.setOnItemClickListener(new TocEntryClickListener(this));
        this.popup.tocButton = (Button) this.contentView.findViewById(R.id.cancel_button);
        this.popup.tocButton.setOnClickListener(new ClickActionListener(this, 3));
        this.popup.popupWindow = new NUIPopupWindow(this.contentView);
        this.popup.popupWindow.setFocusable(true);
        this.popup.popupWindow.setClippingEnabled(false);
        // The popup object itself receives the dismiss event.
        this.popup.popupWindow.setOnDismissListener(this.popup);
        this.popup.showPopup();
    }

    @Override
    public void nextTocEntry(int handle, int parentHandle, int pageNumber, String title, String page, float x, float y) {
        int tocLevel = 0;
        TocItem item = new TocItem();
        // id holds the parent's handle, not this entry's own; 0 marks a top-level entry.
        item.id = parentHandle;
        item.title = title;
        item.x = x;
        item.y = y;
        item.pageNumber = pageNumber;
        this.tocHolder.labels.put(handle, item);
        // The level is the number of ancestors above this entry.
        for (TocItem parent = item; parent != null; parent = (TocItem) this.tocHolder.labels.get(parent.id)) {
            if (parent.id == 0) {
                break;
            }
            tocLevel++;
        }
        item.level = tocLevel;
        this.tocHolder.items.add(item);
    }
}
