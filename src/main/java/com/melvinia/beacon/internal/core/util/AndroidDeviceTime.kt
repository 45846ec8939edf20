/*
 * Supplies the current local date-time from the device clock in its default time zone, using
 * ThreeTen.
 */
package com.melvinia.beacon.internal.core.util

import org.threeten.bp.LocalDateTime

internal class AndroidDeviceTime : DeviceTime {
    override fun getNow(): LocalDateTime =
        LocalDateTime.now()
}
