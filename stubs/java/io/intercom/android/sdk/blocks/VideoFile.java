// Stand-in for an internal of the Intercom Android SDK (not rebuilt here): the click handler the app's dispatcher calls.
package io.intercom.android.sdk.blocks;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public final class VideoFile {
    public static void a(ImageView thumbnail, WebView player, String url, View view) {
    }
}
