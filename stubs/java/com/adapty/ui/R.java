// Stand-in for the Adapty UI SDK resource class (not served here); holds only the media3 resource names the merged
// ViewActionListener reads through it.
package com.adapty.ui;

public final class R {
    public static final class string {
        public static final int exo_track_selection_auto = 0x7f990001;
    }

    public static final class id {
        public static final int exo_overflow_show = 0x7f990002;
        public static final int exo_overflow_hide = 0x7f990003;
    }
}
