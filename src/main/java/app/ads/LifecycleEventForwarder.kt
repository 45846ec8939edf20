/*
 * Fans each activity lifecycle callback out to every registered observer. For each map entry it
 * builds an event holding the callback name plus that entry's key and value, then launches a
 * ForwardBlock for it in the shared scope. All eight methods follow this pattern and differ only
 * in the event type and name. Launches do not wait, so a method can return before observers have
 * handled its events; an empty observer map launches nothing.
 */
package app.ads

import ads_mobile_sdk.BaseEventForwarder
import ads_mobile_sdk.CreateEvent
import ads_mobile_sdk.DestroyEvent
import ads_mobile_sdk.ForwardBlock
import ads_mobile_sdk.PauseEvent
import ads_mobile_sdk.RestartEvent
import ads_mobile_sdk.ResumeEvent
import ads_mobile_sdk.StartEvent
import ads_mobile_sdk.StopEvent
import ads_mobile_sdk.UserLeaveHintEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LifecycleEventForwarder(scope: CoroutineScope, observers: Map<*, *>) : BaseEventForwarder(scope, observers), LifecycleListener {
    override fun forwardOnStop() {
        // The loop walks the map's own entry set rather than a copy, one iteration per observer.
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // With two observers, two separate StopEvents are built, each carrying its own key
                // and value.
                val event = StopEvent("onStop", key, value, null)
                // EmptyCoroutineContext adds nothing, so each coroutine uses the scope's
                // dispatcher and job as they are.
                val context = EmptyCoroutineContext
                // launch returns at once, so observers may still be running after forwardOnStop
                // returns.
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }
    override fun forwardOnStart() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // Same pattern as forwardOnStop, using StartEvent and the name onStart.
                val event = StartEvent("onStart", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }

    override fun forwardOnUserLeaveHint() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // Same pattern, using UserLeaveHintEvent and the name onUserLeaveHint.
                val event = UserLeaveHintEvent("onUserLeaveHint", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }
    
    override fun forwardOnRestart() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // Same pattern, using RestartEvent and the name onRestart.
                val event = RestartEvent("onRestart", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }
    override fun forwardOnCreate() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // Same pattern, using CreateEvent and the name onCreate.
                val event = CreateEvent("onCreate", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }

    override fun onDestroy() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // The events still launch into the shared scope; if that scope is already
                // cancelled, the launched coroutines are cancelled too.
                val event = DestroyEvent("onDestroy", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }

    override fun onPause() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // Same pattern, using PauseEvent and the name onPause.
                val event = PauseEvent("onPause", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }

    override fun onResume() {
        val entries = this.observers.entries.iterator()
        while (entries.hasNext()) {
            entries.next().let {
                val key = it.key
                val value = it.value
                val scope = this.scope
                // Same pattern, using ResumeEvent and the name onResume.
                val event = ResumeEvent("onResume", key, value, null)
                val context = EmptyCoroutineContext
                scope.launch(context, block = ForwardBlock(event, null))
            }
        }
    }
}
