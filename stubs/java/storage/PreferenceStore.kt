// Stand-in for an SDK's SharedPreferences store
package storage

class PreferenceStore(val context: android.content.Context, name: String?)
