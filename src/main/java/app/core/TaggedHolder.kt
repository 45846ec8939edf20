/*
 * Bundles many unrelated helpers into one class whose behaviour depends on which constructor built
 * it. Every constructor records a numeric kind and fills some of the untyped slots primary,
 * secondary and tertiary with the objects that role needs, and the methods for that role cast
 * those slots back. Roles include image request option building with network and hardware bitmap
 * checks, media extractor selection, work request building, upload result handling for queued
 * measurement batches, a counter-based key derivation, object pooling, constraint layout
 * measuring, scope and sampling state, throttled telemetry, awaited analytics events and phone
 * verification. A method called on a holder built for another role throws at its first slot cast,
 * so each method must be paired with its matching constructor. Several methods overwrite the slots
 * (buildWorkRequest, init, logEvent), so results depend on call order.
 */
package app.core

import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import analytics.EventLogger
import analytics.EventReceiver

import appcore.AppException

import asn1.AlgorithmId

import auth.ActivityRequiredException
import auth.AuthException
import auth.FactorSession
import auth.RecaptchaCallbacks
import auth.VerificationCallbacks

import authcallbacks.StateCallbacks

import authtasks.FailureDispatch

import bitmaps.Bitmaps

import certverify.VerifierProvider

import collect.ImmutableLists
import collect.ListBuilder
import collect.Lists

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.google.android.gms.common.api.internal.g1_2
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.TelemetryLoggingOptions
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzaeu
import com.google.android.gms.internal.firebase_auth_api.zzagb
import com.google.android.gms.internal.firebase_auth_api.zzaij
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

import network.NetworkCallbackAdapter

import crashanalytics.OriginEventLogger

import cryptoutil.Pack

import datasource.DataReader

import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorsFactory

import extractoroutput.ExtractorOutput

import factorypools.Factory
import factorypools.Poolable
import factorypools.Resetter

import functions.SelectorFunction

import imageloader.ImageLoader

import imagenetwork.NetworkObserver

import imagerequest.CachePolicy
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.NullRequestDataException
import imagerequest.Options

import imagesize.Scale
import imagesize.Size
import imagesize.UndefinedDimension

import imagetarget.ViewTarget

import imageutil.BitmapConfigs
import imageutil.HardwareBitmapFlags
import imageutil.HardwareBitmapService
import imageutil.ImageUtils
import imageutil.LimitedHardwareBitmapService
import imageutil.SystemCallbacks

import inputcontent.ContentInfoSource

import jcaops.RawContentVerifier
import jcaops.SignatureHelper
import jcaops.SignatureStream

import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import listeners.FailureListener

import logging.Logger

import measurement.Flags
import measurement.MeasurementEngine
import measurement.MeasurementService
import measurement.QueuedBatch
import measurement.ResponseCallback
import measurement.SgtmUploader
import measurement.UploadCallback
import measurement.UploadEvent
import measurement.UploadOutcome
import measurement.UploadStatusUpdate

import measurers.Measurer

import measures.Measure

import models.AlgorithmNames
import models.HelperHolder
import models.WorkSpec

import operators.AlgorithmFinder
import operators.OperatorCreationException

import org.spongycastle.crypto.DerivationParameters
import org.spongycastle.crypto.Digest
import org.spongycastle.crypto.DigestDerivationFunction
import org.spongycastle.crypto.OutputLengthException
import org.spongycastle.crypto.params.ISO18033KDFParameters
import org.spongycastle.crypto.params.KDFParameters

import parsing.UnrecognizedFormatException

import pools.Pool

import randoms.RandomHolder
import randoms.RandomSeed
import randoms.SplitRandom

import recaptcha.RecaptchaResult

import scopes.Level
import scopes.SamplingState
import scopes.Scope
import scopes.ScopeCallback
import scopes.ScopeOptions
import scopes.ScopeView

import solver.DimensionBehaviour
import solver.Widget
import solver.WidgetContainer

import strings.StringHelpers

import support.Checks
import support.FixedHardwareService
import support.PhoneVerificationOptions

import telemetry.TelemetryClient

import text.Joiner

import tracing.SpanContext

import verifiers.ContentVerifier

import androidx.viewbinding.ViewBindings

import work.Constraints
import work.Data
import work.WorkRequest

/**
 * Implements several callback and provider interfaces at once, and each override reads the slots
 * its own constructor filled, so which overrides are usable depends on the kind.
 */
class TaggedHolder : OnCompleteListener<Any?>, ContentInfoSource, NetworkObserver, ScopeView, DigestDerivationFunction,
	UploadCallback, ResponseCallback, EventReceiver, EventLogger {

	/**
	 * Set once by every constructor. Only onResponse and clone branch on it: 24 selects batch-list
	 * upload handling, and 6 lets clone copy the scope.
	 */
	@JvmField
	val kind: Int

	/**
	 * Role-dependent first slot. Examples are a ConnectivityManager for kind 5, an ImageLoader for
	 * kind 10, the app id string for kinds 24 and 25, and a Digest when the holder does key
	 * derivation.
	 */
	@JvmField
	var primary: Any? = null

	/**
	 * Role-dependent second slot. Examples are SystemCallbacks for kinds 5 and 10, the WorkSpec
	 * for kind 12, the shared secret after init, and the lock object for kind 26.
	 */
	@JvmField
	var secondary: Any? = null

	/**
	 * Role-dependent third slot, often a collaborator or per-call state. Examples are the
	 * registered network callback for kind 5, the hardware bitmap service for kind 10, the IV
	 * during key derivation, and the latch that logEvent sets and clears.
	 */
	@JvmField
	var tertiary: Any? = null

	// MainFragment reads the holder built as TaggedHolder(bottomNav, 8) as .view
	val view: Any?
		get() = primary

	companion object {
		@JvmField
		var instance: TaggedHolder? = null

		/**
		 * Returns true when the config is not a hardware one. Returns true when hardware is
		 * allowed and the target is not a view, or its view is detached or hardware accelerated. A
		 * hardware config aimed at an attached, software-rendered view returns false, because such
		 * a view cannot draw a hardware bitmap.
		 */
		@JvmStatic
		fun canUseHardwareBitmap(request: ImageRequest, config: Bitmap.Config?): Boolean {
			if (!Bitmaps.isHardware(config)) return true
			if (request.allowHardware) {
				val target = request.target
				if (target !is ViewTarget || !target.view.isAttachedToWindow || target.view.isHardwareAccelerated
				) {
					return true
				}
			}
			return false
		}

		@JvmStatic
		fun refreshNetworkAvailability(
			holder: TaggedHolder,
			network: Network?,
			available: Boolean
		) {
			// Scans every network, but the network that triggered the change is judged by the
			// value the callback passed in rather than by a fresh capability query.
			val allNetworks = (holder.primary as ConnectivityManager).allNetworks
			var anyOnline = false
			for (candidate in allNetworks) {
				// Other networks count only if their capabilities can be read and include
				// capability 12. A null capabilities result counts as unusable, and the first
				// usable network ends the scan.
				val usable = if (candidate == network) available else (holder.primary as ConnectivityManager).getNetworkCapabilities(
					candidate
				)?.hasCapability(12) ?: false
				if (usable) {
					anyOnline = true
					break
				}
			}
			// Runs under the callbacks' lock, the same lock applyConfigFallback holds when it
			// reads isOnline. If the loader reference is empty, the callbacks are shut down
			// instead of updated.
			val callbacks = holder.secondary as SystemCallbacks
			synchronized(callbacks) {
				if ((callbacks.imageLoaderRef.get() as ImageLoader?) != null) {
					callbacks.isOnline = anyOnline
				} else {
					callbacks.shutdown()
				}
			}
		}

		/**
		 * Looks up the two required children in order. missingId is updated before each lookup so
		 * the error names the first one missing. The root must be a LinearLayout or the cast
		 * throws, and success yields a kind 28 holder of root, container and image.
		 */
		@JvmStatic
		fun bindBanner(view: View): TaggedHolder {
			var missingId = R.id.banner_container
			val container = ViewBindings.findChildViewById(view, R.id.banner_container) as FrameLayout?
			if (container != null) {
				missingId = R.id.marginTop
				val image = ViewBindings.findChildViewById(view, R.id.marginTop) as ImageView?
				if (image != null) {
					return TaggedHolder(view as LinearLayout, container, image, 28)
				}
			}
			// Turns the numeric id into its full resource name so the exception message is
			// readable.
			val resourceName = view.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}

		/**
		 * For a NullRequestDataException, the request defaults' fallback drawable wins, and the
		 * error drawable chain is used only when no fallback is set. Any other throwable resolves
		 * only the error drawable from the request's drawable, resource id and the defaults'
		 * error.
		 */
		@JvmStatic
		fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
			val drawable: Drawable?
			if (throwable is NullRequestDataException) {
				val defaults = request.defaults
				var fallback = defaults.fallback
				if (fallback == null) {
					fallback = ImageUtils.drawableOf(request, request.errorDrawable, request.errorResId, defaults.error)
				}
				drawable = fallback
			} else {
				drawable = ImageUtils.drawableOf(request, request.errorDrawable, request.errorResId, request.defaults.error)
			}
			return ErrorResult(drawable, request, throwable)
		}

		/**
		 * Inflates with no parent, so the root view is returned unattached. The same
		 * first-missing-id reporting as bindBanner applies, and success yields a kind 0 holder of
		 * root, list and title.
		 */
		@JvmStatic
		fun inflatePopup(inflater: LayoutInflater): TaggedHolder {
			val view = inflater.inflate(R.layout.popup_content, null, false)
			var missingId = R.id.itemsRV
			val items = ViewBindings.findChildViewById(view, R.id.itemsRV) as ListView?
			if (items != null) {
				missingId = R.id.title
				val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
				if (title != null) {
					return TaggedHolder(view as LinearLayout, items, title, 0)
				}
			}
			val resourceName = view.resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
	}

	/**
	 * Leaves all three slots null; only the kind is set.
	 */
	constructor(kind: Int) {
		this.kind = kind
	}

	/**
	 * Single-value holder; secondary and tertiary stay null.
	 */
	constructor(value: Any?, kind: Int) {
		this.kind = kind
		primary = value
	}

	/**
	 * Wraps the reader range in a fresh ExtractorInput on every call and keeps it in tertiary so
	 * getContentLength can report its position. An extractor is chosen only once: a later call
	 * finds it in secondary and returns early, without calling init again.
	 */
	fun extractMedia(
		reader: DataReader,
		uri: Uri,
		map: Map<String?, List<String?>?>?,
		position: Long,
		length: Long,
		output: ExtractorOutput
	) {
		val input = ExtractorInput(reader, position, length).also { tertiary = it }
		if ((secondary as Extractor?) != null) {
			return
		}
		// Asks the factory held in primary for candidate extractors for this uri and map.
		val extractors: Array<Extractor> = (primary as ExtractorsFactory).createExtractors(uri, map)
		Lists.checkNonNegative(extractors.size, "expectedSize")
		val sniffFailures = ListBuilder(extractors.size)
		// A single candidate is taken without sniffing. Zero or several candidates go through
		// sniffing, and only a newly chosen extractor reaches the final init call that hands it
		// the output.
		when (extractors.size) {
			1 -> {
				secondary = extractors[0]
			}

			else -> {
				// Every candidate sniffs the same input. peekPosition is reset to 0 after each
				// attempt so the next candidate peeks from the start, and the first candidate that
				// recognises the stream wins.
				for (extractor in extractors) {
					var consistent: Boolean
					try {
						if (extractor.sniff(input)) {
							secondary = extractor
							input.peekPosition = 0
							break
						}
						sniffFailures.add(extractor.lastSniffFailures())
						// A failed sniff must not consume input: the read position must still
						// equal the starting position, which checkState verifies below. An
						// EOFException counts as an ordinary failed sniff.
						consistent = (secondary as Extractor?) != null || input.position == position
					} catch (_: EOFException) {
						consistent = (secondary as Extractor?) != null || input.position == position
					} catch (e: Throwable) {
						Checks.checkState((secondary as Extractor?) != null || input.position == position)
						input.peekPosition = 0
						throw e
					}
					Checks.checkState(consistent)
					input.peekPosition = 0
				}

				// No candidate matched. For zero candidates the message reads "None of the
				// available extractors () could read the stream." Otherwise it lists each
				// candidate mapped through SelectorFunction(14), joined with ", ".
				if ((secondary as Extractor?) == null) {
					val joined = StringBuilder()
					Joiner(", ", 0).appendTo(
						joined,
						Lists.transform(ImmutableLists.ofArray(extractors), SelectorFunction(14)).iterator()
					)
					val message = "None of the available extractors (" + joined.toString() + ") could read the stream."
					val failures = sniffFailures.build()
					val exception = UnrecognizedFormatException(message, null, false, 1)
					ImmutableLists.ofList(failures)
					throw exception
				}
			}
		}

		(secondary as Extractor).init(output)
	}

	/**
	 * Reports the current read position of the input last built by extractMedia, or -1 before any
	 * call.
	 */
	fun getContentLength(): Long {
		return (tertiary as ExtractorInput?)?.position ?: -1L
	}

	/**
	 * Kind 24 holds a list of batch ids, which onResponse hands as a whole to the engine.
	 * requireNonNull rejects a null engine at construction.
	 */
	constructor(engine: MeasurementEngine, appId: String?, batchIds: ArrayList<Long>) {
		kind = 24
		primary = appId
		secondary = batchIds
		tertiary = Objects.requireNonNull(engine)
	}

	/**
	 * Kind 25 holds a single queued batch, handled by the second half of onResponse.
	 */
	constructor(engine: MeasurementEngine, appId: String?, batch: QueuedBatch) {
		kind = 25
		primary = appId
		secondary = batch
		tertiary = Objects.requireNonNull(engine)
	}

	/**
	 * Needs a kind 12 holder. The request is built from the current id, spec and tag set. The
	 * holder then gets a new random id and a copied spec, so a later build does not share the id
	 * or spec of the request just returned.
	 */
	fun buildWorkRequest(): WorkRequest {
		@Suppress("UNCHECKED_CAST")
		val state = WorkRequest(primary as UUID, secondary as WorkSpec, tertiary as Set<String?>)
		val constraints = (secondary as WorkSpec).constraints
		// Expedited work is rejected if it needs content uri triggers, battery not low, charging
		// or device idle, or if it has a positive initial delay. require throws
		// IllegalArgumentException with the given message.
		val hasUnsupportedConstraints = constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow ||
				constraints.requiresCharging || constraints.requiresDeviceIdle
		val spec = secondary as WorkSpec
		if (spec.expedited) {
			require(!hasUnsupportedConstraints) { "Expedited jobs only support network and storage constraints" }
			require(spec.initialDelay <= 0L) { "Expedited jobs cannot be delayed" }
		}
		// The copy carries the new id as its string, plus new Data and Constraints objects.
		// Changes made through the holder afterwards therefore land on the copy, not on the
		// returned request's spec.
		val id = UUID.randomUUID()
		primary = id
		val other = secondary as WorkSpec
		secondary = WorkSpec(
			id.toString(),
			other.state,
			other.workerClassName,
			other.inputMergerClassName,
			Data(other.input),
			Data(other.output),
			other.initialDelay,
			other.intervalDuration,
			other.flexDuration,
			Constraints(other.constraints),
			other.runAttemptCount,
			other.backoffPolicy,
			other.backoffDelayDuration,
			other.lastEnqueueTime,
			other.minimumRetentionDuration,
			other.scheduleRequestedAt,
			other.expedited,
			other.outOfQuotaPolicy,
			other.periodCount,
			other.generation,
			other.nextScheduleTimeOverride,
			other.nextScheduleTimeOverrideGeneration,
			524288
		)
		return state
	}

	/**
	 * These content accessors read the slots of a generic holder: primary is the content uri,
	 * secondary the description and tertiary the link uri.
	 */
	override fun contentUri(): Uri? {
		return primary as Uri?
	}

	override fun requestPermission() {
	}

	/**
	 * Status 200, 204 or 304 with no exception is success. Anything else is FAILURE, upgraded to
	 * BACKOFF when the status appears in the comma-separated backoffStatusCodes flag. If the flag
	 * held "429,503", status 503 would give BACKOFF and 500 would give FAILURE.
	 */
	override fun onUploadComplete(status: Int, error: IOException?, body: ByteArray?) {
		val uploader = primary as SgtmUploader
		uploader.checkOnWorkerThread()
		val event = tertiary as UploadEvent

		val outcome: UploadOutcome
		if ((status == 200 || status == 204 || status == 304) && error == null) {
			val logger = uploader.service.logger
			MeasurementService.ensureInitialized(logger)
			logger.verbose.logValue(event.rowId, "[sgtm] Upload succeeded for row_id")
			outcome = UploadOutcome.SUCCESS
		} else {
			val logger = uploader.service.logger
			MeasurementService.ensureInitialized(logger)
			logger.error.logTriple("[sgtm] Upload failed for row_id. response, exception", event.rowId, status, error)
			// The status is turned into a decimal string and compared for exact equality with each
			// split entry.
			outcome = if (Arrays.asList(
					*(Flags.backoffStatusCodes.get(null) as String).split(",").toTypedArray()
				).contains("" + status)
			) UploadOutcome.BACKOFF else UploadOutcome.FAILURE
		}
		// secondary is the AtomicReference that another thread watches for the outcome; tertiary
		// is the event being uploaded.
		@Suppress("UNCHECKED_CAST")
		val result = secondary as AtomicReference<UploadOutcome?>
		val client = uploader.service.serviceClient()
		val update = UploadStatusUpdate(
			event.rowId,
			outcome.code,
			event.createdAt
		)

		client.checkOnWorkerThread()
		client.checkInitialized()
		// The row's status update is queued to run on the service client once it is connected, and
		// only then is the outcome logged and published.
		val metadata = client.buildMetadata(true)
		client.runWhenConnected(g1_2(client, metadata, update, 12, false))
		val logger = uploader.service.logger
		MeasurementService.ensureInitialized(logger)
		logger.verbose.logPair("[sgtm] Updated status for row_id", event.rowId, outcome)
		// The outcome is set and notifyAll is called under the reference's own monitor, so a
		// thread waiting on it wakes and sees the result.
		synchronized(result) {
			result.set(outcome)
			(result as Object).notifyAll()
		}
	}

	/**
	 * Only kind 6 holders can be cloned; they return copyScope's new holder. Every other kind
	 * throws CloneNotSupportedException.
	 */
	@Throws(CloneNotSupportedException::class)
	fun clone(): Any {
		return when (kind) {
			6 -> {
				copyScope()
			}

			else -> {
				// This class is not Cloneable, so the default clone always fails.
				throw CloneNotSupportedException(javaClass.name)
			}
		}
	}

	/**
	 * Kind 24 delegates the whole response to the engine along with the batch id list. Every other
	 * kind is handled as a single queued batch, which is deleted on success and marked failed
	 * otherwise.
	 */
	override fun onResponse(
		url: String?,
		status: Int,
		error: IOException?,
		body: ByteArray?,
		headers: Map<String, List<String>>?
	) {
		if (kind == 24) {
			@Suppress("UNCHECKED_CAST")
			(this.secondary as ArrayList<Long>).let { batchIds ->
				(this.tertiary as MeasurementEngine).handleUploadResult(
					true,
					status,
					error,
					body,
					this.primary as String,
					batchIds
				)
			}
			return
		}

		val engine = tertiary as MeasurementEngine
		engine.scheduler().checkOnWorkerThread()
		engine.checkInitialized()
		val response: ByteArray
		// A null body becomes an empty array. If this step throws, the uploading flag is cleared
		// and onUploadFinished runs before the error propagates, as the finally block below does
		// for the rest.
		try {
			response = body ?: ByteArray(0)
		} catch (e: Throwable) {
			engine.uploading = false
			engine.onUploadFinished()
			throw e
		}
		val batchId = (secondary as QueuedBatch).id
		val appId = primary as String

		try {
			// Only 200 and 204 count as success here, unlike onUploadComplete, which also accepts
			// 304.
			if ((status == 200 || status == 204) && error == null) {
				val store = engine.store
				MeasurementEngine.ensureInitialized(store)
				store.deleteQueuedBatch(batchId)
				engine.logger().verbose.logPair(
					"Successfully uploaded batch from upload queue. appId, status",
					appId,
					status
				)
				// After a success, more data for the same app is uploaded at once if the device is
				// connected and the store still has pending entries. Otherwise the next upload is
				// only scheduled.
				val networkChecker = engine.networkChecker
				MeasurementEngine.ensureInitialized(networkChecker)
				if (networkChecker.isConnected()) {
					val pendingStore = engine.store
					MeasurementEngine.ensureInitialized(pendingStore)
					if (pendingStore.hasPending(appId)) {
						engine.processAppUpload(appId)
					} else {
						engine.scheduleNext()
					}
				} else {
					engine.scheduleNext()
				}
			} else {
				// The log shows the exception, or, if there is none, the first 32 characters of
				// the body decoded as UTF-8. A 100-character body logs characters 0 to 31, and an
				// empty body logs an empty string.
				val text = String(response, StandardCharsets.UTF_8)
				val snippet = text.substring(0, Math.min(32, text.length))
				engine.logger().warning.logTriple(
					"Network upload failed. Will retry later. appId, status, error",
					appId, status, error ?: snippet
				)
				val store = engine.store
				MeasurementEngine.ensureInitialized(store)
				// The batch stays in the queue but is marked failed, and the next attempt is
				// scheduled.
				store.markBatchFailed(batchId)
				engine.scheduleNext()
			}
		} finally {
			// Runs on every path, so the engine is never left marked as uploading after a
			// response.
			engine.uploading = false
			engine.onUploadFinished()
		}
	}

	/**
	 * Kind 5 reports online when any network has capability 12. Networks whose capabilities are
	 * null are skipped, and no networks means offline.
	 */
	override fun isOnline(): Boolean {
		val connectivityManager = primary as ConnectivityManager
		for (network in connectivityManager.allNetworks) {
			val capabilities = connectivityManager.getNetworkCapabilities(network)
			if (capabilities != null && capabilities.hasCapability(12)) {
				return true
			}
		}
		return false
	}

	/**
	 * Unregisters the adapter that the kind 5 constructor registered, so it only works on that
	 * holder.
	 */
	override fun shutdown() {
		(primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkCallbackAdapter)
	}

	override fun linkUri(): Uri? {
		return tertiary as Uri?
	}

	/**
	 * Resolves the level by precedence: the scope view in tertiary first, then the one in
	 * secondary, then the level field of the base Scope in primary.
	 */
	override fun level(): Level? {
		val current = (tertiary as ScopeView).level()
		if (current != null) {
			return current
		}
		val isolated = (secondary as ScopeView).level()
		if (isolated != null) {
			return isolated
		}
		return (primary as Scope).level
	}

	/**
	 * Copies both scope views but shares the same base Scope, and returns the copy as a new kind 6
	 * holder.
	 */
	override fun copyScope(): ScopeView {
		val scope = (secondary as ScopeView).copyScope()
		val isolation = (tertiary as ScopeView).copyScope()
		return TaggedHolder(primary as Scope, scope, isolation, 6)
	}

	/**
	 * Fills the output buffer with key material obtained by hashing the shared secret, a big-endian
	 * counter and, when present, the IV, one digest block at a time.
	 *
	 * @param out A buffer to output the computed key into
	 * @param off The offset within the buffer to start outputting into.
	 * @param len The desired length of the output.
	 * @return The length of the returned output.
	 */
	override fun generateBytes(out: ByteArray, off: Int, len: Int): Int {
		// Rejects output that would run past the end of out. For example, size 32 with off 8 and
		// len 30 throws, since 32 - 30 = 2 is less than 8.
		if (out.size - len < off) {
			throw OutputLengthException("output buffer too small")
		}
		val outputSize = len.toLong()
		val digest = primary as Digest
		val hLen = digest.getDigestSize()
		if (outputSize > 8589934591L) {
			throw IllegalArgumentException("Output length too large")
		}
		// n is the number of digest blocks, rounded up. len 40 with a 32-byte digest gives n = 2,
		// and the second block contributes only 8 bytes.
		val n = ((outputSize + hLen - 1) / hLen).toInt()
		val dig = ByteArray(digest.getDigestSize())
		val c = ByteArray(4)
		// The counter starts at 1 and is written big-endian into c. Block i therefore hashes the
		// secret, counter i+1 and, if present, the IV; init must run first so secondary holds the
		// secret bytes.
		Pack.intToBigEndian(1, c, 0)
		var counter = 0
		var outOff = off
		var outLen = len
		for (i in 0..<n) {
			val secret = secondary as ByteArray
			digest.update(secret, 0, secret.size)
			digest.update(c, 0, 4)
			val iv = tertiary as ByteArray?
			if (iv != null) {
				digest.update(iv, 0, iv.size)
			}
			digest.doFinal(dig, 0)
			// Whole digests are copied while more than hLen bytes remain. The last block copies
			// only what is left, which is why outOff and outLen change only in the first branch.
			if (outLen > hLen) {
				System.arraycopy(dig, 0, out, outOff, hLen)
				outOff += hLen
				outLen -= hLen
			} else {
				System.arraycopy(dig, 0, out, outOff, outLen)
			}
			// Only the low counter byte is incremented per block. When it wraps to 0, counter,
			// kept as a multiple of 256, grows by 256 and is rewritten: after 00 00 00 FF the next
			// block uses 00 00 01 00, which is 256.
			c[3] = (c[3] + 1).toByte()
			if (c[3].toInt() == 0) {
				counter += 256
				Pack.intToBigEndian(counter, c, 0)
			}
		}
		// The digest is reset so its next use starts from a clean state. The returned count is
		// always len.
		digest.reset()
		return outputSize.toInt()
	}

	/**
	 * clip data description.
	 *
	 * @return the clip data description.
	 */
	override fun getDescription(): ClipDescription? {
		return secondary as ClipDescription?
	}

	/**
	 * return the underlying digest.
	 */
	override fun getDigest(): Digest {
		return primary as Digest
	}

	override fun unwrap(): Any? {
		return null
	}

	/**
	 * initialise the KDF.
	 *
	 * @param param the parameters to initialise the KDF with.
	 * @throws IllegalArgumentException If the params argument is inappropriate.
	 */
	override fun init(param: DerivationParameters?) {
		// KDFParameters supply both the secret and the IV. ISO18033 parameters supply only a seed,
		// so tertiary is cleared and generateBytes then hashes no IV.
		if (param is KDFParameters) {
			val p = param as KDFParameters
			secondary = p.getSharedSecret()
			tertiary = p.getIV()
		} else if (param is ISO18033KDFParameters) {
			val p = param as ISO18033KDFParameters
			secondary = p.getSeed()
			tertiary = null
		} else {
			throw IllegalArgumentException("KDF parameters required for generator")
		}
	}

	/**
	 * Takes a recycled item from the pool in tertiary and creates one with the factory in primary
	 * only when the pool returns null. A Poolable item has its released flag cleared, so release
	 * can mark it again.
	 */
	fun acquire(): Any? {
		var item = (tertiary as Pool).acquire()
		if (item == null) {
			item = (primary as Factory).create()
			// Creation is logged only when the FactoryPools tag is loggable at level 2.
			if (Log.isLoggable("FactoryPools", 2)) {
				Log.v("FactoryPools", "Created new " + item!!.javaClass.toString())
			}
		}
		if (item is Poolable) {
			item.verifier().released = false
		}
		return item
	}

	/**
	 * Kind 22 keeps, in tertiary, the elapsed-realtime value that sendThrottledRequest compares
	 * against; -1 means no time has been recorded.
	 */
	constructor(context: Context, service: MeasurementService) {
		kind = 22
		tertiary = AtomicLong(-1L)
		val options = TelemetryLoggingOptions.builder().setApi("measurement:api").build()
		val settings = GoogleApi.Settings.DEFAULT_SETTINGS
		val api = TelemetryClient.api
		secondary = TelemetryClient(context, null, api, options, settings)
		primary = service
	}

	/**
	 * Generic constructor used by the factories above and by copyScope; it stores the slots
	 * exactly as given.
	 */
	constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
		this.kind = kind
		primary = first
		secondary = second
		tertiary = third
	}

	/**
	 * Stores only primary; the boolean is not kept.
	 */
	constructor(value: Any?, flag: Boolean, kind: Int) {
		this.kind = kind
		secondary = null
		tertiary = null
		primary = value
	}

	/**
	 * Releases a waiting logEvent call when the _ae event arrives. Other event names, or a null
	 * latch because no wait is in progress, are ignored.
	 */
	override fun onEvent(bundle: Bundle?, name: String?) {
		val latch = tertiary as CountDownLatch?
		if (latch != null && "_ae" == name) {
			latch.countDown()
		}
	}

	/**
	 * Holds the lock in secondary for the whole exchange, so only one event is awaited at a time.
	 * The latch is published before the event is sent, so a fast callback still finds it. The call
	 * waits at most 500 ms and then clears the latch whether or not the callback came.
	 */
	override fun logEvent(bundle: Bundle?) {
		synchronized(secondary!!) {
			val logger = Logger.instance
			logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
			tertiary = CountDownLatch(1)
			(primary as OriginEventLogger).logEvent(bundle)
			logger.debug("Awaiting app exception callback from Analytics...")
			try {
				if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
					logger.debug("App exception callback received from Analytics listener.")
				} else {
					logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
				}
			} catch (e: InterruptedException) {
				Log.e(
					"FirebaseCrashlytics",
					"Interrupted while awaiting app exception callback from Analytics listener.",
					null
				)
			}
			tertiary = null
		}
	}

	/**
	 * Kind 2 continues a phone verification once the identity check task completes. A failed task
	 * stops here through the failure callback only for ActivityRequiredException, or an
	 * AuthException whose code ends in UNAUTHORIZED_DOMAIN. Other failures are logged and the flow
	 * goes on.
	 */
	override fun onComplete(task: Task<Any?>) {
		val options = primary as PhoneVerificationOptions
		if (!task.isSuccessful) {
			val exception = task.exception
			StringHelpers.logError(
				"Error while validating application identity: ",
				if (exception != null) exception.message else "",
				"FirebaseAuth"
			)
			if (exception != null && (exception is ActivityRequiredException ||
						exception is AuthException && exception.errorCode.endsWith("UNAUTHORIZED_DOMAIN"))
			) {
				// The failure is delivered by a FailureDispatch run on the options' executor, not
				// called inline.
				val failure = exception as AppException
				val uid = secondary as String
				Log.e("FirebaseAuth", "Invoking verification failure callback for phone number/uid - $uid")
				val callbacks: VerificationCallbacks = zzagb.zza(uid, options.callbacks as StateCallbacks, null)
				val dispatch = FailureDispatch()
				dispatch.callbacks = callbacks
				dispatch.exception = failure
				(options.executor as Executor).execute(dispatch)
				return
			}

			Log.e("FirebaseAuth", "Proceeding without any application identifier.")
		}
		val result = task.result as RecaptchaResult
		val auth = tertiary as FirebaseAuth
		// The timeout must lie in 0..120 seconds inclusive: 120 passes and 121 throws.
		val timeout = options.timeoutSeconds as Long
		if (timeout < 0L || timeout > 120L) {
			throw IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout")
		}
		val phoneNumber = options.phoneNumber as String
		Preconditions.checkNotEmpty(phoneNumber)
		val recaptchaToken = result.recaptchaToken
		val s = if (zzac.zzc(recaptchaToken) && auth.k() != null && auth.k()!!.B()) "NO_RECAPTCHA" else recaptchaToken
		val hasSession = (options.session as FactorSession?) != null
		val i1 = auth.i
		val k1 = auth.k
		val app = auth.a
		app.checkNotDeleted()
		val zza = zzaeu.zza(app.context)
		val appToken = result.appToken
		val integrityToken = result.integrityToken
		val request = zzaij(phoneNumber, timeout, hasSession, i1, k1, appToken, integrityToken, s, zza)
		// When the result has no app token, the state callbacks are wrapped in RecaptchaCallbacks
		// built from the tokens, unless the options ask to skip wrapping.
		val empty = TextUtils.isEmpty(result.appToken)
		val stateCallbacks = options.callbacks as StateCallbacks
		var callbacks: VerificationCallbacks = stateCallbacks
		if (empty) {
			val wrapped = RecaptchaResult(appToken, integrityToken, s)
			if (!options.skipCallbackWrap) {
				callbacks = RecaptchaCallbacks(auth, options, wrapped, stateCallbacks)
			}
		}
		// Activity and executor may be null; both are passed on with the request.
		val activity = options.activity as FragmentActivity?
		val executor = options.executor as Executor?
		auth.e.zza(auth.a, request, callbacks, activity, executor)
	}

	/**
	 * Builds the algorithm name as digest name + "with" + encryption name, falling back to raw OID
	 * strings when a name is unknown. If the signature OID has no digest entry, the digest
	 * algorithm's name is used instead. For example, digest SHA256 with encryption RSA gives
	 * SHA256withRSA.
	 */
	@Throws(OperatorCreationException::class)
	fun createVerifier(signatureAlgorithm: AlgorithmId, digestAlgorithm: AlgorithmId): ContentVerifier {
		val names = tertiary as AlgorithmNames
		val oid = signatureAlgorithm.oid
		val digestNames = names.digestNames as HashMap<*, *>
		var digestName = digestNames[oid] as String?
		if (digestName == null) {
			digestName = oid.id
		}
		val signatureOid = signatureAlgorithm.oid
		val sameAsSignature = digestName == signatureOid.id
		val encryptionNames = names.encryptionNames as HashMap<*, *>
		val fallbackName = signatureOid.id
		val algorithmName: String
		if (!sameAsSignature) {
			val builder = StringHelpers.builderOf(digestName, "with")
			val encryptionName = encryptionNames[signatureOid] as String?
			algorithmName = builder.append(encryptionName ?: fallbackName).toString()
		} else {
			val builder = StringBuilder()
			val digestOid = digestAlgorithm.oid
			val name = digestNames[digestOid] as String?
			val builder1 = builder.append(name ?: digestOid.id).append("with")
			val encryptionName = encryptionNames[signatureOid] as String?
			algorithmName = builder1.append(encryptionName ?: fallbackName).toString()
		}
		// The finder resolves the name to an identifier, which is paired with the original
		// signature parameters.
		val found = (secondary as AlgorithmFinder).find(algorithmName)
		val algorithm = AlgorithmId(found.oid, signatureAlgorithm.params)
		val provider = primary as VerifierProvider
		val certificate: Certificate = provider.certificate as X509Certificate
		val helperHolder = provider.helperHolder as HelperHolder
		// A verifying Signature over the certificate's public key is wrapped in a SignatureStream
		// and stored on the provider. Set-up failures become OperatorCreationException.
		try {
			val signature = (helperHolder.helper as SignatureHelper).createSignature(algorithm)
			signature.initVerify(certificate.publicKey)
			val stream = SignatureStream(1)
			stream.signature = signature
			provider.stream = stream
		} catch (e: GeneralSecurityException) {
			throw OperatorCreationException("exception on setup: $e", e)
		}
		val publicKey = certificate.publicKey
		var rawSignature: Signature?
		try {
			rawSignature = (helperHolder.helper as SignatureHelper).createRawSignature(algorithm)
			rawSignature?.initVerify(publicKey)
		} catch (e: Exception) {
			rawSignature = null
		}
		val verifier: ContentVerifier
		if (rawSignature != null) {
			val rawVerifier = RawContentVerifier(provider.stream as SignatureStream, 28)
			verifier = rawVerifier
			rawVerifier.rawSignature = rawSignature
		} else {
			verifier = ContentVerifier(provider.stream as SignatureStream, 28)
		}
		return verifier
	}

	/**
	 * Registers for networks with capability 12 as soon as the holder is built, using an adapter
	 * that points back to this holder; shutdown undoes the registration.
	 */
	constructor(connectivityManager: ConnectivityManager, callbacks: SystemCallbacks) {
		kind = 5
		primary = connectivityManager
		secondary = callbacks
		val networkCallback = NetworkCallbackAdapter(this, 2)
		tertiary = networkCallback
		connectivityManager.registerNetworkCallback(
			NetworkRequest.Builder().addCapability(12).build(),
			networkCallback
		)
	}

	/**
	 * Kind 8 holds a one-shot latch in primary, the callback in secondary and an empty result
	 * reference in tertiary. The long argument is not stored.
	 */
	constructor(l: Long, callback: ScopeCallback?) {
		primary = CountDownLatch(1)
		secondary = callback
		tertiary = AtomicReference<Any?>()
		kind = 8
	}

	/**
	 * Kind 10 chooses the hardware bitmap service by platform level. O and O_MR1 get a
	 * LimitedHardwareBitmapService and later levels get FixedHardwareService(6, true). Below O, or
	 * when HardwareBitmapFlags.blocked is set, it gets FixedHardwareService(6, false).
	 */
	constructor(imageLoader: ImageLoader, callbacks: SystemCallbacks) {
		primary = imageLoader
		secondary = callbacks
		tertiary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !HardwareBitmapFlags.blocked) if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
			LimitedHardwareBitmapService()
		} else {
			FixedHardwareService(
				6,
				true
			)
		} else FixedHardwareService(
			6,
			false
		)
		kind = 10
	}

	/**
	 * Kind 2 holder read by onComplete: options, the uid used in failure logs and callbacks, and
	 * the non-null auth instance.
	 */
	constructor(auth: FirebaseAuth, options: PhoneVerificationOptions, uid: String) {
		kind = 2
		primary = options
		secondary = uid
		Objects.requireNonNull(auth)
		tertiary = auth
	}

	/**
	 * Kind 19 holds the match-constrained child list in primary, a Measure reused by every
	 * measureWidget call in secondary, and the root container laid out by applyLayoutBounds in
	 * tertiary.
	 */
	constructor(container: WidgetContainer) {
		primary = ArrayList<Any?>()
		secondary = Measure()
		tertiary = container
		kind = 19
	}

	/**
	 * Kind 20 pool wrapper used by acquire and release.
	 */
	constructor(pool: Pool, factory: Factory, resetter: Resetter) {
		kind = 20
		tertiary = pool
		primary = factory
		secondary = resetter
	}

	/**
	 * Kind 7 creates a new mutable sampling state when none is given. A missing sampleRand is
	 * drawn from the thread-local random but stored only if the state is mutable, so an immutable
	 * state without a value keeps null.
	 */
	constructor(
		context: SpanContext,
		options: ScopeOptions,
		state: SamplingState?,
	) {
		kind = 7
		primary = context
		secondary = options
		var samplingState = state
		if (samplingState == null) {
			ConcurrentHashMap<Any, Any>()
			samplingState = SamplingState()
			RandomSeed()
			samplingState.sampleRand = null
			samplingState.mutable = true
		}
		if (samplingState.sampleRand == null) {
			val random = RandomHolder.local.get() as SplitRandom
			// 53 random bits scaled into [0, 1)
			val sampleRand: Double =
				((random.nextBits(26).toLong() shl 27) + random.nextBits(27)) * 1.1102230246251565e-16
			if (samplingState.mutable) {
				samplingState.sampleRand = sampleRand
			}
		}
		tertiary = samplingState
	}

	/**
	 * Kind 12 builder holds a random id, a default WorkSpec for the worker class name, and a
	 * mutable tag set seeded with that name; buildWorkRequest consumes these.
	 */
	constructor(workerClass: Class<*>) {
		kind = 12
		val uuid = UUID.randomUUID()
		primary = uuid
		val id = (primary as UUID).toString()
		val name = workerClass.name
		secondary = WorkSpec(
			id, 0, name, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0,
			8388602
		)
		tertiary = mutableSetOf(workerClass.name)
	}

	/**
	 * Kind 26 uses a private object in secondary as the lock for logEvent; tertiary stays null
	 * until an event is awaited.
	 */
	constructor(logger: OriginEventLogger?) {
		kind = 26
		val unit = TimeUnit.MILLISECONDS
		secondary = Any()
		primary = logger
	}

	/**
	 * Minimums are zeroed while the new width and height are set, then restored with negatives
	 * clamped to 0, so a minimum of -5 comes back as 0. The root container in tertiary is then
	 * laid out at the given optimization level.
	 */
	fun applyLayoutBounds(
		container: WidgetContainer,
		optimizationLevel: Int,
		width: Int,
		height: Int
	) {
		val minWidth = container.minWidth
		val minHeight = container.minHeight
		container.minWidth = 0
		container.minHeight = 0
		container.setWidth(width)
		container.setHeight(height)
		container.minWidth = if ((minWidth < 0)) 0 else minWidth
		container.minHeight = if ((minHeight < 0)) 0 else minHeight
		val root = tertiary as WidgetContainer
		root.optimizationLevel = optimizationLevel
		root.layout()
	}

	/**
	 * Fills the shared Measure with the widget's behaviours and current size, lets the measurer
	 * compute, then copies the measured size and baseline back. Returns whether a solver pass was
	 * requested.
	 */
	fun measureWidget(
		strategy: Int,
		widget: Widget,
		measurer: Measurer
	): Boolean {
		val behaviours = widget.dimensionBehaviours
		val measure = secondary as Measure
		measure.horizontalBehaviour = behaviours[0]
		measure.verticalBehaviour = behaviours[1]
		measure.horizontalDimension = widget.currentWidth()
		measure.verticalDimension = widget.currentHeight()
		measure.needsSolverPass = false
		measure.strategy = strategy
		val horizontalMatch = measure.horizontalBehaviour === DimensionBehaviour.MATCH_CONSTRAINT
		val verticalMatch = measure.verticalBehaviour === DimensionBehaviour.MATCH_CONSTRAINT
		val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
		val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
		val fixed = DimensionBehaviour.FIXED
		val defaults = widget.matchConstraintDefaults
		// A match-constraint side with a positive ratio and default 4 is measured as FIXED. For
		// example, horizontal MATCH_CONSTRAINT with ratio 1.5 and defaults[0] == 4 sends FIXED.
		if (horizontalRatio && defaults[0] == 4) {
			measure.horizontalBehaviour = fixed
		}
		if (verticalRatio && defaults[1] == 4) {
			measure.verticalBehaviour = fixed
		}
		measurer.measure(widget, measure)
		widget.setWidth(measure.measuredWidth)
		widget.setHeight(measure.measuredHeight)
		widget.hasBaseline = measure.measuredHasBaseline
		widget.setBaselineDistance(measure.measuredBaseline)
		// strategy is reset because the same Measure object serves every call.
		measure.strategy = 0
		return measure.needsSolverPass
	}

	/**
	 * Synchronized so concurrent reports read the recorded time consistently. With a recorded time
	 * of 1,000,000 ms, a call at 2,000,000 ms is skipped (a gap of 1,000,000) and a call at
	 * 2,900,000 ms is sent. The failure listener receives this holder and the send time.
	 */
	@Synchronized
	fun sendThrottledRequest(status: Int, latency: Int, start: Long, end: Long) {
		val currentTimeMillis = SystemClock.elapsedRealtime()
		val atomicLong = tertiary as AtomicLong
		// Send only if no failure was recorded in the last 30 minutes.
		if (atomicLong.get() == -1L || currentTimeMillis - atomicLong.get() > 1800000L) {
			(secondary as TelemetryClient).log(
				TelemetryData(
					0,
					Arrays.asList(
						MethodInvocation(36301, status, 0, start, end, null, null, 0, latency)
					)
				)
			).addOnFailureListener(FailureListener(this, currentTimeMillis, 4))
		}
	}

	/**
	 * Marks a Poolable released, resets the item even if the pool then refuses it, and returns
	 * whether the pool accepted it.
	 */
	fun release(item: Any?): Boolean {
		if (item is Poolable) {
			item.verifier().released = true
		}
		(secondary as Resetter).reset(item)
		return (tertiary as Pool).release(item)
	}

	/**
	 * Kind 13 makes both slots share the same immutable empty list.
	 */
	constructor() {
		primary = Collections.EMPTY_LIST
		secondary = primary
		kind = 13
	}

	/**
	 * Clears and refills the kind 19 list with children that are match-constrained in either
	 * direction, then marks the container's graph invalidated.
	 */
	fun collectMatchConstrainedChildren(container: WidgetContainer) {
		@Suppress("UNCHECKED_CAST")
		val matchConstrainedLists = primary as ArrayList<Widget>
		matchConstrainedLists.clear()
		var i = 0
		val size: Int = container.children.size
		while (i < size) {
			val child = container.children[i] as Widget
			val behaviours = child.dimensionBehaviours
			if (behaviours[0] === DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] === DimensionBehaviour.MATCH_CONSTRAINT) {
				matchConstrainedLists.add(child)
			}
			i++
		}
		container.graph.invalidated = true
	}

	/**
	 * Falls back to ARGB_8888 when transformations are present and the config is not a
	 * transformation config, or when a hardware config cannot be used for this request or size.
	 * Scale becomes FIT if either dimension is undefined. RGB_565 is allowed only without
	 * transformations and when the config is not ALPHA_8.
	 */
	fun buildOptions(request: ImageRequest, size: Size): Options {
		val empty = request.transformations.isEmpty()
		var config = request.bitmapConfig
		if (!empty && config !in BitmapConfigs.transformationConfigs || Bitmaps.isHardware(config) &&
			(!canUseHardwareBitmap(request, config) || !(tertiary as HardwareBitmapService).allowHardware(size))
		) {
			config = Bitmap.Config.ARGB_8888
		}
		val undefined = UndefinedDimension.instance
		val scale = if (size.width != undefined && size.height != undefined) request.scale else Scale.FIT
		val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
		val allowInexactSize = ImageUtils.allowInexactSize(request)
		return Options(
			request.context,
			config,
			null,
			size,
			scale,
			allowInexactSize,
			allowRgb565,
			request.premultipliedAlpha,
			request.diskCacheKey,
			request.headers,
			request.tags,
			request.parameters,
			request.memoryCachePolicy,
			request.diskCachePolicy,
			request.networkCachePolicy
		)
	}

	/**
	 * A later second check downgrades a hardware config that the service disallows on a worker,
	 * and turns off network reads while offline. A new Options is built only if something changed;
	 * otherwise the same instance comes back.
	 */
	fun applyConfigFallback(n1: Options): Options {
		var config: Bitmap.Config? = n1.config
		var policy: CachePolicy = n1.networkCachePolicy
		var fallback = false
		if (Bitmaps.isHardware(config) && !(tertiary as HardwareBitmapService).allowHardwareOnWorker()) {
			config =
				Bitmap.Config.ARGB_8888
			fallback = true
		}
		if (n1.networkCachePolicy.readEnabled) {
			// While offline, reading from the network is turned off.
			val c = secondary as SystemCallbacks
			// Registering the observer and reading isOnline share the callbacks' lock, which
			// refreshNetworkAvailability also takes when it writes the flag.
			synchronized(c) {
				c.registerNetworkObserver()
				if (!c.isOnline) {
					policy =
						CachePolicy.DISABLED
					fallback = true
				}
			}
		}
		if (fallback) {
			return Options(
				n1.context,
				config,
				n1.colorSpace,
				n1.size,
				n1.scale,
				n1.allowInexactSize,
				n1.allowRgb565,
				n1.premultipliedAlpha,
				n1.diskCacheKey,
				n1.headers,
				n1.tags,
				n1.parameters,
				n1.memoryCachePolicy,
				n1.diskCachePolicy,
				policy
			)
		}
		return n1
	}
}
