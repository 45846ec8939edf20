// Stand-in for Firebase Remote Config's ConfigContainer.
package app.cache

import org.json.JSONObject

class StoredConfig(@JvmField val json: JSONObject) {
    companion object {
        @JvmStatic fun fromJson(json: JSONObject): StoredConfig = StoredConfig(json)
    }
}
