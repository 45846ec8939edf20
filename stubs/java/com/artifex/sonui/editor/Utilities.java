// Stand-in for the Artifex SmartOffice Utilities (proprietary, not in the tree): only the members called here.
package com.artifex.sonui.editor;

import android.net.Uri;

public class Utilities {
    public interface SelectContentListener { void onContentSelected(Uri uri); }

    /** The listener the content picker's result goes to. */
    public static SelectContentListener l;

    /** The SDK opens the system content picker; here the listener is only kept for the result. */
    public static void launchGetContents(String mimeType, SelectContentListener listener) { l = listener; }
}
