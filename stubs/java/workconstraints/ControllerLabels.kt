// Stand-in for WorkManager controller name lambda
package workconstraints

object ControllerLabels {
    val simpleName: (Any?) -> CharSequence = { it?.javaClass?.simpleName ?: "" }
}
