// Stand-in for Coil's coil.target.ViewTarget
package imagetarget

interface ViewTarget {
    val view: android.view.View
}
