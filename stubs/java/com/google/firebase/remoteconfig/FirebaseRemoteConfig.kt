// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): nothing is fetched,
// so every value is a default (the Map defaults given, else "" / false / 0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = this
        fun build() = FirebaseRemoteConfigSettings()
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any?>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)
    /**
     * Resource defaults are ignored, so their keys read as empty, false or 0.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = Tasks.forResult(null)
    fun setDefaultsAsync(values: Map<String, Any?>): Task<Void?> { defaults.putAll(values); return Tasks.forResult(null) }
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)
    fun getString(key: String): String = defaults[key]?.toString() ?: ""
    fun getBoolean(key: String): Boolean = defaults[key]?.toString()?.toBoolean() ?: false
    fun getLong(key: String): Long = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
