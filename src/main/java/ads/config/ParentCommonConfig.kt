/*
 * Holds no-fill URLs, a refresh interval in seconds, a query id and extra response info, each
 * tagged with a snake_case alternate name.
 */
package ads.config

import app.annotations.AlternateNames
import json.ParameterMap

data class ParentCommonConfig(
    @field:AlternateNames("nofill_urls")
    val noFillUrls: List<String>,

    @field:AlternateNames("refresh_interval")
    val refreshIntervalInSeconds: Long,

    @field:AlternateNames("gws_query_id")
    val gwsQueryId: String,

    @field:AlternateNames("response_info_extras")
    val responseInfoExtras: ParameterMap,
)
