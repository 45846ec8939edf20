/*
 * Implements several unrelated callback interfaces in one class. The constructor's kind value
 * picks what some methods do: snapping text selection handles, choosing a colour transfer curve,
 * looking up a media extractor constructor, and choosing how a web page is launched. The other
 * methods behave the same for every kind: they build a random UUID hex string, pad a view from
 * window insets, log HTTP lines, and copy Remote Config ad settings into the shared AdConfig state
 * when a task completes. An instance holds no mutable state of its own, so one instance is built
 * for each behaviour wanted.
 */
package app.main

import android.content.Intent
import android.util.Log
import android.view.View

import ads.AdConfig
import androidx.datastore.preferences.protobuf.l_2
import colorspace.ColorSpaceMath
import colorspace.DoubleTransform
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.androidbrowserhelper.trusted.LauncherActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.content.ContextCompat
import idgen.HexDigits
import idgen.IdSupplier
import idgen.RandomHolder
import idgen.RandomSource
import com.google.androidbrowserhelper.trusted.LauncherActivityMetadata
import com.google.androidbrowserhelper.trusted.WebViewFallbackActivity
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import mediaextractor.MediaExtractor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import selection.SelectionState
import selectionsupport.SelectionUtils
import textlayout.Paragraph
import textutil.TextContentHelper

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.UUID

import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

/**
 * resolveSelection, applyOetf, getExtractorConstructor and contextToIdentityString each branch on
 * kind, and a value a method does not list falls into that method's else branch rather than
 * failing.
 */
class AppController(@JvmField val kind: Int) : SelectionAdjuster, OnCompleteListener<Boolean>, OnApplyWindowInsetsListener,
    PurchasesUpdatedListener, IdSupplier, DoubleTransform, HttpLoggingInterceptor.Logger {

    /**
     * Kind 0 snaps the range to word boundaries and kind 1 to characters; any other kind keeps the
     * previous range, moves only the dragged end through updateAnchor, and snaps that end again
     * when the new range would select nothing.
     */
    override fun resolveSelection(selectable: SelectionState): SelectionRange {
        when (kind) {
            0 -> {
                return SelectionUtils.selectWithBoundary(selectable, PdfExportController.wordLevel)
            }
            1 -> {
                return SelectionUtils.selectWithBoundary(selectable, PdfExportController.characterLevel)
            }
            else -> {
                val previous = selectable.previousSelection as SelectionRange?
                var selection: SelectionRange
                // With no earlier range to extend, the adaptive mode starts like kind 0, with word
                // boundaries.
                if (previous == null) {
                    selection = SelectionUtils.selectWithBoundary(selectable, PdfExportController.wordLevel)
                } else {
                    selection = previous
                    val info = selectable.currentInfo as l_2
                    val isStartHandle = selectable.isStartHandle
                    // In both branches replaced ends up holding the dragged handle's old anchor,
                    // so the check below asks whether the drag moved it; for a start-handle drag
                    // the values rotate so start takes the new anchor and newEnd keeps the old
                    // end.
                    var replaced = previous.end
                    var start = previous.start
                    val updated: Anchor
                    val newEnd: Anchor
                    // Only the anchor of the dragged handle is recomputed
                    if (isStartHandle) {
                        updated = SelectionUtils.updateAnchor(selectable, info, start)
                        newEnd = replaced
                        replaced = start
                        start = updated
                    } else {
                        updated = SelectionUtils.updateAnchor(selectable, info, replaced)
                        newEnd = updated
                    }
                    // An unchanged anchor returns previous as it is, so no new range is built
                    // while the drag stays on the same snapped position.
                    if (updated != replaced) {
                        // && binds tighter than ||, so a COLLAPSED status counts as crossed only
                        // when start lies after newEnd; offsets 7 and 4 give crossed, while 4 and
                        // 7 do not.
                        val crossed = selectable.crossStatus() == CrossingState.CROSSED ||
                            selectable.crossStatus() == CrossingState.COLLAPSED && start.offset > newEnd.offset
                        selection = SelectionRange(start, newEnd, crossed)
                        val layoutInfo = selectable.currentInfo as l_2
                        val first = selection.start
                        val last = selection.end
                        // The range selects nothing when both anchors sit at one offset in the
                        // same selectable, or, across selectables, when the later anchor is at
                        // offset 0 and the earlier one is at the end of this paragraph's text;
                        // handlesCrossed decides which anchor is the later one.
                        val needsAdjust = if (first.selectableId == last.selectableId) {
                            first.offset == last.offset
                        } else {
                            val handlesCrossed = selection.handlesCrossed
                            (if (handlesCrossed) first else last).offset == 0 &&
                                (layoutInfo.e as Paragraph).input.text.content.length == (if (handlesCrossed) last else first).offset
                        }
                        if (needsAdjust) {
                            val text = (layoutInfo.e as Paragraph).input.text.content
                            val latest = selectable.previousSelection as SelectionRange?
                            if (latest != null && text.length != 0) {
                                val length = text.length
                                var handlesCrossed = false
                                val startHandle = selectable.isStartHandle
                                val rawOffset = layoutInfo.b
                                // At a text edge only one direction can move the anchor inward: at
                                // offset 0 the start-handle case is marked crossed and the
                                // end-handle case is not, and at the end of the text it is the
                                // reverse.
                                if (rawOffset == 0) {
                                    val offset = TextContentHelper.findFollowingBreak(0, text)
                                    selection = if (startHandle) {
                                        selection.copy(start = SelectionUtils.anchorAt(selection.start, layoutInfo, offset), handlesCrossed = true)
                                    } else {
                                        selection.copy(end = SelectionUtils.anchorAt(selection.end, layoutInfo, offset), handlesCrossed = false)
                                    }
                                } else if (rawOffset == length) {
                                    val offset = TextContentHelper.findPrecedingBreak(length, text)
                                    selection = if (startHandle) {
                                        selection.copy(start = SelectionUtils.anchorAt(selection.start, layoutInfo, offset), handlesCrossed = false)
                                    } else {
                                        selection.copy(end = SelectionUtils.anchorAt(selection.end, layoutInfo, offset), handlesCrossed = true)
                                    }
                                } else {
                                    // Inside the text the crossing of the last recorded range is
                                    // kept; an uncrossed start handle or a crossed end handle (xor
                                    // true) takes findPrecedingBreak, and the other two cases take
                                    // findFollowingBreak.
                                    if (latest.handlesCrossed) {
                                        handlesCrossed = true
                                    }
                                    val offset = if (startHandle xor handlesCrossed) {
                                        TextContentHelper.findPrecedingBreak(rawOffset, text)
                                    } else {
                                        TextContentHelper.findFollowingBreak(rawOffset, text)
                                    }
                                    selection = if (startHandle) {
                                        selection.copy(start = SelectionUtils.anchorAt(selection.start, layoutInfo, offset), handlesCrossed = handlesCrossed)
                                    } else {
                                        selection.copy(end = SelectionUtils.anchorAt(selection.end, layoutInfo, offset), handlesCrossed = handlesCrossed)
                                    }
                                }
                            }
                        }
                    }
                }
                return selection
            }
        }
    }

    /**
     * Kinds 11 and 12 apply the curve to the magnitude and restore the sign with copySign, so
     * negative inputs mirror positive ones; unlisted kinds return the input unchanged.
     */
    override fun applyOetf(value: Double): Double {
        when (kind) {
            11 -> {
                // Below the threshold the curve is linear, so 0.001 gives 0.001 / 0.0773993808,
                // about 0.01292; at and above it, the 1/2.4 power of the magnitude is offset and
                // scaled.
                val magnitude = if (value < 0.0) -value else value
                return Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else magnitude / 0.07739938080495357,
                    value
                )
            }
            12 -> {
                // This is the reverse shape: it is linear below 0.04045, so -0.02 gives about
                // -0.001548 after copySign, and above that it is the 2.4 power of the scaled and
                // offset magnitude.
                val magnitude = if (value < 0.0) -value else value
                return Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else 0.07739938080495357 * magnitude,
                    value
                )
            }
            // Kinds 13 to 16 hand the value to ColorSpaceMath with one of its two parameter sets,
            // in the forward or the inverse direction.
            13 -> {
                return ColorSpaceMath.forwardTransfer(ColorSpaceMath.transferParameters, value)
            }
            14 -> {
                return ColorSpaceMath.inverseTransfer(ColorSpaceMath.transferParameters, value)
            }
            15 -> {
                return ColorSpaceMath.forwardTransferAlt(ColorSpaceMath.altTransferParameters, value)
            }
            16 -> {
                return ColorSpaceMath.inverseTransferAlt(ColorSpaceMath.altTransferParameters, value)
            }
            else -> {
                return value
            }
        }
    }

    override fun log(message: String) {
        // Every HTTP log line goes to Logcat at info level under the tag response, whatever kind
        // is.
        Log.i("response", message)
    }

    /**
     * Looks up the constructor of an optional media3 extractor by reflection.
     * For the FLAC extractor it is null when the native library is not available.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Both lookups go through Class.forName, so they throw when the extension class is absent, and
     * asSubclass throws if it does not extend MediaExtractor; kind 18 returns the one-int FLAC
     * constructor, and every other kind returns the no-argument MidiExtractor constructor.
     */
    fun getExtractorConstructor(): Constructor<*>? {
        val noConstructor: Constructor<*>? = null
        when (kind) {
            18 -> {
                // isAvailable is invoked as a static method with a null receiver, and comparing
                // with true == treats a null or non-Boolean result as false.
                return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    noConstructor
                }
            }
            else -> return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor::class.java)
                .getConstructor()
        }
    }

    /**
     * Opens launchInfo's URI as a Custom Tabs launch (kind 9) or in WebViewFallbackActivity (any
     * other kind), then runs callback on the calling thread once the launch call has returned.
     */
    fun contextToIdentityString(
        activity: LauncherActivity,
        launchInfo: TrustedWebActivityIntentBuilder,
        providerPackage: String?,
        callback: Runnable
    ) {
        when (kind) {
            9 -> {
                val customTabs = launchInfo.buildCustomTabsIntent()
                val intent = customTabs.intent as Intent
                // A null providerPackage leaves the intent unbound, so the system resolves which
                // app handles it.
                if (providerPackage != null) {
                    intent.setPackage(providerPackage)
                }
                // The trusted-web-activity extra is added only when the package manager reports
                // the org.chromium.arc system feature.
                if (activity.packageManager.hasSystemFeature("org.chromium.arc")) {
                    intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
                }
                customTabs.launchUrl(activity, launchInfo.uri)
                callback.run()
            }
            else -> {
                // The bar colours come from resource IDs in the activity metadata and are resolved
                // to colour ints here, so the fallback activity receives ready values.
                val metadata = LauncherActivityMetadata.parse(activity)
                val intent = Intent(activity, WebViewFallbackActivity::class.java)
                intent.putExtra(
                    "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL",
                    launchInfo.uri
                )
                intent.putExtra(
                    "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR",
                    ContextCompat.getColor(activity, metadata.statusBarColorId)
                )
                intent.putExtra(
                    "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR",
                    ContextCompat.getColor(activity, metadata.navigationBarColorId)
                )
                // Extra origins are optional; when present they are copied into an ArrayList
                // because putStringArrayListExtra accepts only that type.
                val origins = metadata.additionalTrustedOrigins
                if (origins != null) {
                    intent.putStringArrayListExtra(
                        "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS",
                        ArrayList<String>(origins)
                    )
                }
                activity.startActivity(intent)
                callback.run()
            }
        }
    }

    // Builds a random version 4 UUID and returns it as 32 hex digits without dashes.
    override fun generateUuid(): Any {
        // The random source is fetched from RandomHolder.current on every call, and 16 bytes
        // supply the 128 bits of one UUID.
        val random = RandomHolder.current.get() as RandomSource
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        // These lines force the high nibble of byte 6 to 4 and the top two bits of byte 8 to 10;
        // for example, byte 8 = 0xFF becomes 0xBF, so byte 8 always lies in 0x80..0xBF.
        bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x40).toByte()
        bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
        var leastBits = 0L
        var mostBits = 0L
        // The bytes are packed big-endian; masking with 0xff stops sign extension, since byte 0x9C
        // as a Long would be -100 with every upper bit set and would overwrite the bits already
        // shifted in.
        for (i in 0 until 8) {
            mostBits = (mostBits shl 8) or (bytes[i].toLong() and 0xffL)
        }
        for (i in 8 until 16) {
            leastBits = (leastBits shl 8) or (bytes[i].toLong() and 0xffL)
        }
        val uuid = UUID(mostBits, leastBits)
        val mostSignificantBits = uuid.mostSignificantBits
        val leastSignificantBits = uuid.leastSignificantBits
        val chars = CharArray(32)
        // writeHex is given the high half, and slots 16 to 31 are filled below from the low half,
        // most significant nibble first, so the result has no dashes.
        HexDigits.writeHex(chars, mostSignificantBits)
        val digits = HexDigits.digits
        // Because byte 8 was forced into 0x80..0xBF, this nibble is always 8 to 11; every index is
        // masked to 0..15, so digits needs 16 entries.
        chars[16] = digits[((leastSignificantBits ushr 60) and 0xfL).toInt()]
        chars[17] = digits[((leastSignificantBits ushr 56) and 0xfL).toInt()]
        chars[18] = digits[((leastSignificantBits ushr 52) and 0xfL).toInt()]
        chars[19] = digits[((leastSignificantBits ushr 48) and 0xfL).toInt()]
        chars[20] = digits[((leastSignificantBits ushr 44) and 0xfL).toInt()]
        chars[21] = digits[((leastSignificantBits ushr 40) and 0xfL).toInt()]
        chars[22] = digits[((leastSignificantBits ushr 36) and 0xfL).toInt()]
        chars[23] = digits[((leastSignificantBits ushr 32) and 0xfL).toInt()]
        chars[24] = digits[((leastSignificantBits ushr 28) and 0xfL).toInt()]
        chars[25] = digits[((leastSignificantBits ushr 24) and 0xfL).toInt()]
        chars[26] = digits[((leastSignificantBits ushr 20) and 0xfL).toInt()]
        chars[27] = digits[((leastSignificantBits ushr 16) and 0xfL).toInt()]
        chars[28] = digits[((leastSignificantBits ushr 12) and 0xfL).toInt()]
        chars[29] = digits[((leastSignificantBits ushr 8) and 0xfL).toInt()]
        chars[30] = digits[((leastSignificantBits ushr 4) and 0xfL).toInt()]
        chars[31] = digits[(leastSignificantBits and 0xfL).toInt()]
        return String(chars)
    }

    /**
     * Every kind replaces the view's padding with the insets for type mask 519 and returns
     * windowInsets unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            4 -> {
                val insets = windowInsets.getInsets(519)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            else -> {
                val insets = windowInsets.getInsets(519)
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
        }
    }

    /**
     * On success this copies Remote Config values into AdConfig; on failure it only logs, and
     * AdConfig keeps its previous values.
     */
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val adsControl = FirebaseRemoteConfig.getInstance().getString("ads_control")
            Log.d("RemoteConfigHelper", adsControl)
            // i is used only as the counter of the ad-unit loop further down.
            var i = 0
            try {
                val jSONObject = JSONObject(adsControl)
                Log.d("RemoteConfigHelper", "AdsControl: $jSONObject")

                // adsEnabled is assigned before the arrays are read, so it keeps its new value
                // even if a later key is missing and the catch ends this block.
                AdConfig.adsEnabled = jSONObject.getBoolean("adsEnable")
                Log.d("RemoteConfigHelper", "isAdsEnable: " + AdConfig.adsEnabled)

                // The adsControl array is fetched before the onboarding loop runs, so a missing
                // adsControl key also skips the onboarding setting.
                val adsFormatDataArray = jSONObject.getJSONArray("adsControl")
                val adsFormatDataArray2 = jSONObject.getJSONArray("onBoardingAdsFormat")
                val onBoardingCount = adsFormatDataArray2.length()
                var i1 = 0
                while (i1 < onBoardingCount) {
                    val onBoardingFormat = JSONObject(adsFormatDataArray2[i1].toString())
                    Log.d("RemoteConfigHelper", "OnBoardingAdsFormat:" + ", Inside loop " + onBoardingFormat)
                    // The value is read through toString().toBoolean(), so a JSON true and the
                    // string "true" in any case both count and everything else is false; the loop
                    // keeps overwriting, so with entries a and b both enabled, b wins.
                    if (onBoardingFormat.get("enabled").toString().toBoolean()) {
                        AdConfig.onBoardingAdsFormat = onBoardingFormat.get("type").toString()
                    }
                    i1++
                }

                val adsFormatCount = adsFormatDataArray.length()
                var i2 = 0
                while (i2 < adsFormatCount) {
                    val adsFormatDataObject = JSONObject(adsFormatDataArray[i2].toString())
                    val type = adsFormatDataObject.get("type").toString()
                    val enabled = adsFormatDataObject.get("enabled").toString().toBoolean()
                    // A missing type, enabled or adLogic key throws here and stops the loop, so
                    // entries after a bad one are not applied while earlier ones already were.
                    val adLogic = adsFormatDataObject.getJSONArray("adLogic")
                    Log.d("RemoteConfigHelper", "AdsFormatData:" + ", Inside loop " + adsFormatDataObject)
                    AdConfig.applyAdConfig(type, enabled, adLogic)
                    i2++
                }
            } catch (e: Exception) {
                // Each parse block has its own catch, so a malformed ads_control still lets the
                // ad-unit IDs and the flags below be read.
                FirebaseCrashlytics.getInstance().log(e.message!!)
                Log.e("AdsControlError", e.toString())
            }

            val adMobAdsUnitIDs = FirebaseRemoteConfig.getInstance().getString("adMobADsUnits")
            Log.d("ADS_UNIT_TAG", "adMobAdsUnitIDs from firebase: $adMobAdsUnitIDs")
            try {
                // Remote Config returns an empty string for an unset key, so that case is only
                // logged and no parsing is tried.
                if (adMobAdsUnitIDs.isEmpty()) {
                    Log.d("ADS_UNIT_TAG", "adMobAdsUnitIDs is null or empty}")
                } else {
                    val jSONObject = JSONObject(adMobAdsUnitIDs)
                    Log.d("ADS_UNIT_TAG", "adMobAdsData: $jSONObject")

                    val adUnitsData = jSONObject.getJSONArray("adsUnitData")
                    Log.d("ADS_UNIT_TAG", "adMobAds: $adUnitsData")

                    val adUnitsCount = adUnitsData.length()
                    while (i < adUnitsCount) {
                        val adMobAds = JSONObject(adUnitsData[i].toString())
                        Log.d("ADS_UNIT_TAG", "AdMobAds:" + ", Inside loop " + adMobAds)
                        val type = adMobAds.get("type").toString()
                        val placementsData = adMobAds.getJSONObject("placements")
                        Log.d("ADS_UNIT_TAG", "placementsData:" + ", Inside loop " + adMobAds)
                        // Each entry's type and its whole placements object are passed on
                        // together, in array order.
                        AdConfig.applyAdUnitIds(type, placementsData)
                        i++
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message!!)
                Log.e("ADS_UNIT_TAG", e.toString())
            }

            // These three flags are read outside both try blocks, so they are applied even when
            // the JSON parsing above has failed.
            AdConfig.useDefaultBannerAdUnitEverywhere =
                FirebaseRemoteConfig.getInstance().getBoolean("useDefaultBannerAdUnitEverywhere")
            AdConfig.showRestoreButton = FirebaseRemoteConfig.getInstance().getBoolean("showRestoreButton")
            AdConfig.showOnlineUnOwnedConversionTools =
                FirebaseRemoteConfig.getInstance().getBoolean("showOnlineUnOwnedConversionTools")

            Log.d("RemoteConfigHelper", "initializeRemoteConfig: Successful.")
        } else {
            Log.d("RemoteConfigHelper", "initializeRemoteConfig: Failed.")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    }
}
