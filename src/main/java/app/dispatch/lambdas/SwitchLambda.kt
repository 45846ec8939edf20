/*
 * Implements many small one-argument callbacks in a single class: the caseId fixed at construction
 * picks the branch of invoke, and first and second hold the objects that branch casts to its
 * expected types. Each branch casts p1, first and second unconditionally, so a caseId paired with
 * captured values of the wrong types throws ClassCastException when invoked, not when built. Most
 * branches act only through side effects and return d0_2.a. The rest return what their caller
 * consumes: a description string, a Boolean "handled" flag, a navigation entry or null, or an m0_2
 * or g1_2 object built from the captured values.
 */
package app.dispatch.lambdas

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.Modifier
import androidx.fragment.app.i0_2
import b3.k0_2
import c0.d2_2
import c0.m0_2
import dp.d0_2
import eq.n0_2
import f1.a1
import f1.g0_2
import f1.k1_2
import f1.y2_2
import g3.w_2
import j0.x1_2
import java.util.ArrayList
import java.util.concurrent.CancellationException
import k2.x_2
import k8.a0_2
import k8.h0_2
import k8.s0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import m0.g1_2
import p8.e0_2
import q2.z1_2
import q4.l0_2
import q4.u0_2
import r2.b2_2
import r2.r0_2
import r2.s1_2
import r2.t3_2
import r2.u3_2
import r2.z0
import r2.z_2
import s0.c1_2
import s0.e1_2
import s0.h2_2
import s0.i2_2
import s0.o0_2
import s0.x0_2
import app.main.t0_2

/**
 * One-argument function shared by several small callbacks: [caseId] picks the body,
 * [first] and [second] are the values it captured.
 */
class SwitchLambda(
    @JvmField val caseId: Int, @JvmField val first: Any?, @JvmField val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Dispatch depends only on caseId; ids 0 through 28 have their own branch and every other
     * value, negative ones included, falls through to the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val entry = p1 as v_2
                val registry = first as ea.c_2
                val lock = registry.b as i5.b_2
                val key = second as t

                // The put or remove on registry.c runs only while holding registry.b, so
                // concurrent invocations cannot interleave their map updates; an entry whose b is
                // false deletes any mapping stored under the same key.
                synchronized(lock) {
                    if (entry.b) {
                        (registry.c as z.t<Any?, Any?>).put(key, entry)
                    } else {
                        (registry.c as z.t<Any?, Any?>).remove(key)
                    }
                }
                d0_2.a
            }

            1 -> {
                val command = p1 as g3.g_2
                // The " > " marker is chosen by identity (===) against the captured command, not
                // equals, and a null first never matches; the three-space alternative keeps
                // unmarked lines aligned with marked ones.
                val builder = z_2.l(if ((first as g3.g_2?) === command) " > " else "   ")
                // Only the cast is performed here; the captured second value is not otherwise read
                // in this branch.
                second as ea.c_2
                val description: String
                if (command is g3.a_2) {
                    // Only the text length is written into the description, never the text itself;
                    // the helper then receives the builder, command.b and the closing parenthesis.
                    val textBuilder = StringBuilder("CommitTextCommand(text.length=")
                    description = com.google.android.gms.internal.measurement.a_2.g(
                        textBuilder.append(command.a.b.length).append(", newCursorPosition="), command.b, ')'
                    )
                } else if (command is g3.v_2) {
                    val textBuilder = StringBuilder("SetComposingTextCommand(text.length=")
                    description = com.google.android.gms.internal.measurement.a_2.g(
                        textBuilder.append(command.a.b.length).append(", newCursorPosition="), command.b, ')'
                    )
                } else if (command is g3.u_2) {
                    description = command.toString()
                } else if (command is g3.e_2) {
                    description = command.toString()
                } else if (command is g3.f_2) {
                    description = command.toString()
                } else if (command is w_2) {
                    description = command.toString()
                } else if (command is g3.i_2) {
                    description = "FinishComposingTextCommand()"
                } else if (command is g3.d_2) {
                    description = "DeleteAllCommand()"
                } else {
                    // When the class lookup yields null, as it does for anonymous classes, the
                    // placeholder name is used in its place.
                    val className = kotlin.jvm.internal.z_2.a(command.javaClass).c()
                    description = "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                }
                builder.append(description).toString()
            }

            2 -> {
                p1 as g0_2
                val insetsHolder = first as x1_2
                val usageCount = insetsHolder.u
                val view = second as View

                // The listener is installed only while the usage count is zero; with two users,
                // the first call installs it and leaves the count at 1, and the second only raises
                // the count to 2.
                if (usageCount == 0) {
                    // reads the helper's static state before the listener is installed
                    u0_2.a
                    val listener = insetsHolder.v
                    l0_2.l(view, listener)
                    // Insets are requested immediately only for an attached view; a detached view
                    // relies on the attach listener registered right after.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    u0_2.p(view, listener)
                }
                // The count is incremented on every call, including the one that installed the
                // listener, so it always equals the number of invocations so far.
                insetsHolder.u++
                m0_2(4, insetsHolder, view)
            }

            3 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.actionMasked
                val filter = second as x_2

                // Action 0 is the down event. Only that event's handler result is kept, turning
                // true or false into Dispatching or NotDispatching on the captured object; for
                // later events of the gesture the handler runs and its result is discarded.
                if (actionMasked == 0) {
                    val onTouchEvent = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    val dispatchState = if (onTouchEvent.invoke(event) as Boolean) k2.v_2.Dispatching
                    else k2.v_2.NotDispatching
                    (first as ic.x_2).c = dispatchState
                } else {
                    val onTouchEvent = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                }
                d0_2.a
            }

            4 -> {
                val options = p1 as h0_2
                val builder = options.a
                // Fields e and f of the builder are reset to zero for every destination type,
                // before the a0_2 check.
                builder.e = 0
                builder.f = 0
                val destination = first as k8.y_2

                // For a0_2 destinations the loop walks the entries produced by w9.q_2.j and stops
                // early at the first one equal to the current entry's b_3; only when no entry
                // matches are d, f and g set.
                if (destination is a0_2) {
                    k8.y_2.k
                    val iterator = w9.q_2.j(destination).iterator()
                    while (true) {
                        val hasNext = iterator.hasNext()
                        val controller = second as k8.d0_2
                        if (!hasNext) {
                            a0_2.p
                            options.d = z5.c_2.o(controller.k()).h
                            options.f = false
                            options.g = true
                            break
                        }
                        val hierarchyEntry = iterator.next() as k8.y_2
                        val current = controller.i()
                        // When the controller has no current entry the comparison is against null,
                        // so the walk can only stop early on a null hierarchy entry.
                        if (hierarchyEntry == current?.b_3) {
                            break
                        }
                    }
                }
                d0_2.a
            }

            5 -> {
                val entry = p1 as k8.l_2
                val destination = entry.b
                var result: Any? = null

                // Null is returned when the entry has no destination or when the navigator's c
                // returns null; the same destination reuses the given entry, while a different one
                // gets a new entry built from its own arguments.
                if (destination != null) {
                    val bundle = entry.a()
                    val navOptions = second as k8.g0_2
                    val navigator = first as s0_2
                    val navigated = navigator.c(destination, bundle, navOptions)
                    if (navigated != null) {
                        if (navigated == destination) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            // Arguments are recomputed by the new destination from the original
                            // entry's bundle rather than passing that bundle through unchanged.
                            val arguments = navigated.b(entry.a())
                            val controller = state.h
                            result = i5.h_2.w(controller.a, navigated, arguments, controller.l(), controller.p)
                        }
                    }
                }
                result
            }

            6 -> {
                val map = p1 as Map<*, *>
                val registry = first as o1.j_2
                val parent = second as o1.g_2
                // The constructed g1_2 is itself the return value, so the caller receives the new
                // object.
                g1_2(registry, map, parent)
            }

            7 -> {
                p1 as g0_2
                val holder = first as g1_2
                val keys = holder.c
                val key = second
                // The key is recorded in holder.c first, then the returned m0_2 carries the holder
                // and that same key.
                keys.i(key)
                m0_2(5, holder, key)
            }

            8 -> {
                p1 as g0_2
                (first as k8.d0_2).D(second as androidx.lifecycle.e0_2)
                // The input and both captured values serve only the D call above; the return value
                // is a fresh d2_2.
                d2_2(1)
            }

            9 -> {
                p1 as g0_2
                val state = first as y2_2
                val target = second as m8.i_2
                m0_2(7, state, target)
            }

            10 -> {
                val scope = p1 as o2.u0_2
                val items = second as ArrayList<*>
                val block = b0.y_2(items, 1)
                // Flag a is true only for the duration of the block invocation and is cleared
                // right after it returns.
                scope.a = true
                block.invoke(scope)
                scope.a = false
                (first as a1).value
                d0_2.a
            }

            11 -> {
                // A null update falls back to the default e0_2.d states and null mediator states.
                val update = p1 as p8.j_2?
                val states = update?.d ?: e0_2.d
                val mediatorStates = update?.e
                val loadType = first as p8.f0_2

                // The load type's ordinal selects the code passed to e0_2.a: 0 uses 6, 1 uses 5, 2
                // uses 3, and any other ordinal throws i0_2.
                val updatedStates = when (loadType.ordinal) {
                    0 -> e0_2.a(states, 6)
                    1 -> e0_2.a(states, 5)
                    2 -> e0_2.a(states, 3)
                    else -> throw i0_2()
                }
                ic.x_2.a(second as ic.x_2, update, updatedStates, mediatorStates)
            }

            12 -> {
                // Incoming modifier comes first and the captured one is chained after it through
                // then, so the captured elements come later in the chain.
                val modifier = (p1 as Modifier).then(second as Modifier)

                (first as q2.g0_2).c0(modifier)
                d0_2.a
            }

            13 -> {
                p1 as g0_2
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as r0_2
                // Callbacks are registered on the application context rather than the given
                // context; the returned m0_2 keeps the original context and the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                m0_2(8, context, callbacks)
            }

            14 -> {
                p1 as g0_2
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as r2.s0_2
                applicationContext.registerComponentCallbacks(callbacks)
                m0_2(9, context, callbacks)
            }

            15 -> {
                p1 as eq.g0_2
                val state = second as r2.v0_2
                val callback = m8.r_2(state, 11)
                val scope = first as u0.v_2
                // The listener state is wrapped in m8.r_2 with code 11 before b2_2 is built from
                // the scope and that callback.
                b2_2(scope, callback)
            }

            16 -> {
                p1 as Throwable?
                val registry = first as b2_2

                // While holding registry.c, e is set and each of the first c slots is
                // dereferenced; cleared references and owners without a session are skipped, and b
                // is nulled after a(session) so the same session is never handed over twice.
                synchronized(registry.c) {
                    registry.e = true
                    val references = registry.d
                    val items = references.a
                    val count = references.c
                    for (index in 0 until count) {
                        val owner = (items[index] as z1_2).get() as g3.n?
                        if (owner != null) {
                            val session = owner.b
                            if (session != null) {
                                owner.a(session)
                                owner.b = null
                            }
                        }
                    }
                    registry.d.g()
                }
                // Observer teardown runs after the lock is released and whether or not a Throwable
                // was passed.
                val observer = (second as r2.v0_2).b
                observer.b.set(null)
                observer.a.d()
                d0_2.a
            }

            17 -> {
                p1 as Throwable?
                val scheduler = first as z0
                val callback = second as r2.a1

                // Removal happens under scheduler.e so it cannot race other code guarding g with
                // that lock; the Throwable is ignored, so success and failure are handled alike.
                synchronized(scheduler.e) {
                    scheduler.g.remove(callback)
                }
                d0_2.a
            }

            18 -> {
                p1 as Throwable?
                ((first as k1_2).b as Choreographer).removeFrameCallback(second as r2.a1)
                d0_2.a
            }

            19 -> {
                val owners = p1 as r2.m_2
                val wrapped = first as u3_2

                // Nothing happens once wrapped.c is set; otherwise the new content is stored in e
                // before either path below.
                if (!wrapped.c) {
                    val lifecycle = owners.a.lifecycle
                    val content = second as n1.c_2
                    wrapped.e = content
                    // On the first call the lifecycle is remembered and wrapped registers as its
                    // observer; on later calls content is applied at once only if the state is at
                    // least CREATED, and below that it stays stored in e only.
                    if (wrapped.d == null) {
                        wrapped.d = lifecycle
                        lifecycle.a(wrapped)
                    } else if (lifecycle.b().compareTo(androidx.lifecycle.t.CREATED) >= 0) {
                        val body = t3_2(wrapped, content, 1)
                        val composable = n1.c_2(body, true, -2000640158)
                        wrapped.b.j(composable)
                    }
                }
                d0_2.a
            }

            20 -> {
                p1 as g0_2
                val popup = first as r3.t

                popup.setPositionProvider(second as r3.w_2)
                // The position provider is set first, and j runs only after it has changed.
                popup.j()
                r3.f_2()
            }

            21 -> {
                val value = p1 as g3.x_2

                // The callback fires only when the new value is not equal to the captured one, so
                // sending the same value again produces no call.
                if ((first as g3.x_2?) != value) {
                    (second as io.intercom.android.sdk.m5.conversation.ui.components.composer.o).invoke(value)
                }
                d0_2.a
            }

            22 -> {
                val keyEvent = (p1 as i2.b_2).a
                var handled = false

                // back key (4) while a selection is shown
                if ((first as c1_2).a() == o0_2.Selection && keyEvent.keyCode == 4 && i2.c_2.p(keyEvent) == 1) {
                    (second as t0_2).e(null)
                    handled = true
                }
                // True tells the caller the event was consumed; it is returned only when all three
                // conditions of the check hold.
                handled
            }

            23 -> {
                val scope = p1 as o2.u0_2
                val isVisible = (second as e1_2).a
                // A null list from x0_2.n writes nothing; each pair's provider supplies the value,
                // and a missing provider writes 0L.
                val list = x0_2.n(first as List<*>, isVisible)

                if (list != null) {
                    val size = list.size
                    for (index in 0 until size) {
                        val pair = list[index] as dp.l_2
                        val key = pair.a as o2.v0_2
                        val provider = pair.b as Function0<*>?
                        o2.u0_2.e(scope, key, if (provider != null) (provider.invoke() as n3.j_2).a else 0L)
                    }
                }
                d0_2.a
            }

            24 -> {
                val keyEvent = (p1 as i2.b_2).a
                val device = keyEvent.device
                var handled = false

                // physical D-pad (513) key down that is not a keyboard (257) event
                if (device != null && device.supportsSource(513)
                    && (!device.isVirtual && (i2.c_2.p(keyEvent) == 2 && keyEvent.source != 257))
                ) {
                    // Checks are tried in order and only the first match acts; each of the first
                    // four hands its own code to f and returns its result as the handled flag.
                    val isUp = x0_2.m(19, keyEvent)
                    val focusManager = first as w1.i_2
                    if (isUp) {
                        handled = (focusManager as w1.l_2).f(5)
                    } else if (x0_2.m(20, keyEvent)) {
                        handled = (focusManager as w1.l_2).f(6)
                    } else if (x0_2.m(21, keyEvent)) {
                        handled = (focusManager as w1.l_2).f(3)
                    } else if (x0_2.m(22, keyEvent)) {
                        handled = (focusManager as w1.l_2).f(4)
                    } else if (x0_2.m(23, keyEvent)) {
                        // The confirm branch reports the event as handled even when there is no
                        // toolbar to act on.
                        val toolbar = (second as c1_2).c
                        if (toolbar != null) {
                            (toolbar as s1_2).b()
                        }
                        handled = true
                    }
                }
                handled
            }

            25 -> {
                p1 as g0_2
                val state = first as a1
                val target = second as h0.l_2
                m0_2(10, state, target)
            }

            26 -> {
                val receiver = p1 as y1.y_2
                val manager = first as i2_2
                var path: y1.h_2? = null

                // A path is built only when the s0.q_2 check passes, a layout is present and a
                // selection range exists; any failure leaves the outline unset.
                if (s0.q_2(manager, 2).invoke() as Boolean) {
                    val layout = manager.a.value as k0_2?
                    if (layout != null) {
                        val selection = i2_2.c(second as b3.e_2, layout)
                        if (selection != null) {
                            val start = selection.b_3
                            val end = selection.c
                            val selectionPath = layout.h(start, end)
                            path = selectionPath
                            val startBox = layout.b(start)
                            val lastIndex = end - 1
                            val endBox = layout.b(lastIndex)
                            val paragraphs = layout.b_3
                            // Left is the smaller of the two boxes' a values only when start and
                            // end - 1 fall in the same paragraph; a selection spanning paragraphs
                            // uses 0, so the path starts from the layout's left edge.
                            val left = if (paragraphs.d(start) == paragraphs.d(lastIndex)) Math.min(endBox.a, startBox.a) else 0.0f
                            // translates by the negated packed (left, top) offset
                            selectionPath.j(
                                ((left.toRawBits().toLong() shl 32) or (startBox.b_3.toRawBits().toLong() and 0xffffffffL))
                                    xor -0x7fffffff80000000L
                            )
                        }
                    }
                }
                var outline: h2_2? = null
                if (path != null) {
                    outline = h2_2(path)
                }
                if (outline != null) {
                    val target = receiver as y1.o0_2
                    // The outline is set and d(true) applied only when a path was produced;
                    // otherwise the receiver is left untouched.
                    target.l(outline)
                    target.d(true)
                }
                d0_2.a
            }

            27 -> {
                val scope = p1 as o2.u0_2
                val resolved = first as ArrayList<*>?

                if (resolved != null) {
                    val size = resolved.size
                    for (index in 0 until size) {
                        val pair = resolved[index] as dp.l_2
                        // Resolved pairs write their stored values directly. Pending pairs are
                        // written afterwards, so a key present in both lists ends up with the
                        // pending value.
                        o2.u0_2.e(scope, pair.a as o2.v0_2, (pair.b as n3.j_2).a)
                    }
                }
                val pending = second as ArrayList<*>?
                if (pending != null) {
                    val size = pending.size
                    for (index in 0 until size) {
                        val pair = pending[index] as dp.l_2
                        val key = pair.a as o2.v0_2
                        val provider = pair.b as Function0<*>?
                        o2.u0_2.e(scope, key, if (provider != null) (provider.invoke() as n3.j_2).a else 0L)
                    }
                }
                d0_2.a
            }

            28 -> {
                val cause = p1 as Throwable?
                val completer = first as s3.h_2

                // A null cause delivers the value from A(); a cancellation marks d and clears a, b
                // and c only if cancelling the future succeeds; any other Throwable is forwarded
                // to b.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(cause)
                    }
                } else {
                    completer.a((second as n0_2).A())
                }
                d0_2.a
            }

            else -> {
                val enabled = p1 as Boolean
                val holder = first as te.a_2
                // The holder's state is recomputed and stored in c before the captured function
                // receives the flag, so that function sees the updated state.
                val state = holder.a()

                holder.c.value = state
                (second as Function1<Any?, Any?>).invoke(enabled)
                d0_2.a
            }
        }
    }
}
