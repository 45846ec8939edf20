/*
 * Strips events whose names were marked deprecated in the app's settings JSON from outgoing event
 * lists. loadDeprecatedEvents fills deprecatedEvents and deprecatedParams from that JSON.
 * filterEvents removes matches only while isFilteringEnabled is true, so it finds nothing before a
 * load has run. Both return at once when WeakBelveRa reports the class as guarded.
 */
package analytics.events

import app.collection.AppContextProvider
import app.dispatch.AppEvent
import belvera.WeakBelveRa
import org.json.JSONObject
import shared.ScaleCalculator
import shared.SettingsRepository

object DeprecatedEventFilter {
    @JvmField
    val deprecatedParams = ArrayList<DeprecatedParam>()

    @JvmField
    val deprecatedEvents = HashSet<String>()

    @JvmField
    var isFilteringEnabled = false

    @JvmStatic
    fun filterEvents(list: ArrayList<AppEvent>) {
        if (WeakBelveRa.isGuarded(DeprecatedEventFilter::class.java)) return
        try {
            if (!isFilteringEnabled) return
            // Iterator removal edits the caller's list in place without raising a
            // ConcurrentModificationException.
            val it = list.iterator()
            while (it.hasNext()) {
                val appEvent = it.next()
                if (deprecatedEvents.contains(appEvent.eventName)) {
                    it.remove()
                }
            }
        } catch (th: Throwable) {
            WeakBelveRa.reportCrash(th, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (WeakBelveRa.isGuarded(this)) return
        try {
            val settings = SettingsRepository.loadSettings(AppContextProvider.getApplicationId(), false)
            if (settings == null) return
            val json = settings.json
            if (json == null || json.length <= 0) return
            val json1 = JSONObject(json)
            // Cleared only after the JSON parses, so malformed text keeps the earlier entries;
            // deprecatedEvents is never cleared and keeps names across loads.
            deprecatedParams.clear()
            val it = json1.keys()
            while (it.hasNext()) {
                val str = it.next() as String
                // optJSONObject returns null when the value is not an object, so that key is
                // skipped.
                val jSONObject = json1.optJSONObject(str)
                if (jSONObject != null) {
                    // For {"old":{"is_deprecated_event":true},"buy":{"deprecated_param":["sku"]}},
                    // old joins the name set and buy becomes an entry with params [sku]; an object
                    // without that array gets an empty list.
                    if (jSONObject.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(str)
                    } else {
                        val jSONArray = jSONObject.optJSONArray("deprecated_param")
                        val arrayList = ArrayList<Any?>()
                        val deprecatedParam = DeprecatedParam()
                        deprecatedParam.name = (str)
                        deprecatedParam.params = (arrayList)
                        if (jSONArray != null) {
                            deprecatedParam.params = (ScaleCalculator.toList(jSONArray))
                        }
                        deprecatedParams.add(deprecatedParam)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            // JSON parse errors are Exceptions and end the load silently; only other throwables
            // reach this report.
            WeakBelveRa.reportCrash(th, this)
        }
    }
}
