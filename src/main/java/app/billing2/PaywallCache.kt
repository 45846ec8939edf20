package app.billing2

/** The paywall placements the app shows; each is queued for preloading while the user is not premium. */
object PaywallCache {
    val placements = listOf(
        IdWithPriority("splash_android_v1", 0),
        IdWithPriority("crown_android_v1", 1),
        IdWithPriority("premium_profile_v1", 2),
        IdWithPriority("pending_purchase_home_banner_v1", 3)
    )
}
