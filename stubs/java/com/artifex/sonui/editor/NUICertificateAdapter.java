// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class NUICertificateAdapter {
    public com.artifex.sonui.editor.NUICertificateAdapter.ItemClickListener itemClickListener;
    public NUICertificateAdapter() {}
    public com.artifex.sonui.editor.NUICertificate getItem(int a0) { return null; }
    public int getItemCount() { return 0; }
    public int getSelectedPos() { return 0; }
    public void notifyDataSetChanged() { }
    public void selectItem(int a0) { }
    public static interface ItemClickListener {
        void onDetailsClick(android.view.View a0, int a1);
        void onItemClick(android.view.View a0, int a1);
    }
}
