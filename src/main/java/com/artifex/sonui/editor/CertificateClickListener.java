/*
 * Click handler for one row of the certificate list. Mode 0 means the row itself was tapped; any
 * other mode means its details control was tapped. Both paths pass the row position to the
 * adapter's item click listener when one is set.
 */
package com.artifex.sonui.editor;

import android.view.View;

public final class CertificateClickListener implements View.OnClickListener {
    public final int mode;
    public final NUICertificateAdapter adapter;
    public final int position;

    public CertificateClickListener(NUICertificateAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                NUICertificateAdapter adapter = this.adapter;
                NUICertificateAdapter.ItemClickListener listener = adapter.itemClickListener;
                int position = this.position;
                if(listener != null){
                    listener.onItemClick(view, position);
                }
                // Selection and redraw happen even when no listener is set, so the highlighted row
                // follows the tap.
                adapter.selectItem(position);
                adapter.notifyDataSetChanged();
                break;
            // Details taps only notify the listener, and the selection stays unchanged.
            default:
                NUICertificateAdapter.ItemClickListener listener2 = this.adapter.itemClickListener;
                if(listener2 != null){
                    listener2.onDetailsClick(view, this.position);
                }
                break;
        }
    }
}
