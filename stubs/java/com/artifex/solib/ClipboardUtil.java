// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class ClipboardUtil {
    public static void post(Runnable a0) { }
    public static void stopListening() { }
    public static app.color.FileAccess fileAccess;
    public ClipboardUtil() {}
    public static String getText() { return null; }
    public static boolean hasText() { return false; }
    public static void setText(java.lang.String a0) { }
}
