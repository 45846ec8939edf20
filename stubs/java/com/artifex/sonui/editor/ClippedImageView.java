// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class ClippedImageView extends android.widget.ImageView {
    public void setClipPath(android.graphics.Path a0) { }
    public ClippedImageView(android.content.Context a0) { super((android.content.Context) a0); }
}
