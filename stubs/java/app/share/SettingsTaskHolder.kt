// Stand-in for the Crashlytics settings-fetch task holder (the code's short name app.share.EditorPopupHost is taken by the share DAO).
package app.share

open class SettingsTaskHolder {
    @JvmField var content: Any? = null
}
