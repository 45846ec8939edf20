/*
 * Defers a batch of unrelated actions behind one Runnable: the constructor stores an integer kind
 * and four untyped values, and run() switches on kind to cast those values back to concrete types
 * and perform one action. The actions include writing event data, scheduling a transport event,
 * releasing an audio track, invoking a reflected method through a listener proxy, classifying a
 * button's text, showing a link-edit dialog, notifying work listeners and scheduling work, and
 * launching a splash session. The caller has to pair each kind with values of the types that
 * branch casts to. A mismatch throws ClassCastException when run() executes, not when the task is
 * built.
 */
package app.events

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.work.impl.WorkDatabase
import app.dispatch2.MultiTypeHolder
import app.main.AppController
import app.tasks.DeferredTask
import dialogs.DialogNegativeListener
import dialogs.DialogPositiveListener
import com.google.androidbrowserhelper.trusted.LauncherActivity
import belvera.WeakBelveRa
import transfer.ImageTransferTask
import io.appmetrica.analytics.impl.F0
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import audio.AudioSession
import audio.SharedAudioPool
import reflection.AsyncMethodInvoker
import reflection.CallContext
import reflection.FontListAdapter
import reflection.MethodInvoker
import reflection.ProxyHandler
import org.json.JSONObject
import handles.DialogHandle
import utility.ScaleCalculator
import ub.CancelListener
import ub.LinkEditSession
import callbacks.SessionCallback
import workers.WorkListener
import workers.WorkSchedulerUtils
import splash.SplashController
import splashimage.SplashImageLoader
import splashimage.SplashImageProvider
import splashimage.SplashScreenParams
import requests.WorkRequest
import workconfig.WorkConfiguration
import transport.EventPayload
import transport.TransportContext
import app.collection.AppContextProvider
import scheduling.TransportScheduler
import persistence.ExecutorQueue
import synchronization.SchedulerExecutor
import suggestions.ButtonAnalyzer
import suggestions.ButtonTextClassifier
import suggestions.ResultStore
import sessions.SessionToken
import completion.CompletionSink
import backends.BackendFactory
import actions.FileActions
import models.ModelRunner
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

// Runs one of several deferred actions; kind selects which one and how the four values are read.
class DispatchTask : Runnable {
    /**
     * The four slots are untyped, and their meaning depends entirely on kind. For example, first
     * is an ImageTransferTask for kind 0 but a SplashController for kind 10.
     */
    val first: Any?
    val fourth: Any?
    val kind: Int
    val second: Any?
    val third: Any?

    constructor(any1: Any?, any2: Any?, any3: Any?, any4: Any?, i: Int) {
        this.kind = i
        this.first = any1
        this.second = any2
        this.third = any3
        this.fourth = any4
    }

    /**
     * Builds a kind-9 task. The listener list is stored in fourth and the request, configuration
     * and database in first, second and third, which is the slot layout the kind-9 branch reads
     * back.
     */
    constructor(
        list: List<*>,
        workRequest: WorkRequest,
        workConfiguration: WorkConfiguration,
        workDatabase: WorkDatabase
    ) {
        this.kind = 9
        this.fourth = list
        this.first = workRequest
        this.second = workConfiguration
        this.third = workDatabase
    }

    /**
     * Casts happen lazily inside each branch, so a wrong slot type surfaces here as
     * ClassCastException. Only kinds 1, 5, 6 and 7 catch anything, and kind 4 runs its cleanup in
     * a finally block.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val imageTransferTask = this.first as ImageTransferTask
                // The holder's reference is read again on the next write rather than reusing str2.
                // A null reference skips writeReference entirely.
                val str2 = (imageTransferTask.holder as AtomicMarkableReference<*>).reference as String?
                val str3 = this.second as String
                val eventWriter = imageTransferTask.target as EventWriter
                if (str2 != null) {
                    eventWriter.writeReference(str3, (imageTransferTask.holder as AtomicMarkableReference<*>).reference as String?)
                }
                // Writes happen in a fixed order: reference, then map, then list. The map and the
                // list are each written only when non-empty, so an empty map together with an
                // empty list produces no writes beyond the reference.
                val map = this.third as Map<String?, *>
                if (!map.isEmpty()) {
                    eventWriter.writeMap(str3, map, false)
                }
                val list2 = this.fourth as List<*>
                if (!list2.isEmpty()) {
                    eventWriter.writeList(str3, list2)
                }
            }

            1 -> {
                val transportContext = this.second as TransportContext
                val str4 = transportContext.backendName
                val completionSink = this.third as CompletionSink
                val eventPayload = this.fourth as EventPayload
                val transportScheduler = this.first as TransportScheduler
                val logger2 = TransportScheduler.logger
                try {
                    // The backend is looked up by the context's backend name. If the name is
                    // missing, the sink gets an IllegalArgumentException; for a name x the message
                    // is "Transport backend 'x' is not registered".
                    val transportBackendA = transportScheduler.registry.get(str4)
                    if (transportBackendA == null) {
                        val strC = "Transport backend '$str4' is not registered"
                        logger2.warning(strC)
                        completionSink.complete(IllegalArgumentException(strC))
                    } else {
                        val backend = (transportBackendA as BackendFactory).decorate(eventPayload)
                        // The executor must be both a SchedulerExecutor and an ExecutorQueue. If
                        // either cast fails, the catch below reports the ClassCastException
                        // through the sink.
                        val schedulerExecutor = transportScheduler.executor as SchedulerExecutor
                        val executorQueue = schedulerExecutor as ExecutorQueue
                        val deferredTask = DeferredTask(
                            transportScheduler,
                            transportContext,
                            backend,
                            1
                        )
                        executorQueue.runGuarded(deferredTask)
                        // Success is signalled as soon as runGuarded returns without throwing.
                        completionSink.complete(null)
                    }
                } catch (e: Exception) {
                    // Any Exception raised while looking up, decorating or queuing is logged and
                    // passed to the sink. A null message appends the text "null" to the log line.
                    val strE = e.message
                    val sb = StringBuilder("Error scheduling event ")
                    logger2.warning(sb.append(strE).toString())
                    completionSink.complete(e)
                }
            }

            // Kinds 2 and 3 forward the remaining three slots unchanged to a static helper, with
            // first cast to that helper's class.
            2 -> F0.a(this.first as F0, this.second as String, this.third as String, this.fourth as String)
            3 -> L0.a(
                this.first as L0,
                this.second as String,
                this.third as String,
                this.fourth as PluginErrorDetails
            )

            4 -> {
                val audioTrack = this.first as AudioTrack
                val appMessenger = this.second as MultiTypeHolder?
                val handler = this.third as Handler
                val listenerWrapper = this.fourth as AudioSession
                // The finally block guarantees that the listener post and the counter decrement
                // happen even if flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The post happens only when a holder was supplied and the handler's looper
                    // thread is still alive, so no message is queued to a finished thread.
                    if (appMessenger != null && handler.looper.thread.isAlive) {
                        handler.post(FileActions(17, appMessenger, listenerWrapper))
                    }
                    // The counter is decremented under the shared lock, so only the task that
                    // brings it to zero shuts the executor down and clears the field. With a count
                    // of 2, the first of two tasks leaves 1 and the second shuts down.
                    synchronized(SharedAudioPool.releaseLock) {
                        SharedAudioPool.releaseCount--
                        if (SharedAudioPool.releaseCount == 0) {
                            SharedAudioPool.releaseExecutor.shutdown()
                            SharedAudioPool.releaseExecutor = null
                        }
                    }
                }
            }

            5 -> {
                val methodInvoker = this.first as MethodInvoker
                val runnable = this.second as Runnable
                val callContext = this.third as CallContext
                val list3 = this.fourth as ArrayList<*>
                // When isBlocked reports the invoker class, the whole step is skipped silently.
                if (WeakBelveRa.isBlocked(MethodInvoker::class.java)) {
                    return
                }
                try {
                    // The proxy implements the invoker's listener interface, with the runnable
                    // handed to ProxyHandler in mode 0.
                    val listProxyInstance = Proxy.newProxyInstance(
                        methodInvoker.listenerClass.classLoader,
                        arrayOf<Class<*>>(methodInvoker.listenerClass),
                        ProxyHandler(methodInvoker, runnable, 0)
                    )
                    val objectD = methodInvoker.argumentBuilder.build(callContext, list3)
                    val fontListAdapter = methodInvoker.targetClass
                    val method = methodInvoker.method
                    var obj: Any? = null
                    // If reading target throws, the error is reported and obj stays null, so
                    // invokeMethod still runs with a null receiver.
                    if (!WeakBelveRa.isBlocked(methodInvoker)) {
                        try {
                            obj = methodInvoker.target
                        } catch (th: Throwable) {
                            WeakBelveRa.report(th, methodInvoker)
                        }
                    }
                    FontListAdapter.invokeMethod(fontListAdapter, obj, method, objectD, listProxyInstance)
                } catch (th: Throwable) {
                    // Any Throwable from proxy creation, argument building or invocation is
                    // reported against the invoker class instead of propagating.
                    WeakBelveRa.report(th, MethodInvoker::class.java)
                }
            }

            // Mirrors kind 5 with two differences: the runnable is wrapped in a one-element array
            // with handler mode 1, and invocation is skipped when buildArguments returns null.
            6 -> {
                val asyncMethodInvoker = this.first as AsyncMethodInvoker
                val runnable2 = this.second as Runnable
                val callContext2 = this.third as CallContext
                val list4 = this.fourth as ArrayList<*>
                if (WeakBelveRa.isBlocked(AsyncMethodInvoker::class.java)) {
                    return
                }
                try {
                    val listProxyInstance2 = Proxy.newProxyInstance(
                        asyncMethodInvoker.listenerClass.classLoader,
                        arrayOf<Class<*>>(asyncMethodInvoker.listenerClass),
                        ProxyHandler(asyncMethodInvoker, arrayOf<Any>(runnable2), 1)
                    )
                    val objectE = asyncMethodInvoker.buildArguments(callContext2, list4)
                    if (objectE != null) {
                        val fontListAdapter2 = asyncMethodInvoker.targetClass
                        val method2 = asyncMethodInvoker.method
                        var obj2: Any? = null
                        if (!WeakBelveRa.isBlocked(asyncMethodInvoker)) {
                            try {
                                obj2 = asyncMethodInvoker.target
                            } catch (th: Throwable) {
                                WeakBelveRa.report(th, asyncMethodInvoker)
                            }
                        }
                        FontListAdapter.invokeMethod(
                            fontListAdapter2,
                            obj2,
                            method2,
                            objectE,
                            listProxyInstance2
                        )
                    }
                } catch (th2: Throwable) {
                    WeakBelveRa.report(th2, AsyncMethodInvoker::class.java)
                }
            }

            7 -> {
                val jSONObject = this.first as JSONObject
                val str = this.second as String
                val buttonAnalyzer = this.third as ButtonAnalyzer
                val str2 = this.fourth as String
                // Returns early when isBlocked reports ButtonAnalyzer, so nothing is classified or
                // stored.
                if (WeakBelveRa.isBlocked(ButtonAnalyzer::class.java)) {
                    return
                }
                try {
                    try {
                        // The lower-cased key from ScaleCalculator is used both to extract
                        // features from the JSON and to build the text input, so both inputs share
                        // the same model name.
                        val modelName = ScaleCalculator.resolveKey(AppContextProvider.getContext())
                            .lowercase(Locale.getDefault())
                        val features = ButtonTextClassifier.extractFeatures(modelName, jSONObject)
                        val strE = ButtonTextClassifier.buildText(
                            str,
                            buttonAnalyzer.pageName,
                            modelName
                        )
                        // Prediction runs only if features were extracted, and results are stored
                        // only if predict returns an array. Only the first label is used, stored
                        // under the key held in fourth.
                        if (features != null) {
                            val strArrF = ModelRunner.predict(
                                2,
                                arrayOf(features),
                                arrayOf(strE)
                            )
                            if (strArrF != null) {
                                val buttonLabel = strArrF[0]
                                ResultStore.put(str2, buttonLabel)
                                // A label of "other" is stored but not recorded. Any other label
                                // is also recorded with the original text and features. An
                                // Exception anywhere in this block is swallowed by the empty inner
                                // catch, so only non-Exception Throwables reach the report below.
                                if (buttonLabel != "other") {
                                    val e = ButtonAnalyzer.handledButtons
                                    ButtonTextClassifier.record(buttonLabel, str, features)
                                }
                            }
                        }
                    } catch (e2: Exception) {
                    }
                } catch (th3: Throwable) {
                    WeakBelveRa.report(th3, ButtonAnalyzer::class.java)
                }
            }

            8 -> {
                val linkEditSession = this.first as LinkEditSession
                val context = this.second as Context
                val inputEditor = this.third as View
                val editText = this.fourth as EditText
                // The dialog is built around the supplied view and is cancelable. The OK listener
                // receives the EditText, while the Cancel and cancel listeners receive only the
                // session.
                val dialog: Dialog = AlertDialog.Builder(
                    context
                ).setView(inputEditor).setCancelable(true)
                    .setPositiveButton(
                        "OK", DialogPositiveListener(4, linkEditSession, editText)
                    )
                    .setNegativeButton(
                        "Cancel", DialogNegativeListener(
                            linkEditSession,
                            2
                        )
                    )
                    .create()
                dialog.setOnCancelListener(
                    CancelListener(
                        linkEditSession,
                        0
                    )
                )
                dialog.show()
                // The shown dialog is pushed onto the session's openDialogs stack, wrapped in a
                // DialogHandle with mode 7.
                linkEditSession.openDialogs.push(
                    DialogHandle(
                        dialog,
                        7
                    )
                )
            }

            9 -> {
                // Every listener receives the request id before scheduling starts, and the same
                // list is then passed to schedule.
                val list5 = this.fourth as List<WorkListener>
                val iterator2 = list5.iterator()
                while (iterator2.hasNext()) {
                    (iterator2.next() as WorkListener).process((this.first as WorkRequest).id)
                }
                WorkSchedulerUtils.schedule(
                    this.second as WorkConfiguration,
                    this.third as WorkDatabase,
                    list5
                )
            }

            10 -> {
                val splashController = this.first as SplashController
                // A null session fails immediately with IllegalStateException, before any launch
                // or image transfer is attempted.
                val token: SessionToken = splashController.session
                    ?: throw IllegalStateException(
                        "mSession is null in launchWhenSessionEstablished"
                    )
                val sessionCallback = this.second as SessionCallback
                val taskToken = this.fourth as DialogHandle
                // A non-null provider must actually be a SplashScreenParams, otherwise the cast on
                // the next line throws.
                val splashImageProvider = this.third as SplashImageProvider?
                if (splashImageProvider != null) {
                    val splashScreenParams = splashImageProvider as SplashScreenParams
                    val runnable3 =
                        Runnable { splashController.launch(sessionCallback, taskToken) }
                    // Launch runs immediately when transfer is disabled or there is no image. It
                    // also runs immediately, after a warning, when the FileProvider authority is
                    // empty.
                    if (!splashScreenParams.transferEnabled
                        || splashScreenParams.splashImage == null
                    ) {
                        runnable3.run()
                    } else if (TextUtils.isEmpty(splashScreenParams.fileProviderAuthority)) {
                        Log.w(
                            "SplashScreenStrategy",
                            "FileProvider authority not specified, can't transfer splash image."
                        )
                        runnable3.run()
                    } else {
                        val bitmap = splashScreenParams.splashImage
                        val i2 = splashScreenParams.imageLabel
                        val context2 = splashScreenParams.context
                        val str3 = splashScreenParams.fileProviderAuthority
                        val imageTransferTask2 = ImageTransferTask()
                        // The loader is given its own task, and the task keeps the loader as its
                        // holder, so each one can reach the other.
                        imageTransferTask2.holder = SplashImageLoader(imageTransferTask2)
                        imageTransferTask2.target = context2.applicationContext
                        imageTransferTask2.image = bitmap
                        imageTransferTask2.authority = str3
                        imageTransferTask2.session = token
                        imageTransferTask2.name = i2
                        // The task is stored on the params, and the launch runnable is handed to
                        // the DeferredTask callback instead of being run here. In this path,
                        // launch depends on that callback rather than happening directly.
                        splashScreenParams.transferTask = imageTransferTask2
                        imageTransferTask2.callback = DeferredTask(splashScreenParams, sessionCallback, runnable3, 17)
                        (imageTransferTask2.holder as SplashImageLoader).execute()
                    }
                } else {
                    // Without a provider, the launch runs at once with no image transfer.
                    splashController.launch(sessionCallback, taskToken)
                }
            }

            else -> {
                // Reached for every kind outside 0 through 10. The AppController is started with
                // the controller's LauncherActivity and options plus the callback and handle held
                // in third and fourth.
                val splashController2 = this.first as SplashController
                val activity: LauncherActivity = splashController2.activity
                (this.second as AppController).start(
                    activity,
                    this.third as SessionCallback,
                    splashController2.options,
                    this.fourth as DialogHandle
                )
            }
        }
    }
}
