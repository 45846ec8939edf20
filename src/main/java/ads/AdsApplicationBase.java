/*
 * Application base class whose onCreate starts an initializer on an IO coroutine, installs a
 * process-wide uncaught-exception handler, and registers activity and process lifecycle observers.
 * The callbacks and observer objects are built as fields, so onCreate registers those same
 * instances. The public static activity reference and foreground flag start as null and false
 * here.
 */
package ads;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import bin.mt.signature.Venom;

import helpers.CrashHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class AdsApplicationBase extends Venom {

    public final String tag = "AdsApplication";

    public final AppStartObserver processObserver = new AppStartObserver();

    public final AdsActivityCallbacks activityCallbacks = new AdsActivityCallbacks(this, 0);

    public AdsApplicationBase() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            // The launch returns at once, so onCreate does not wait for the initializer. The catch
            // only covers building and launching the job, and it lets the rest of onCreate run;
            // exceptions thrown later inside the coroutine are not caught here.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IntercomInitializer(this).initialize(continuation));
        } catch (Exception e) {

        }

        // Setup Crash Handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // Register Activity Lifecycle Callbacks
        registerActivityLifecycleCallbacks(activityCallbacks);

        // Observe the process lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(processObserver);
    }

    public static Activity currentActivity = null;
    public static boolean isInForeground = false;
}
