/*
 * Holds a rating's integer code and optional comments under the names "code" and "comments".
 */
package com.melvinia.beacon.internal.data.remote.chat

import androidx.annotation.Keep

import ol.o_2

@Keep
internal data class ChatRatingRequestBodyApi(
    @o_2(name = "comments")
    val comments: String?,
    @o_2(name = "code")
    val code: Int
)
