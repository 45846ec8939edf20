/*
 * Preloads one native ad into shared static state and schedules a limited number of retries.
 * preloadNativeAd destroys any ad held in nativeAd and logs a call event. Only when a context is
 * given, ads and native ads are enabled and the user is not premium does it send a native-only
 * request, whose result goes to NativeAdCallback. retryLoadNativeAd counts attempts in retryCount
 * and keeps at most one pending background job, running delayedPreload, in loadJob.
 */
package ads.nativead;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ads.AdConfig;
import app.analytics.AnalyticsHelper;
import app.billing2.PremiumStatus;
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;
import com.google.android.libraries.ads.mobile.sdk.nativead.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaAspectRatio;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import fc.NativeAdCallback;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;


public final class NativeAdHelper {
    public static NativeAd nativeAd;
    public static int retryCount;
    public static Job loadJob;
    public static boolean isPreloaded;

    public static final void retryLoadNativeAd(Context activity) {
        // Only three retries are allowed: retryCount values 0, 1 and 2 pass and become 1, 2 and 3,
        // after which every call just logs.
        if (retryCount < 3) {
            int i = retryCount + 1;
            retryCount = i;
            Job job = loadJob;
            // Cancelling the previous job first keeps at most one delayed preload pending when
            // retries arrive quickly.
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            // Each retry gets a fresh scope backed by a SupervisorJob on the IO dispatcher; the
            // returned Job is kept so the next retry can cancel it.
            loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedPreloadCoroutineKt.delayedPreload(activity, continuation));
            return;
        }
        Log.d("NativeAdHelper", "Native Ad failed after 3 retries");
    }

    public static void preloadNativeAd(Context context) {
        NativeAd previousAd = nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        AnalyticsHelper.logEvent("event_ad_show_native_ad_preload_called", null);
        // The destroy above runs before these checks, so an old ad is released even when the
        // request is then skipped.
        if (context != null && AdConfig.INSTANCE.getAdsEnabled() && AdConfig.INSTANCE.getNativeEnabled() && !(Boolean) PremiumStatus.isPremium.getValue()) {
            VideoOptions nativeAdOptions = new VideoOptions();
            String adUnitId = AdConfig.nativeAdUnit;
            List adTypes = CollectionsKt.listOf(NativeAd.NativeAdType.NATIVE);
            LinkedHashSet linkedSet = new LinkedHashSet<>();
            LinkedHashMap linkedMap = new LinkedHashMap<>();
            Bundle extras = new Bundle();
            HashSet hashSet = new HashSet<>();
            HashSet hashSet2 = new HashSet<>();
            LinkedHashMap linkedMap2 = new LinkedHashMap<>();
            java.util.Map empty = MapsKt.emptyMap();
            MediaAspectRatio status = MediaAspectRatio.UNKNOWN;
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
            List adTypeList = CollectionsKt.toList(adTypes);
            // Only the native ad type is requested, with an unknown media aspect ratio, AdChoices
            // at top right and default video options; the collection arguments start empty.
            NativeAdLoader.load(new NativeAdRequest(adUnitId, linkedSet, linkedMap, extras, hashSet, hashSet2, linkedMap2, adTypeList, empty, status, placement, nativeAdOptions, empty),
                    new NativeAdCallback(context, false));
        }
    }
}
