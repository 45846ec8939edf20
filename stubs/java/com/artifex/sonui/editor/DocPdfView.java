// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class DocPdfView extends com.artifex.sonui.editor.DocView {
    public com.artifex.sonui.editor.DragHandle N0;
    public com.artifex.sonui.editor.DragHandle O0;
    public com.artifex.sonui.editor.DragHandle P0;
    public com.artifex.sonui.editor.DocMuPdfPageView R0;
    public android.graphics.Rect S0;
    public android.graphics.Point T0;
    public android.graphics.Point U0;
    public android.graphics.Point V0;
    public android.graphics.Point W0;
    public boolean X0;
    public android.graphics.Point Y0;
    public android.graphics.Rect Z0;
    public com.artifex.solib.MuPDFWidget d1;
    public com.artifex.solib.AnnotationHolder e1;
    public java.lang.Object f1;
    public int g1;
    public boolean j1;
    public boolean k1;
    public Object mSelectionStartPage;
    public static int v1;
    public DocPdfView(android.content.Context a0) { super((android.content.Context) a0); }
    public android.graphics.Point eventToScreen(int a0, int a1) { return null; }
    public static void j(com.artifex.sonui.editor.DocPdfView a0, android.graphics.Point a1, android.graphics.Point a2, boolean a3) { }
    public void m() { }
    public void o() { }
    public void positionHandle(com.artifex.sonui.editor.DragHandle a0, com.artifex.sonui.editor.DocMuPdfPageView a1, int a2, int a3) { }
    public void q() { }
    public void s(android.graphics.Point a0, android.graphics.Point a1) { }
    public void saveNoteData() { }
    public void setDeletingPage(com.artifex.sonui.editor.DocMuPdfPageView a0) { }
    public void w(com.artifex.sonui.editor.DocMuPdfPageView a0, com.artifex.sonui.editor.DragHandle a1) { }
    public static enum DocumentTextToolMode {
        ;
        public static class HIGHLIGHT {
            public HIGHLIGHT() {}
            public static <T> T ordinal() { return null; }
        }
        public static class REDACT {
            public REDACT() {}
            public static <T> T ordinal() { return null; }
        }
        public static class SQUIGGLY {
            public SQUIGGLY() {}
            public static <T> T ordinal() { return null; }
        }
        public static class STRIKE_OUT {
            public STRIKE_OUT() {}
            public static <T> T ordinal() { return null; }
        }
        public static class UNDERLINE {
            public UNDERLINE() {}
            public static <T> T ordinal() { return null; }
        }
    }
    public static enum PlacementMode {
        NOTE, TEXT, CALLOUT, CARET, STAMP, LINK, ATTACHMENT, NONE;
        public static class ATTACHMENT {
            public ATTACHMENT() {}
        }
        public static class LINK {
            public LINK() {}
        }
        public static class NONE {
            public NONE() {}
        }
        public static class NOTE {
            public NOTE() {}
        }
        public static class STAMP {
            public STAMP() {}
        }
        public static class TEXT {
            public TEXT() {}
        }
    }
    public static class Q0 {
        public Q0() {}
        public static void setVisibility(int a0) { }
    }
    public static class R0 {
        public R0() {}
    }
    public static class S0 {
        public S0() {}
    }
    public static class U0 {
        public U0() {}
    }
    public static class V0 {
        public V0() {}
    }
    public static class W0 {
        public W0() {}
    }
    public static class Y0 {
        public Y0() {}
    }
    public static class Z0 {
        public Z0() {}
    }
}
