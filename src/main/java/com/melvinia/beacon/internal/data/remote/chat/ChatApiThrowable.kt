/*
 * Wraps an ErrorApi as a Throwable and classifies it by HTTP status. Status 0 is what
 * ApiErrorHandler returns when there was no response at all.
 */
package com.melvinia.beacon.internal.data.remote.chat

internal class ChatApiThrowable(val error: ErrorApi) : Throwable() {
    val isUnauthorized get() = error.status == 401
    val isMissing get() = error.status == 404
    val isForbidden get() = error.status == 403
    val isBadRequest get() = error.status == 400
    val isUnprocessableEntityError get() = error.status == 422
    val isConflict get() = error.status == 409
    val isServer get() = error.status == 500
    val isUnknown get() = error.status == 0
    val isTooManyRequests get() = error.status == 429

    override fun toString(): String {
        return "##### $error #####"
    }
}
