/*
 * Shows a draggable popup with a 3x3 grid of buttons that sets the document selection's horizontal
 * and vertical alignment. show() inflates the layout, tags each button with its row and column,
 * highlights the current alignment and opens the popup below the anchor view. A click parses the
 * tag back, writes the column as horizontal and the row as vertical alignment to the document,
 * then re-highlights. Touches on the popup's root view move the popup by the finger's distance
 * from where it went down.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;

public class AlignmentDialog implements View.OnTouchListener, PopupWindow.OnDismissListener, View.OnClickListener
{
    public final Context context;
    public final ArDkDoc document;
    public final View anchorView;
    public NUIPopupWindow popupWindow;
    /**
     * Popup position captured at ACTION_DOWN; each ACTION_MOVE offsets it by the drag distance.
     */
    public int[] windowOffset;
    public final Point touchStart = new Point();
    /**
     * Indexed [row][column], that is [vertical][horizontal]; filled only in show(), so clicks and
     * refreshSelection() need show() to have run.
     */
    public final ImageButton[][] buttons = new ImageButton[3][3];

    public AlignmentDialog(final Context context, final ArDkDoc document, final View anchorView)
    {
        this.context = context;
        this.anchorView = anchorView;
        this.document = document;
    }

    public void show()
    {
        LinearLayout[] rows = new LinearLayout[3];

        View view = LayoutInflater.from(context).inflate(R.layout.sodk_editor_alignment_dialog, null);
        rows[0] = view.findViewById(R.id.row1);
        rows[1] = view.findViewById(R.id.row2);
        rows[2] = view.findViewById(R.id.row3);

        // A row with more than three children would overflow buttons[row], and a child that is not
        // an ImageButton fails the cast.
        for (int row = 0; row < 3; row++) {
            LinearLayout layout = rows[row];
            int count = layout.getChildCount();

            for (int i = 0; i < count; i++) {
                ImageButton button = (ImageButton) layout.getChildAt(i);
                buttons[row][i] = button;
                // The tag "row,column", such as "2,0" for bottom-left, is what onClick parses.
                button.setTag(row + "," + i);
                button.setOnClickListener(this);
            }
        }
        // Runs before the popup opens, so the current alignment is already highlighted.
        refreshSelection();
        popupWindow = new NUIPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Rect anchorRect = new Rect();
        anchorView.getGlobalVisibleRect(anchorRect);
        // Screen coordinates from getGlobalVisibleRect put the popup's top-left at the anchor's
        // left edge and bottom.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, anchorRect.left, anchorRect.bottom);
        // With clipping off, the popup can be dragged partly past the screen edge.
        popupWindow.setClippingEnabled(false);
        view.setOnTouchListener(this);
        popupWindow.setOnDismissListener(this);
    }

    public final void refreshSelection()
    {
        // Requires the document to be an SODoc. Horizontal picks the column and vertical the row:
        // horizontal 2 with vertical 0 selects only buttons[0][2], the top-right.
        int horizontal = ((SODoc) document).getSelectionAlignment();
        int vertical = ((SODoc) document).getSelectionAlignmentV();

        for (int v = 0; v < 3; v++) {
            for (int h = 0; h < 3; h++) {
                buttons[v][h].setSelected(h == horizontal && v == vertical);
            }
        }
    }

    @Override
    public void onClick(final View view)
    {
        int v = 0;
        int h = 0;
        String tag = (String) view.getTag();

        // Tag "1,2" gives v = 1 (row) and h = 2 (column).
        String[] t = tag.split(",");
        v = Integer.parseInt(t[0]);
        h = Integer.parseInt(t[1]);

        if (h == 0) {
            ((SODoc) document).setSelectionAlignment(0);
        } else if (h == 1) {
            ((SODoc) document).setSelectionAlignment(1);
        } else if (h == 2) {
            ((SODoc) document).setSelectionAlignment(2);
        }

        if (v == 0) {
            ((SODoc) document).setSelectionAlignmentV(0);
        } else if (v == 1) {
            ((SODoc) document).setSelectionAlignmentV(1);
        } else if (v == 2) {
            ((SODoc) document).setSelectionAlignmentV(2);
        }
        // Re-reads both values from the document, so the highlight shows what the document holds.
        refreshSelection();
    }

    @Override
    public void onDismiss()
    {
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event)
    {
        // Unmasked action, so only single-pointer down and move are handled.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                windowOffset = new int[2];
                popupWindow.getLocationInWindow(windowOffset);
                touchStart.set((int) event.getRawX(), (int) event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Start minus current: starting at x 100 and moving to 130 gives dx -30, and the
                // popup moves 30 px right.
                int dx = touchStart.x - (int) event.getRawX();
                int dy = touchStart.y - (int) event.getRawY();
                // Width and height of -1 keep the popup's current size.
                popupWindow.update(windowOffset[0] - dx, windowOffset[1] - dy, -1, -1, true);
                break;
        }
        // Consuming ACTION_DOWN is what keeps the following move events coming to this listener.
        return true;
    }
}
