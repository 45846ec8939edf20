// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class ChooseFormulaCategoryAdapter extends android.widget.BaseAdapter {
    public int getCount() { return 0; }
    public String getItem(int a0) { return null; }
    public long getItemId(int a0) { return 0; }
    public android.view.View getView(int a0, android.view.View a1, android.view.ViewGroup a2) { return null; }
}
