// Stand-in for Compose's CrossStatus enum.
package app.main

enum class CrossingState { CROSSED, NOT_CROSSED, COLLAPSED }
