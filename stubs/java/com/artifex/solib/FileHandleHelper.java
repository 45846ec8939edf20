// Stand-in for the Artifex SmartOffice engine's file helper (com.artifex.solib), which no registry serves: only the
// members this tree calls; plain file operations.
package com.artifex.solib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHandleHelper {
    public static void releasePath(String a0) { }
    public static String getTempDir(Context context) { return context.getCacheDir().getPath(); }
    public static app.color.FileAccess fileAccess;

    public static boolean isTypeInList(String type, String[] list) { return java.util.Arrays.asList(list).contains(type); }

    public static boolean isDocType(String path) { return false; }

    public static String getExtension(String path) { int dot = path.lastIndexOf('.'); return dot < 0 ? "" : path.substring(dot + 1); }

    public static void closeFile(Object handle) { if (handle instanceof Closeable) closeQuietly((Closeable) handle); }

    /** Copies everything from in to the file at path, and closes both. */
    private static void copy(InputStream in, String path) throws Exception {
        try (InputStream source = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    public static boolean copyFile(String from, String to) {
        try {
            copy(new FileInputStream(from), to);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Copies a content Uri into the temp dir and gives the copy's path, or "---" and the error. */
    public static String resolveContentPath(Context context, Uri uri) {
        File out = new File(getTempDir(context), getFileName(context, uri));
        try {
            copy(context.getContentResolver().openInputStream(uri), out.getPath());
            return out.getPath();
        } catch (Exception e) {
            return "---" + e;
        }
    }

    public static boolean deleteFile(String path) { return new File(path).delete(); }

    /** Copies the content at uri to path; returns path, or "" when the copy fails. */
    public static String copyUriToFile(Uri uri, Context context, String path) {
        try {
            copy(context.getContentResolver().openInputStream(uri), path);
            return path;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }
}
