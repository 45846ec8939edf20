// Stand-in for WorkManager's Preference entity.
package app.model

class Preference(@JvmField val key: String, @JvmField val value: Long?)
