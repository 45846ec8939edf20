/*
 * Holds a suggested article's optional id, url and title, each defaulting to null.
 */
package com.melvinia.beacon.model

import ol.o_2

internal data class SerializableSuggestedArticle(
    @o_2(name = "id") val id: String? = null,
    @o_2(name = "url") val url: String? = null,
    @o_2(name = "title") val title: String? = null
)
