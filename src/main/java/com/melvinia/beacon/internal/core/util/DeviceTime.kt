/*
 * Hides how the current local date-time is read behind one method that implementations supply.
 */
package com.melvinia.beacon.internal.core.util

import org.threeten.bp.LocalDateTime

internal interface DeviceTime {
    fun getNow(): LocalDateTime
}
