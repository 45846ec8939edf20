// Stand-in for the Artifex SmartOffice engine's file helpers (com.artifex.solib.f_2): a Uri's file name and path.
package com.artifex.solib;

import android.content.Context;
import android.net.Uri;

public class f_2 {
    public static String fileNameFromUri(Context context, Uri uri) { return uri.getLastPathSegment(); }
    public static String p(Context context, Uri uri) { return uri.getPath(); }
    public static String k(Context context, String assetName) { return null; }
}
