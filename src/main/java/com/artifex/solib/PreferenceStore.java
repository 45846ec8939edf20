/*
 * Session-keyed string preference storage. getStorageObject returns an opaque handle that every
 * other method takes as its first argument.
 */
package com.artifex.solib;

import android.content.Context;

import java.util.Map;

public interface PreferenceStore
{
    public Object getStorageObject(Context context, String sessionID);

    public String getStringPreference(Object obj, String key, String defVal);

    public Map getAllStringPreferences(Object obj);
    
    public void setStringPreference(Object obj, String key, String value);

    public void removePreference(Object obj, String key);
}
