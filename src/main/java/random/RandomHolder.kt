/*
 * Serves the Random that randomStore's get returns, cast to Random.
 */
package random

import com.google.android.gms.common.api.internal.d1_2
import java.util.Random

internal class RandomHolder : JavaRandomBase() {
    val randomStore: d1_2 = d1_2(8)

    override fun getRandom(): Random = randomStore.get() as Random
}
