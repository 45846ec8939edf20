/*
 * Gives an activity lazily created default SharedPreferences and an editor; the editor's provider
 * reads prefs, so asking for the editor also creates the preferences.
 */
package app.language;

import androidx.fragment.app.FragmentActivity;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.compat.ApiLevelFallback;

public final class PrefsHolder {
    public static final ApiLevelFallback cache = new ApiLevelFallback(16);
    public final FragmentActivity activity;
    public final Lazy editor;
    public final Lazy prefs;

    public PrefsHolder(FragmentActivity activity) {
        this.activity = activity;
        this.prefs = LazyKt.lazy(new PrefsProvider(this, 0));
        this.editor = LazyKt.lazy(new PrefsProvider(this, 1));
    }
}
