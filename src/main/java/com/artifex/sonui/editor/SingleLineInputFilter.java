/*
 * Input filter that strips newline characters from inserted text so the field stays on one line.
 */
package com.artifex.sonui.editor;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public final class SingleLineInputFilter implements InputFilter {

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sourceBuffer = new StringBuilder(end - start);
        // Stays true as long as no newline has been seen.
        boolean z = true;
        for (int i = start; i < end; i++) {
            char fchar = source.charAt(i);
            if (fchar != '\n') {
                sourceBuffer.append(fchar);
            } else {
                z = false;
            }
        }
        if (z) {
            // Null tells the framework to accept the source unchanged, which avoids a copy when
            // nothing was removed.
            return null;
        }
        // Spans from Spanned input are copied onto the filtered text. Example: "ab\ncd" becomes
        // "abcd".
        if (source instanceof Spanned) {
            SpannableString spannableString = new SpannableString(sourceBuffer);
            TextUtils.copySpansFrom((Spanned) source, start, sourceBuffer.length(), null, spannableString, 0);
            return spannableString;
        }
        return sourceBuffer;
    }
}
