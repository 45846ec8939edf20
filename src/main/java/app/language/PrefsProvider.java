/*
 * Function0 used by PrefsHolder's lazy fields to build either the SharedPreferences file named
 * default or its editor, starting from the holder's activity.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public final class PrefsProvider implements Function0 {
    public final int kind;
    public final PrefsHolder holder;

    public PrefsProvider(PrefsHolder prefsHolder, int kind) {
        this.kind = kind;
        this.holder = prefsHolder;
    }

    @Override
    public final Object invoke() {
        SharedPreferences.Editor edit;
        // Kind 0 supplies the preferences, any other kind their editor.
        switch (this.kind) {
            case 0:
                Context context = this.holder.activity;
                // A null activity or null application context yields null rather than an
                // exception.
                Context applicationContext = context != null ? context.getApplicationContext() : null;
                if (applicationContext != null) {
                    // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
                    return applicationContext.getSharedPreferences("default", 0);
                }
                return null;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) this.holder.prefs.getValue();
                // Null preferences become a null editor, so users of the editor lazy must check
                // for null.
                if (sharedPreferences != null) {
                    edit = sharedPreferences.edit();
                } else {
                    edit = null;
                }
                return edit;
        }
    }
}
