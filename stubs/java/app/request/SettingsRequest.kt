// Stand-in for Crashlytics' SettingsRequest.
package app.request

open class SettingsRequest
