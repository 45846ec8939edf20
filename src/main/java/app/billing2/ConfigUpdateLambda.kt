/*
 * Calls value.e with PreferenceKeys.valueKey and whatever ref holds when run executes.
 */
package app.billing2

import kotlin.jvm.internal.Ref

class ConfigUpdateLambda(private val ref: Ref.ObjectRef<Any?>) {
    suspend fun run(value: g5.b_2) {
        value.e(PreferenceKeys.valueKey, ref.element)
    }
}
