/*
 * Runs one of two jobs picked by kind. Kind 0 loads the raw resource numbered argument through
 * FontListAdapter with the context of the LottieAnimationView target, and passes a cache key only
 * while the view's j flag is true. Any other kind treats argument as the top of an id range and
 * hands out the next id from a counter kept in the preference table of the WorkDatabase held by
 * the TaggedHolder target.
 */
package app.billing

import androidx.work.impl.WorkDatabase

import com.airbnb.lottie.LottieAnimationView

import java.util.concurrent.Callable

import firebase.ui.TaggedHolder
import app.work.model.Preference

class MultiTaskCallable(
    private val argument: Int, private val kind: Int, private val target: Any
) : Callable<Any?> {

    private companion object {
        const val KIND_MAXUSED = 0
        const val PREF_NEXT_JOB_SCHEDULER_ID = "next_job_scheduler_id"
    }

    override fun call(): Any? = when (kind) {
        KIND_MAXUSED -> {
            val lv = target as LottieAnimationView
            if (lv.j) {
                val ctx = lv.context
                val name = FontListAdapter.rawResCacheKey(argument, ctx)
                FontListAdapter.fromRawResSync(ctx, name, argument)
            } else {
                val ctx = lv.context
                FontListAdapter.fromRawResSync(ctx, null, argument)
            }
        }

        else -> {
            // Returns the stored id and advances the counter; an id outside 0..argument resets it
            val holder = target as TaggedHolder
            val db = holder.value as WorkDatabase
            val query = db.preferenceDao().getLongValue(PREF_NEXT_JOB_SCHEDULER_ID)
            // A missing stored value counts as 0.
            val nextId = query?.toInt() ?: 0

            val maxId = Int.MAX_VALUE
            // Wraps to 0 instead of overflowing; with a stored 5 the counter becomes 6 and 5 is
            // returned.
            val following = if (nextId == maxId) 0 else nextId + 1
            db.preferenceDao().insertPreference(Preference(PREF_NEXT_JOB_SCHEDULER_ID, following.toLong()))

            if (nextId in 0..argument) {
                nextId
            } else {
                // Replaces the value written above, so after this call hands out 0 the next one
                // gets 1; for example argument 10 with a stored 12 returns 0 and leaves 1.
                db.preferenceDao().insertPreference(Preference(PREF_NEXT_JOB_SCHEDULER_ID, 1L))
                0
            }
        }
    }
}
