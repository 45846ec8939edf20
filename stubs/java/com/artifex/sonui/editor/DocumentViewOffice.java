// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor.DocumentViewOffice), which no registry
// serves: only the members the app's editor calls; without a document there is no selection to format.
package com.artifex.sonui.editor;

import android.content.Context;

import com.artifex.solib.HorizontalAlignment;

public class DocumentViewOffice extends DocumentView {
    public DocumentViewOffice(Context context) { super(context); }

    public boolean canBeInserted(String filename) { return false; }
    public void doInsertImage(String filename) { }
    public String[] getFontList() { return null; }
    public String getSelectionFontName() { return null; }
    public void setSelectionFontName(String fontName) { }
    public double getSelectionFontSize() { return 0; }
    public void setSelectionFontSize(double fontSize) { }
    public boolean getSelectionIsBold() { return false; }
    public void setSelectionIsBold(boolean b) { }
    public boolean getSelectionIsItalic() { return false; }
    public void setSelectionIsItalic(boolean b) { }
    public boolean getSelectionIsUnderlined() { return false; }
    public void setSelectionIsUnderlined(boolean b) { }
    public void setSelectionHorizontalAlignment(HorizontalAlignment alignment) { }
}
