package banner

/** Log tag of the banner ads. */
object BannerAdManager {
    const val tag = "BannerAdManager"
}
