/*
 * A picker dialog that shows a grid of built-in icons. onCreate wires the grid to an IconAdapter,
 * makes taps update the adapter's selection, and hands the OK button this dialog and the adapter,
 * while a second button gets its own listener. Each showing clears selectedBitmap in onStart, so a
 * dismiss listener reading it sees null unless it was set during that showing.
 */
package ub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;

import app.ads.ViewActionListener;

import com.artifex.sonui.editor.R;

import ui.action.ClickHandler;

public final class SelectImageDialog extends Dialog
{
    /**
     * Read by StampDismissListener after dismissal; null means no image was chosen.
     */
    public Bitmap selectedBitmap;

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState)
    {
        this.setContentView(R.layout.sodk_select_image_dialog);
        Button button = (Button) this.findViewById(R.id.sodk_select_image_dialog_ok_btn);
        Button button2 = (Button) this.findViewById(R.id.sodk_select_image_dialog_show_gallery_btn);
        GridView gridView = (GridView) this.findViewById(R.id.sodk_select_image_dialog_grid);
        IconAdapter iconAdapter = new IconAdapter(this);
        gridView.setAdapter(iconAdapter);
        // Single choice mode matches the adapter keeping only one selectedIndex.
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        gridView.setOnItemClickListener(new GalleryItemListener(iconAdapter));
        button.setOnClickListener(new ClickHandler(8, this, iconAdapter));
        button2.setOnClickListener(new ViewActionListener(this, 19));
    }

    @Override // android.app.Dialog
    public final void onStart() {
        this.selectedBitmap = null;
    }

    public SelectImageDialog(Context context) {
        super(context);
    }
}
