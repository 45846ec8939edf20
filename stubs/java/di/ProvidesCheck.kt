// Stand-in for Dagger Preconditions.checkNotNullFromProvides
package di

object ProvidesCheck {
    @JvmStatic
    fun checkProvided(value: Any?) {
        // Throws IllegalStateException here, whereas Dagger throws NullPointerException.
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
