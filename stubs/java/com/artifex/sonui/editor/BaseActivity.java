// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void setPermissionResultHandler(PermissionResultHandler a0) { }
    public BaseActivity() {}
    public static android.app.Activity getCurrentActivity() { return null; }
    public static interface PermissionResultHandler {
        boolean handle(int a0, String[] a1, int[] a2);
    }
}
