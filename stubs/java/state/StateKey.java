// Stand-in for a Jetpack Compose CompositionLocal key (Compose UI is not in the build).
package state;

public final class StateKey {
}
