// Stand-in for Dagger's Preconditions.checkNotNullFromProvides.
package inject

object NullChecks { @JvmStatic fun <T> requireProvided(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method") }
