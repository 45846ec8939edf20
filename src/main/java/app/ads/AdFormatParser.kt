/*
 * Maps an ad-format string to p6_2, with app_open_ad matched case-insensitively.
 */
package app.ads

import ads_mobile_sdk.p6_2

object AdFormatParser {
    fun parseAdFormat(s:String):p6_2{
        return if(s.lowercase() == "app_open_ad") p6_2.APP_OPEN else p6_2.valueOf(s)
    }
}
