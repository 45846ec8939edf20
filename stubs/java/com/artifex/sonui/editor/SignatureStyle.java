// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Every method is empty or returns null: getCurrentStyle, copyCurrentStyle, getNames and
 * toAppearance give null, and no style is saved or loaded.
 */
public class SignatureStyle {
    public static void saveStyle(com.artifex.sonui.editor.SignatureStyle a0, boolean a1) { }
    public static String getSigDirPath(android.content.Context a0) { return null; }
    public String leftImage;
    public String leftDrawing;
    public static String[] getNames(boolean a0) { return null; }
    public static void loadStyles(android.content.Context a0) { }
    public String styleName;
    public java.lang.Object type;
    public SignatureStyle() {}
    public static SignatureStyle copyCurrentStyle() { return null; }
    public static com.artifex.sonui.editor.SignatureStyle getCurrentStyle() { return null; }
    public static void saveStyles(java.lang.Object a0) { }
    public static void setCurrentStyle(int a0) { }
    public void setToDefault() { }
    public com.artifex.solib.SignatureInfo toAppearance(android.content.Context a0) { return null; }
    public static enum SignatureStyleType {
        SignatureStyleType_None, SignatureStyleType_Text, SignatureStyleType_Image, SignatureStyleType_Draw;
        public static class SignatureStyleType_Draw {
            public SignatureStyleType_Draw() {}
        }
        public static class SignatureStyleType_Image {
            public SignatureStyleType_Image() {}
        }
        public static class SignatureStyleType_None {
            public SignatureStyleType_None() {}
        }
        public static class SignatureStyleType_Text {
            public SignatureStyleType_Text() {}
        }
    }
}
