// Stand-in for WorkManager WorkRequest
package work

class WorkRequest(val id: java.util.UUID, val workSpec: models.WorkSpec, val tags: Set<String?>) {
    val workSpecId: String get() = workSpec.id
}
