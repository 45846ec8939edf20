// Stand-in for WorkManager WorkSpec
package models

import work.Constraints
import work.Data

class WorkSpec(
    val id: String,
    val state: Int,
    val workerClassName: String,
    val inputMergerClassName: String?,
    val input: Data?,
    val output: Data?,
    val initialDelay: Long,
    val intervalDuration: Long,
    val flexDuration: Long,
    constraints: Constraints?,
    val runAttemptCount: Int,
    val backoffPolicy: Int,
    val backoffDelayDuration: Long,
    val lastEnqueueTime: Long,
    val minimumRetentionDuration: Long,
    val scheduleRequestedAt: Long,
    val expedited: Boolean,
    val outOfQuotaPolicy: Int,
    val periodCount: Int,
    val generation: Number,
    val nextScheduleTimeOverride: Number,
    val nextScheduleTimeOverrideGeneration: Int,
    mask: Int,
) {
    /**
     * Null becomes Constraints(null) here; WorkManager's WorkSpec defaults to Constraints.NONE
     * instead.
     */
    val constraints = constraints ?: Constraints(null)
}
