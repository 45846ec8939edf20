// Stand-in for WorkManager's WorkDatabase (preference DAO only).
package androidx.work.impl

import app.model.Preference

open class WorkDatabase {
    fun r(): Prefs = Prefs()

    class Prefs {
        fun M(key: String): Long? = null
        fun N(preference: Preference) {}
    }
}
