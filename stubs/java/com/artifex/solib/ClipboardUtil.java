// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class ClipboardUtil {
    public static Object fileAccess;
    public ClipboardUtil() {}
    public static <T> T getPlainText() { return null; }
    public static String getText() { return null; }
    public static boolean hasPlainText() { return false; }
    public static boolean hasText() { return false; }
    public static void setPlainText(java.lang.String a0) { }
    public static void setText(java.lang.String a0) { }
    public void stopListening() { }
}
