// Stand-in for DataStore-backed settings store
package settings

class SettingsStore(val data: Any?)
