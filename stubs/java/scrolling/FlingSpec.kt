// Stand-in for Compose FlingCalculator
package scrolling

class FlingSpec(kind: Int) {
    var friction = 0f
    var physicalCoefficient = 0f
}
