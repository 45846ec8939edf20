// Stand-in for Material's package-private DateFormatTextWatcher and UtcDates (obfuscated v_2 / z_2), not reachable from app code.
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar

open class v_2(@JvmField val a: TextInputLayout, @JvmField val c: DateFormat, @JvmField val j: TextInputLayout, @JvmField val i: Callback) {
    interface Callback { fun a() }
}

object z_2 { @JvmStatic fun d(): Calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")) }
