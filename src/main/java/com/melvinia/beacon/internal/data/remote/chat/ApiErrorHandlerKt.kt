/*
 * Returns b on success and otherwise throws ChatApiThrowable built by ApiErrorHandler.
 */
@file:JvmName("ApiErrorHandlerKt")

package com.melvinia.beacon.internal.data.remote.chat

import mv.t0_2

@Throws(ChatApiThrowable::class)
internal fun <T> t0_2<T>.getOrThrow(): T {
    if (a.isSuccessful) {
        // Status 204 returns Unit without reading b.
        return if (a.code == 204) {
            Unit as T
        } else {
            // A success with null b still throws.
            b ?: throw ChatApiThrowable(ApiErrorHandler.parseError(this))
        }
    } else {
        throw ChatApiThrowable(ApiErrorHandler.parseError(this))
    }
}
