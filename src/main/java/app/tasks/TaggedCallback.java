/*
 * Acts as a single implementation of many callback interfaces, covering Task continuations and
 * listeners, player event dispatch, SQLite maintenance jobs and reflective object creation. Each
 * instance pairs an int kind with one target object. A method with several branches switches on
 * kind and casts target to the type its branch expects, while methods without a switch ignore
 * kind. SerialExecutor builds kind 1 instances around a Runnable, which reach the Runnable branch
 * of then.
 */
package app.tasks;

import android.app.usage.UsageStatsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;

import app.access.MemberAccess;
import app.action.ActionCode;
import app.ads.AdsCallback;
import app.auth.AuthUiException;
import app.auth.Resource;
import app.auth.SignInTask;
import app.container.SampleConsumer;
import app.crash.CrashReporter;
import app.export.PdfExportController;
import app.extractor.CaptionUtil;
import app.extractor.StreamMetadata;
import app.extractor.TimestampConverter;
import app.extractor.TrackOutput;
import app.home.HomeToolsBinding;
import app.idp.IdentityResult;
import app.json.InstanceAllocator;
import app.json.ObjectFactory;
import app.media.DocTypeChipViewHolder;
import app.media.MediaUtil;
import app.media.ParsableBuffer;
import app.metrics.DropReason;
import app.metrics.DroppedEventsReport;
import app.persistence.ClientMetricsSource;
import app.persistence.EventCleaner;
import app.persistence.ExecutorQueue;
import app.playback.PlaybackAnalytics;
import app.playback.PlaybackStatsTracker;
import app.player.MediaMetadata;
import app.player.Metadata;
import app.player.PlayerError;
import app.player.PlayerListener;
import app.player.TrackSelectionParameters;
import app.player.messages.FrameCounters;
import app.player.messages.PlayerEventHolder;
import app.reflection.ReflectionHelper;
import app.result.ActivityResultData;
import app.result.ResultCallback;
import app.scheduling.ImagePickerCallback;
import app.scheduling.StoreOwner;
import app.source.LoadEventInfo;
import app.source.SharedAudioPool;
import app.state.MutableStateHolder;
import app.sync.CriticalSection;
import app.text.Cues;
import app.transport.TransportContext;
import app.ui.ActionListener;
import app.ui.binding.MultiTypeHolder;
import app.viewmodel.AuthViewModel;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.phone.CheckPhoneNumberFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.I5;
import io.appmetrica.analytics.impl.c2_2;
import io.appmetrica.analytics.impl.u2_2;
import io.intercom.android.sdk.activities.IntercomSheetActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

// One callback class shared by many call sites; kind selects what each method does.
public final class TaggedCallback
    implements Continuation,
    AdsCallback,
    OnFailureListener,
        ObjectFactory,
        OnSuccessListener,
        TimestampConverter,
        SampleConsumer,
        CriticalSection,
        ResultCallback,
        DocTypeChipViewHolder,
        FunctionWithThrowable,
        ActionListener,
    ActivationBarrierCallback {

  /**
   * Any value not matched by a case falls to that method's default branch; for example kind 25
   * from the five-argument constructor reaches the SharedAudioPool branch of invoke.
   */
  public final int kind;
  /**
   * Cast on each call to whatever the chosen branch needs, so a target of the wrong type fails
   * with ClassCastException only when that method runs.
   */
  public final Object target;

  public TaggedCallback(
          PlaybackAnalytics owner, Object target, int kind) {
      this.kind = kind;

      this.target = target;
  }

    @Override
    public void writeSample(long timeUs, ParsableBuffer sample) {
        // Ignores kind: passes the time and sample to CaptionUtil.consume along with the
        // TrackOutput array held in the target holder's third field.
        CaptionUtil.consume(timeUs, sample, (TrackOutput[]) ((MultiTypeHolder) target).third);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 22 expects a LocationManager argument and every other kind a UsageStatsManager; the
        // wrong one throws ClassCastException.
        switch (kind) {
            case 22:
                return io.appmetrica.analytics.location.impl.u_2.a(((io.appmetrica.analytics.location.impl.u_2) target), (LocationManager) obj);
            default:
                return u2_2.c(((c2_2) target), (UsageStatsManager) obj);
        }
    }

    @Override
    public long indexOfTimeUs(long z) {
        StreamMetadata timestampIterator = ((StreamMetadata) target);

        // Converts microseconds to a sample index as sampleRate times z divided by one million,
        // multiplied in long so the product does not overflow int, then bounded by MediaUtil.clamp
        // with 0 and totalSamples minus 1; for example 44100 Hz and z of 500000 give 22050, and
        // 20000 total samples make the upper bound 19999.
        return MediaUtil.clamp((((long) timestampIterator.sampleRate) * z) / 1000000, 0L, ((long) timestampIterator.totalSamples) - 1L);
    }

    @Override
    public Object create() {
        // Kind 5 builds through a stored Constructor; every other kind treats target as a Class
        // and hands it to InstanceAllocator.
        switch (kind) {
            case 5:
                Constructor<?> constructor = (Constructor<?>) target;
                try {
                    // Passing null as the varargs array supplies no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // Uses the constructor's own exception as the cause, so callers see what the
                    // constructor threw rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    MemberAccess accessor = ReflectionHelper.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class<?> cls = (Class<?>) target;
                try {
                    return InstanceAllocator.instance.allocate(cls);
                } catch (Exception e4) {
                    // Any failure from the allocator, checked or unchecked, is rethrown with the
                    // class named in the message.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public Object compute() {
        // Kinds 11 to 13 each run one job inside a transaction and mark it successful only after
        // every step has finished, so an exception reaches endTransaction without success set and
        // the work is rolled back.
        switch (kind) {
            case 11:
                ExecutorQueue store = (ExecutorQueue) ((ClientMetricsSource) target);
                store.getClass();
                int i = DroppedEventsReport.version;
                HomeToolsBinding builder = new HomeToolsBinding(7, false);
                builder.header = null;
                builder.entries = new ArrayList();
                builder.footer = null;
                builder.label = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase writableDatabase = store.getDatabase();
                writableDatabase.beginTransaction();
                DroppedEventsReport eventInternal = null;
                try {
                    Cursor rawQuery = writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    // The result is whatever readCursor produces from all dropped-event rows; the
                    // fresh builder and map reach it only through the ColorItem passed alongside.
                    eventInternal = (DroppedEventsReport) ExecutorQueue.readCursor(rawQuery, new ColorItem(store, hashMap, builder, 5));
                    writableDatabase.setTransactionSuccessful();
                    return eventInternal;
                } finally {
                    writableDatabase.endTransaction();
                }
            case 12:
                ExecutorQueue eventStore = (ExecutorQueue) ((EventCleaner) target);
                // For example a clock time of 10000 ms with maxAgeMs 3000 gives cutoff 7000,
                // selecting rows whose timestamp_ms is below 7000.
                long cutoff = eventStore.clock.getTime() - eventStore.config.maxAgeMs;
                SQLiteDatabase writableDatabase2 = eventStore.getDatabase();
                writableDatabase2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    Cursor rawQuery2 = writableDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        Cursor cursor = rawQuery2;
                        // Per-transport counts are recorded as MESSAGE_TOO_OLD drops before the
                        // delete, since the rows are gone afterwards; column 0 is the count and
                        // column 1 the transport name.
                        while (cursor.moveToNext()) {
                            int i2 = cursor.getInt(0);
                            String string = cursor.getString(1);
                            eventStore.recordDropped(i2, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // Closed in its own finally so the cursor is released even if
                        // recordDropped throws.
                        rawQuery2.close();
                    }
                    // Uses the same cutoff argument as the count, in the same transaction, so the
                    // deleted rows match those just reported; the deleted row count is returned.
                    int delete = writableDatabase2.delete("events", "timestamp_ms < ?", strArr);
                    writableDatabase2.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    writableDatabase2.endTransaction();
                }
            case 13:
                ExecutorQueue metricsStore = (ExecutorQueue) ((StoreOwner) target).store;
                SQLiteDatabase database = metricsStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped-event rows and stamping the current clock time as the
                    // last metrics upload share one transaction, so both take effect together or
                    // neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                // Schedules each transport context returned by queryAll with the arguments 1 and
                // false; an empty result schedules nothing and still returns null.
                ImagePickerCallback callback = (ImagePickerCallback) target;
                Iterable<TransportContext> contexts = (Iterable<TransportContext>) ((ExecutorQueue) callback.store).queryAll(new ActionCode(6));
                for (TransportContext context : contexts) {
                    callback.scheduler.schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public void refresh() {
        ((CheckPhoneNumberFragment) target).l();
    }

    @Override
    public void invoke(Object obj) {
        // Delivers one player event to obj: kinds 16 to 20 call a PlayerListener method with the
        // target, while kinds 23, 24 and every unmatched kind update a PlaybackStatsTracker.
        switch (kind) {
            case 16:
                ((PlayerListener) obj).onMediaMetadataChanged(((MediaMetadata) target));
                return;
            case 17:
                ((PlayerListener) obj).onTrackSelectionParametersChanged(((TrackSelectionParameters) target));
                return;
            case 18:
                ((PlayerListener) obj).onCues(((Cues) target));
                return;
            case 19:
                ((PlayerListener) obj).onMediaMetadataChanged(((PlayerEventHolder) target).player.mediaMetadata);
                return;
            case 20:
                ((PlayerListener) obj).onMetadata(((Metadata) target));
                return;
            case 23:
                ((PlaybackStatsTracker) obj).playerError = ((PlayerError) target);
                return;
            case 24:
                PlaybackStatsTracker tracker = (PlaybackStatsTracker) obj;
                int i = tracker.droppedFrames;
                FrameCounters counters = (FrameCounters) target;
                // Adds to the running totals rather than replacing them; for example 3 dropped
                // frames already counted plus a report of 2 leaves 5, and skipped buffers
                // accumulate the same way.
                tracker.droppedFrames = i + counters.droppedFrames;
                tracker.skippedBuffers += counters.skippedBuffers;
                break;
            default:
                PlaybackStatsTracker loadTracker = (PlaybackStatsTracker) obj;
                loadTracker.getClass();
                // Reached by kind 25, whose target is the SharedAudioPool from the five-argument
                // constructor; copies that pool's dataType into the tracker.
                loadTracker.loadDataType = ((SharedAudioPool) target).dataType;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kind 15 reads the current Function1 from the state holder when the result arrives, so a
        // callback replaced after registration is the one invoked.
        switch (kind) {
            case 15:
                ((Function1) ((MutableStateHolder) target).getValue()).invoke(obj);
                return;
            default:
                IntercomSheetActivity.h(((IntercomSheetActivity) target), (ActivityResultData) obj);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 4:
                int flag = KickoffActivity.f;
                KickoffActivity baseHelper = (KickoffActivity) target;
                // Wraps the exception as the cause of an AuthUiException, then reports it to the
                // activity as a failed Resource with 0 as the first argument of i.
                AuthUiException failure = new AuthUiException(com.bumptech.glide.c_2.B(2), e, 2);

                baseHelper.i(0, Resource.failure(failure));
                return;
            default:
                // Other kinds turn the exception into an IdentityResult and hand it to the view
                // model.
                IdentityResult fromException = IdentityResult.fromException(e);

                ((AuthViewModel) target).setResult(fromException);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((PdfExportController) target).invoke(obj);
    }

    @Override
    public void onWaitFinished() {
        I5.a(((I5) target));
    }

    @Override
    public Object then(Task task) {
        // continueWithTask calls then whether the previous task succeeded or failed, so kind 1
        // runs its Runnable and returns a task completed with null either way, which lets
        // SerialExecutor keep running later work after a failure.
        switch (kind) {
            case 0:
                // Kind 0 returns the task produced by the target's call, so a chain built with
                // continueWithTask waits on it.
                return (Task) ((CrashReporter) target).call();
            case 1:
                ((java.lang.Runnable) target).run();
                return Tasks.forResult(null);
            default:
                SignInTask executor = (SignInTask) target;
                executor.getClass();
                // getResult throws if the previous task failed, so complete is signaled on the
                // listener only after success.
                task.getResult();
                executor.listener.complete();
                return null;
        }
    }

    public TaggedCallback(PlaybackAnalytics owner, LoadEventInfo youTubePlayerService, SharedAudioPool listener, IOException iOException, boolean z) {
        // Fixed to kind 25, which no switch names, so every switching method takes its default
        // branch; only the SharedAudioPool argument is kept as target.
        this.kind = 25;
        this.target = listener;
    }

    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
