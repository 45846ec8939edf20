// Stand-in for Crashlytics' DefaultSettingsSpiCall.
package app.services

import app.request.SettingsRequest
import app.ui.binding.HttpGetRequest

open class ItemSelectHandler {
    @JvmField var delegate: Any? = null

    /**
     * Always null here, while Crashlytics parses a successful response's JSON body.
     */
    fun parseResponse(response: Any?): Any? = null

    companion object {
        @JvmStatic fun queryParamsFor(request: SettingsRequest): Map<String, String> = emptyMap()
        @JvmStatic fun applyHeadersTo(request: HttpGetRequest, settings: SettingsRequest) {}
    }
}
