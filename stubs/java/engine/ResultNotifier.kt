// Stand-in for a Firebase Auth internal result broadcaster (not served here); notifies nobody.
package engine

object ResultNotifier { @JvmStatic fun notifyResult(context: android.content.Context) {} }
