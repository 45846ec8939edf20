/*
 * Turns a call's t0_2 into an ErrorApi. A parsed body is used when isValid accepts it; otherwise
 * the code and message of response.a are used, and a fixed status-0 error is returned when there
 * is no response at all.
 */
package com.melvinia.beacon.internal.data.remote.chat

import json.JsonParserFactory
import logging.LoggerHolder
import mv.t0_2

internal object ApiErrorHandler {
    private val unknownErrorApi = ErrorApi(0, "Unknown error")
    private val invalidErrorApi = ErrorApi(0, null)

    private val parser = JsonParserFactory.create(ErrorApi::class.java)

    fun parseError(response: t0_2<*>?): ErrorApi {
        if (response != null) {
            try {
                // A null c is parsed as "{}", and a null parse result becomes invalidErrorApi, so
                // both cases fall through to the status-line fallback.
                val errorApi = parser.parse(response.c?.string() ?: "{}") ?: invalidErrorApi
                if (errorApi.isValid()) {
                    return errorApi
                }
            } catch (e: Exception) {
                LoggerHolder.logger.log()
            }
            // Fall back to the HTTP status line when the body holds no usable error
            return ErrorApi(response.a.code, response.a.message)
        }

        return unknownErrorApi
    }
}
