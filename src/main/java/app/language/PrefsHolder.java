package app.language;

import androidx.fragment.app.q0_2;

import app.dispatch.LazyFactory;

import app.runtime.LazyValue;

import app.compat.ApiLevelFallback;

public final class PrefsHolder {
    public static final ApiLevelFallback cache = new ApiLevelFallback(16);
    public final q0_2 activity;
    public final LazyValue editor;
    public final LazyValue prefs;

    public PrefsHolder(q0_2 activity) {
        this.activity = activity;
        // Both values are built on first use. The editor reads prefs, so asking for the editor
        // also loads the preferences.
        this.prefs = LazyFactory.lazyOf(new PrefsProvider(this, 0));
        this.editor = LazyFactory.lazyOf(new PrefsProvider(this, 1));
    }
}
