/*
 * Immutable ad configuration in which each field is tagged with a snake_case alternate name
 * through AlternateNames. Most values are URL lists grouped by event, such as click, impression,
 * fill and video start, reward and completion.
 */
package ads.config

import android.os.Bundle
import app.annotations.AlternateNames
import json.ParameterMap

/**
 * All parameters are required except rewardsBundles. It is the only var and is nullable,
 * defaulting to an empty list, so callers can omit it or replace it after construction.
 */
data class ParentAdConfig(                                             // data class auto-generates equals, hashCode, toString and copy
    @field:AlternateNames("initial_ad_unit_id")
    val innerAdUnitId: String,

    @field:AlternateNames("ad_source_name")
    val adSourceName: String,

    @field:AlternateNames("click_urls")
    val clickUrls: List<String>,

    @field:AlternateNames("imp_urls")
    val impressionUrls: List<String>,

    @field:AlternateNames("manual_tracking_urls")
    val manualTrackingUrls: List<String>,

    @field:AlternateNames("fill_urls")
    val fillUrls: List<String>,

    @field:AlternateNames("video_start_urls")
    val videoStartUrls: List<String>,

    @field:AlternateNames("video_reward_urls")
    val videoRewardsUrls: List<String>,

    @field:AlternateNames("video_complete_urls")
    val videoCompleteUrls: List<String>,

    @field:AlternateNames("is_closable_area_disabled")
    val isClosableAreaDisabled: Boolean,

    @field:AlternateNames("recursive_request_parameters")
    val recursiveRequestParameters: ParameterMap,

    @field:AlternateNames("is_analytics_logging_enabled")
    val isAnalyticsLoggingEnabled: Boolean,

    @field:AlternateNames("rewards")
    var rewardsBundles: List<Bundle>? = emptyList(),
)
