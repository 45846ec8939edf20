/*
 * Message handler that does one of four jobs chosen by kind: ticking a wheel scroll animation,
 * delivering dialog button clicks, running MediaCodec input operations on its looper, and draining
 * queued local broadcasts. Each job casts target to its own type, so kind and target must match.
 * Wheel ticks re-post themselves until the Scroller finishes, codec failures are stored in the
 * enqueuer's pendingException instead of thrown, and broadcasts are delivered outside the
 * receivers lock.
 */
package app.wheel;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.broadcast.BroadcastDispatcher;
import app.broadcast.ReceiverRecord;
import app.codec.BufferEnqueuer;
import app.codec.ClassModel;
import app.media.SharedHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kankan.wheel.widget.WheelView;

public final class EventHandler extends Handler {
    // 0: wheel scrolling, 1: dialog buttons, 2: codec input queue, other: local broadcasts
    public final int kind;
    public Object target;

    /**
     * Dialog-button handler on the current thread's looper; target starts null and must be set to
     * a WeakReference of the dialog before button messages arrive.
     */
    public EventHandler() {
        super();
        this.kind = 1;
    }

    public EventHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wheel-scroll handler bound to the current thread's looper, which must exist.
     */
    public EventHandler(WheelScroller wheelScroller) {
        super();
        this.kind = 0;
        this.target = wheelScroller;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                WheelScroller wheelScroller = (WheelScroller) this.target;
                // Each tick advances the Scroller and reports only the change since the last tick:
                // with scrollOffset 0 and currY 30 the wheel is scrolled by -30 and scrollOffset
                // becomes 30.
                wheelScroller.scroller.computeScrollOffset();
                int currY = wheelScroller.scroller.getCurrY();
                int delta = wheelScroller.scrollOffset - currY;
                wheelScroller.scrollOffset = currY;
                if (delta != 0) {
                    wheelScroller.startScroll.onScroll(delta);
                }
                // Within one pixel of the target the animation is ended at once, so ticks do not
                // continue on sub-pixel remainders.
                if (Math.abs(currY - wheelScroller.scroller.getFinalY()) < 1) {
                    wheelScroller.scroller.getFinalY();
                    wheelScroller.scroller.forceFinished(true);
                }
                if (wheelScroller.scroller.isFinished()) {
                    // A finished what 0 phase hands over to the finishing phase by posting what 1
                    // after clearing both queued codes, so only one tick chain stays alive.
                    if (message.what == 0) {
                        WheelView wheelView = (WheelView) wheelScroller.startScroll.owner;
                        if (Math.abs(wheelView.i) > 1) {
                            wheelView.g.a(wheelView.i);
                        }
                        EventHandler eventHandler = wheelScroller.handler;
                        eventHandler.removeMessages(0);
                        eventHandler.removeMessages(1);
                        wheelScroller.handler.sendEmptyMessage(1);
                        return;
                    } else if (wheelScroller.scrollPending) {
                        WheelView wheelView2 = (WheelView) wheelScroller.startScroll.owner;
                        if (wheelView2.h) {
                            Iterator it = wheelView2.p.iterator();
                            while (it.hasNext()) {
                                ((WheelScrollListener) it.next()).onChanged(wheelView2);
                            }
                            wheelView2.h = false;
                        }
                        wheelView2.i = 0;
                        wheelView2.invalidate();
                        wheelScroller.scrollPending = false;
                        return;
                    } else {
                        return;
                    }
                }
                // Not finished yet: post the same code again so the animation advances once per
                // loop turn.
                wheelScroller.handler.sendEmptyMessage(message.what);
                return;
            case 1:
                int what = message.what;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL; the dialog comes from the weak reference and is null once it has
                // been collected.
                if (what != -3 && what != -2 && what != -1) {
                    // what 1 dismisses the dialog carried in obj; any other code is ignored.
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                return;
            case 2:
                BufferEnqueuer enqueuer = (BufferEnqueuer) this.target;
                enqueuer.getClass();
                // Codes: 1 queues a plain input buffer, 2 a secure one, 3 opens the enqueuer's
                // condition, 4 applies codec parameters; anything else is recorded as an error
                // named by its code.
                int messageType = message.what;
                ClassModel classModel = null;
                if (messageType != 1) {
                    if (messageType != 2) {
                        if (messageType != 3) {
                            if (messageType != 4) {
                                AtomicReference atomicReference = enqueuer.pendingException;
                                // The unknown code becomes the message, e.g. what 7 records
                                // IllegalStateException("7").
                                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                                // Only the first error is kept.
                                while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                                }
                            } else {
                                Bundle bundle = (Bundle) message.obj;
                                try {
                                    enqueuer.codec.setParameters(bundle);
                                } catch (RuntimeException e) {
                                    AtomicReference atomicReference2 = enqueuer.pendingException;
                                    while (!atomicReference2.compareAndSet(null, e) && atomicReference2.get() == null) {
                                    }
                                }
                            }
                        } else {
                            enqueuer.condition.open();
                        }
                    } else {
                        classModel = (ClassModel) message.obj;
                        int index = classModel.index;
                        MediaCodec.CryptoInfo cryptoInfo = classModel.cryptoInfo;
                        long presentationTimeUs = classModel.presentationTimeUs;
                        int flags = classModel.flags;
                        try {
                            // Secure queueing is serialized on the class-wide queueLock, shared by
                            // every enqueuer.
                            Object lock = BufferEnqueuer.queueLock;
                            synchronized (lock) {
                                enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            AtomicReference atomicReference3 = enqueuer.pendingException;
                            while (!atomicReference3.compareAndSet(null, e) && atomicReference3.get() == null) {
                            }
                        }
                    }
                } else {
                    classModel = (ClassModel) message.obj;
                    int index = classModel.index;
                    int size = classModel.size;
                    long presentationTimeUs = classModel.presentationTimeUs;
                    int flags = classModel.flags;
                    try {
                        // The buffer is queued from offset 0 with the recorded size.
                        enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        AtomicReference atomicReference4 = enqueuer.pendingException;
                        while (!atomicReference4.compareAndSet(null, e) && atomicReference4.get() == null) {
                        }
                    }
                }
                // Hand the parameters back to the shared pool for reuse.
                if (classModel != null) {
                    // Only codes 1 and 2 carry a ClassModel, so only they return one to the pool;
                    // the sender must not touch it after posting.
                    ArrayDeque arrayDeque = BufferEnqueuer.paramsPool;
                    synchronized (arrayDeque) {
                        arrayDeque.add(classModel);
                    }
                    return;
                }
                return;
            default:
                // what 1 drains pendingBroadcasts; other codes go to Handler's default handling.
                if (message.what == 1) {
                    BroadcastDispatcher dispatcher = (BroadcastDispatcher) this.target;
                    // Loops until a pass finds nothing pending, so broadcasts queued during
                    // delivery are delivered by this same message.
                    while (true) {
                        int size;
                        SharedHolder[] sharedHolderArr;
                        // The pending list is copied and cleared under the receivers lock, and
                        // delivery happens after the lock is released, so the lock is not held
                        // while receiver code runs.
                        synchronized (dispatcher.receivers) {
                            size = dispatcher.pendingBroadcasts.size();
                            if (size <= 0) {
                                return;
                            }
                            sharedHolderArr = new SharedHolder[size];
                            dispatcher.pendingBroadcasts.toArray(sharedHolderArr);
                            dispatcher.pendingBroadcasts.clear();
                        }
                        for (int i = 0; i < size; i++) {
                            SharedHolder sharedHolder = sharedHolderArr[i];
                            int recordCount = ((ArrayList) sharedHolder.secondary).size();
                            for (int j = 0; j < recordCount; j++) {
                                ReceiverRecord record = (ReceiverRecord) ((ArrayList) sharedHolder.secondary).get(j);
                                // Records flagged dead are skipped but left in the list.
                                if (!record.dead) {
                                    record.receiver.onReceive(dispatcher.context, (Intent) sharedHolder.primary);
                                }
                            }
                        }
                    }
                } else {
                    super.handleMessage(message);
                    return;
                }
        }
    }
}
