// Stand-in for GMS telemetry logging client (common.internal.service.zao)
package telemetry

import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TelemetryClient(context: android.content.Context, activity: Any?, api: Any?, options: Any?, settings: Any?) {
    /**
     * Finishes at once and sends nothing; the GMS client sends the data to its service.
     */
    fun log(data: TelemetryData): Task<Void?> = Tasks.forResult(null)

    companion object {
        @JvmField
        val api: Any? = null
    }
}
