// Stand-in for an androidx.window internal (the window-layout listener holder a CombinedFlow kind carries).
package app.editor;

public final class EditorViewHolder {
}
