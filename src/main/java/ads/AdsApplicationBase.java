package ads;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import bin.mt.signature.Venom;

import helpers.CrashHandler;

import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;

import scope.CoroutineBuilders;
import scope.Dispatchers;

public abstract class AdsApplicationBase extends Venom {

    public final String tag = "AdsApplication";

    public final AppStartObserver processObserver = new AppStartObserver();

    public final AdsActivityCallbacks activityCallbacks = new AdsActivityCallbacks(this, 0);

    public AdsApplicationBase() {
        super(0);
    }

    @Override
    public void onCreate() {
        // super.onCreate() runs before any of this class's own setup.
        super.onCreate();

        // Only a failure to launch is caught here. Errors inside the launched coroutine are not
        // caught, and the remaining setup always runs.
        try {
            DefaultScheduler scheduler = Dispatchers.Default;
            CoroutineBuilders.launch(CoroutineBuilders.scopeOf(DefaultIoScheduler.INSTANCE), null, null, new IntercomInitializer(this, null), 3);
        } catch (Exception e) {

        }

        // Setup Crash Handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // Register Activity Lifecycle Callbacks
        registerActivityLifecycleCallbacks(activityCallbacks);

        // Observe the process lifecycle
        ProcessLifecycleOwner.newInstance.registry.addObserver(processObserver);
    }

    /**
     * Static, so this is shared process-wide. It starts as null and false.
     */
    public static Activity currentActivity = null;
    public static boolean isInForeground = false;
}
