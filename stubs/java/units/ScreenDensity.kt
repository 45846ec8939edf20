// Stand-in for Compose Density
package units

interface ScreenDensity {
    fun density(): Float
}
