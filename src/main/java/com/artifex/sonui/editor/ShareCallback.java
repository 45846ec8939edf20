package com.artifex.sonui.editor;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Filters the spreadsheet view's text-selection menu and sends copy, cut and paste to the current
 * doc view. Before the menu shows, each item stays only if the config options allow it. Clicks on
 * the three clipboard items are handled here, and other items are left to the system.
 */
public final class ShareCallback implements android.view.ActionMode.Callback {

    public final DocExcelView editor;

    public ShareCallback(DocExcelView editor) {
        this.editor = editor;
    }

    @Override
    public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
        // Ids are collected during the loop and removed afterwards, because removing inside it
        // would shift indexes and skip items.
        ArrayList<Integer> toRemove = new ArrayList<>();
        int itemCounter = menu.size();
        for (int i = 0; i < itemCounter; i++) {
            MenuItem item = menu.getItem(i);
            int itemId = item.getItemId();
            // every item is removed unless it is one of the allowed ones below
            boolean remove = true;

            DocView editor = this.editor;
            // Share stays unless the ShareEnabledKey setting is false; the setting defaults to
            // true when it is absent.
            boolean docEnableShare = editor.mDocCfgOptions.settings.getBoolean("ShareEnabledKey", true);
            if (docEnableShare && itemId == android.R.id.shareText) remove = false;

            if (editor.mDocCfgOptions.isCopyEnabled()) {
                if (itemId == android.R.id.cut || itemId == android.R.id.copy) remove = false;
            }

            if (editor.mDocCfgOptions.isPasteEnabled()
                    && itemId == android.R.id.paste) remove = false;

            // Select all is kept whatever the options say.
            if (item.getItemId() == android.R.id.selectAll) {
                remove = false;
            }

            // For example, with copy enabled and paste disabled, a menu of copy, paste and select
            // all keeps copy and select all.
            if (remove) toRemove.add(itemId);
        }

        for (Integer id : toRemove) {
            menu.removeItem(id);
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.paste) {
            NUIDocView.currentNUIDocView().doPaste();
            return true;
        } else if (itemId == android.R.id.copy) {
            NUIDocView.currentNUIDocView().doCopy();
            return true;
        } else if (itemId == android.R.id.cut) {
            NUIDocView.currentNUIDocView().doCut();
            return true;
        }
        // Returning false lets the system handle other items, such as share or select all.
        return false;
    }

    @Override
    public void onDestroyActionMode(android.view.ActionMode mode) {
    }
}
