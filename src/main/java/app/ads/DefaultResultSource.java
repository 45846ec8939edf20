/*
 * Async load hooks, each taking an async.Resumption. Every default body returns
 * result.Completed.INSTANCE at once without touching its arguments, so an implementer overrides
 * only the hooks it needs.
 */
package app.ads;

public interface DefaultResultSource {
    default Object loadAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default Object loadBannerAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default Object loadRewardedInterstitialAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default Object loadRewardedAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    /**
     * The return type is result.Completed rather than Object, so an override must also return
     * Completed or a subtype.
     */
    default result.Completed loadAdError(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default Object loadOpenAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    /**
     * Unlike most hooks, this one also takes a model.LoadRequest, which the default ignores.
     */
    default Object loadNativeAdError(model.LoadRequest request, async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default result.Completed loadNativeAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default result.Completed loadGenericError(String id, async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    /**
     * Takes two strings besides the continuation, and the default ignores both.
     */
    default result.Completed loadNativeError(String id, String details, async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    /**
     * Also takes model.LoadOptions, which the default ignores, and is narrowed to result.Completed
     * like the other typed hooks.
     */
    default result.Completed loadAdManagerAdError(model.LoadOptions options, async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    default result.Completed loadInterstitialAd(async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }
}
