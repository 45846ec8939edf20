// Stand-in for the Artifex SmartOffice engine (com.artifex.solib), which no registry serves: only the members this tree calls, no document parsing.
package com.artifex.solib;

public class FileHandleHelper {
    public static Object fileAccess;
    public FileHandleHelper() {}
    public static void closeFile(java.lang.Object a0) { }
    public static void closeQuietly(java.io.InputStream a0) { }
    public static boolean copyFile(java.lang.Object a0, java.lang.String a1) { return false; }
    public static <T> T copyUriToFile(android.net.Uri a0, android.content.Context a1, java.lang.String a2) { return null; }
    public static void deleteFile(java.lang.String a0) { }
    public static String getExtension(java.lang.String a0) { return null; }
    public static String getFileName(android.content.Context a0, android.net.Uri a1) { return null; }
    public static int getTempDir(android.content.Context a0) { return 0; }
    public static boolean isDocType(java.lang.String a0) { return false; }
    public static boolean isTypeInList(java.lang.Object a0, java.lang.String[] a1) { return false; }
    public static void releasePath(java.lang.String a0) { }
    public static String resolveContentPath(android.content.Context a0, java.lang.Object a1) { return null; }
}
