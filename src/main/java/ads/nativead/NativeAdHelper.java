package ads.nativead;

import ads_mobile_sdk.ct1;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ads.AdConfig;
import app.analytics.AnalyticsHelper;
import app.billing2.PremiumStatus;
import app.dispatch.ComposeUtils;

import dh.AdChoicesPlacement;
import dh.AdObject;
import dh.NativeAdOptions;

import ea.ColorUtils;

import ep.EmptyValues;
import ep.ListUtils;

import eq.CoroutineBuilders;
import eq.Job;
import eq.LaunchedJob;

import fc.NativeAdCallback;

import ip.Continuation;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import jq.IoDispatcherHolder;

import kh.AdLoader;
import kh.AdRequestParams;
import kh.AdStatus;
import kh.AdType;

public final class NativeAdHelper {
    public static ct1 nativeAd;
    public static int retryCount;
    public static LaunchedJob loadJob;
    public static boolean isLoading;

    public static final void retryLoadNativeAd(Context activity) {
        // retryCount is static and is not reset here, so at most three retries run per process.
        if (retryCount < 3) {
            int i = retryCount + 1;
            retryCount = i;
            Job job = loadJob;
            if (job != null) {
                // Cancels any pending attempt so only one delayed preload is ever queued.
                job.cancel((CancellationException) null);
            }
            loadJob = CoroutineBuilders.launch(CoroutineBuilders.createScope(ColorUtils.plus(CoroutineBuilders.supervisorJob(), IoDispatcherHolder.dispatcher)), null, null, new DelayedPreloadCoroutine(activity, (Continuation) null), 3);
            return;
        }
        Log.d("NativeAdHelper", "Native Ad failed after 3 retries");
    }

    public static void preloadNativeAd(Context context) {
        // The previous ad is destroyed first, even when the checks below skip a new load.
        AdObject previousAd = nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        AnalyticsHelper.logEvent("event_ad_show_native_ad_preload_called", null);
        // Skips loading with no context, when ads or native ads are off, or for premium users.
        if (context != null && AdConfig.adsEnabled && AdConfig.nativeAdsEnabled && !(Boolean) PremiumStatus.isPremium.getValue()) {
            NativeAdOptions nativeAdOptions = new NativeAdOptions();
            String adUnitId = AdConfig.nativeAdUnitId;
            List adTypes = ComposeUtils.listOf(AdType.NATIVE);
            LinkedHashSet linkedSet = new LinkedHashSet<>();
            LinkedHashMap linkedMap = new LinkedHashMap<>();
            Bundle extras = new Bundle();
            HashSet hashSet = new HashSet<>();
            HashSet hashSet2 = new HashSet<>();
            LinkedHashMap linkedMap2 = new LinkedHashMap<>();
            EmptyValues empty = EmptyValues.INSTANCE;
            AdStatus status = AdStatus.UNKNOWN;
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
            List adTypeList = ListUtils.toList(adTypes);
            // Requests NATIVE ads only, with AdChoices at the top right and all other collections
            // empty.
            AdLoader.load(new AdRequestParams(adUnitId, linkedSet, linkedMap, extras, hashSet, hashSet2, linkedMap2, adTypeList, empty, status, placement, nativeAdOptions, empty),
                    new NativeAdCallback(context, false));
        }
    }
}
