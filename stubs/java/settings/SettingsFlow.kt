// Stand-in for DataStore settings mapping flow
package settings

class SettingsFlow(source: Any?, kind: Int)
