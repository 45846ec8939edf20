/*
 * Gathers unrelated static helpers in a companion object, plus one abstract chunk-writing hook for
 * subclasses. The helpers cover several areas: Compose navigation wiring, unpacking and packing of
 * float and double bits, and edit commands for handwriting gestures and word deletion. They also
 * cover coroutine channel helpers and Firebase sign-in helpers that look up providers and build
 * credentials. provideLocals and bindViewModel run in that order: the first installs a back stack
 * entry as owner, and the second reads that owner to scope saveable state per entry. The only
 * state kept between calls is the cached search icon.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.inputmethod.HandwritingGesture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.regex.MatchResultImpl
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.regex.Matcher
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses supply writeChunk; everything else lives in the companion and needs no instance.
 */
abstract class AuthUtils  {
    companion object {
        @Composable
        fun provideLocals(
            entry: NavBackStackEntry,
            saveableStateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // The same back stack entry becomes all three owners, so view models, lifecycle and
            // saved state created inside content are scoped to that entry.
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides entry,
                LocalLifecycleOwner provides entry,
                LocalSavedStateRegistryOwner provides entry
            ) {
                // Runs after the locals are provided, because bindViewModel reads
                // LocalViewModelStoreOwner and throws if none is present.
                bindViewModel(saveableStateHolder, content)
            }
        }

        /**
         * Each Long holds two float bit patterns, the first in the high 32 bits and the second in
         * the low 32. For example, topLeft (10f, 20f) and size (30f, 40f) give Rect(10, 20, 40,
         * 60).
         */
        fun toRect(topLeft: Long, size: Long): Rect {
            val left = Float.fromBits((topLeft shr 32).toInt())
            val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
            // Right and bottom are derived by adding the width and height from size to the origin,
            // not read directly.
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
            return Rect(left, top, right, bottom)
        }

        /**
         * A leading int acts as a presence flag: zero yields null without reading further, and
         * anything else lets the creator read the object that follows.
         */
        fun readParcelable(parcel: Parcel, parcelable: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) parcelable.createFromParcel(parcel) else null
        }

        @Composable
        fun bindViewModel(saveableStateHolder: SaveableStateHolder, content: @Composable () -> Unit) {
            val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The view model comes from the entry's store, so every back stack entry gets its own
            // HolderViewModel and therefore its own key.
            val holderViewModel: HolderViewModel = viewModel<HolderViewModel>(viewModelStoreOwner)
            // Held weakly so the view model, which can outlive the composition, does not keep the
            // state holder alive.
            holderViewModel.holderRef = WeakReference(saveableStateHolder)
            // Keying saved state by the view model's key ties the saved UI state to the entry's
            // lifetime rather than to this call site.
            saveableStateHolder.SaveableStateProvider(holderViewModel.key, content)
        }

        /**
         * find(from) resets the matcher and searches from that index; on success the wrapper keeps
         * the matcher and input, and on no match the result is null.
         */
        fun findMatch(matcher: Matcher, from: Int, input: String): MatchResultImpl? {
            if (matcher.find(from)) {
                return MatchResultImpl(matcher, input)
            }
            return null
        }

        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Inside produce the scope itself is the coroutine's Job, so this identity check
            // rejects calls from any other coroutine.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            // invokeOnClose accepts a single handler per channel, so calling this twice on one
            // scope fails when registering the second handler.
            try {
                // Suspend until the channel is closed
                suspendCancellableCoroutine<Unit> { cont ->
                    scope.invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                // Runs whether the channel closed normally or the waiting coroutine was cancelled.
                block()
            }
        }

        /**
         * Writes the short class name, a brace and the identity hash in hex, or "null" for a null
         * object.
         */
        fun appendIdentity(builder: StringBuilder, `object`: Any?) {
            if (`object` == null) {
                builder.append("null")
            } else {
                val className = `object`.javaClass.simpleName
                // simpleName is empty for anonymous classes, so the full name is cut after its
                // last dot; for example "a.b.Foo$1" becomes "Foo$1".
                val name = className.ifEmpty {
                    val name = `object`.javaClass.name
                    val lastIndexOf = name.lastIndexOf('.')
                    if (lastIndexOf > 0) name.substring(lastIndexOf + 1) else name
                }
                builder.append(name)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(`object`)))
            }
        }

        /**
         * Cache for the Search getter; setting it back to null makes the next access rebuild the
         * icon.
         */
        var searchIcon: ImageVector? = null
        public val Search: ImageVector
            get() {
                // The icon is built on first access only; later reads return the same instance.
                if (searchIcon != null) {
                    return searchIcon!!
                }
                searchIcon = ImageVector.Builder(
                    name = "Filled.Search",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = false
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(15.5f, 14f)
                        horizontalLineToRelative(-0.79f)
                        lineToRelative(-0.28f, -0.27f)
                        curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
                        curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
                        reflectiveCurveTo(3f, 5.91f, 3f, 9.5f)
                        reflectiveCurveTo(5.91f, 16f, 9.5f, 16f)
                        curveToRelative(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        lineToRelative(0.27f, 0.28f)
                        verticalLineToRelative(0.79f)
                        lineToRelative(5f, 4.99f)
                        lineTo(20.49f, 19f)
                        lineToRelative(-4.99f, -5f)
                        close()
                        moveTo(9.5f, 14f)
                        curveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f)
                        reflectiveCurveTo(7.01f, 5f, 9.5f, 5f)
                        reflectiveCurveTo(14f, 7.01f, 14f, 9.5f)
                        reflectiveCurveTo(11.99f, 14f, 9.5f, 14f)
                        close()
                    }
                }.build()
                return searchIcon!!
            }

        /**
         * isNormal lets only exponents up to 1023 through, so infinities and NaN are rejected.
         */
        fun getMantissaBits(d: Double): Long {
            require(isNormal(d)) { "not a normal value" }
            val exponent = Math.getExponent(d)
            val doubleToRawLongBits: Long = java.lang.Double.doubleToRawLongBits(d) and 4503599627370495L
            // Math.getExponent reports -1023 for zero and subnormal values; those have the masked
            // field shifted left by one, while all others get a fixed bit ORed in above the field.
            return if (exponent == -1023) doubleToRawLongBits shl 1 else doubleToRawLongBits or 4503599627370496L
        }

        fun isNormal(d: Double): Boolean {
            return Math.getExponent(d) <= 1023
        }

        /**
         * Replaces whatever state is held with IdleState.
         */
        fun resetState(mutableState: MutableStateHolder) {
            mutableState.state.value = IdleState
        }

        /**
         * The double is narrowed to float first, so precision beyond float is lost before packing.
         */
        fun packDouble(d: Double): Long {
            return packFloatBits(4294967296L, d.toFloat())
        }

        /**
         * clip = true makes the layer clip its content to the given shape.
         */
        fun setGraphicsLayerShape(modifier: Modifier, shape: Shape): Modifier {
            return modifier.graphicsLayer(shape = shape, clip = true)
        }

        fun clearGraphicsLayer(modifier: Modifier): Modifier {
            return modifier.graphicsLayer(clip = true)
        }

        /**
         * Gestures without fallback text return 3 and invoke no callback; otherwise the text is
         * committed with cursor position 1, placing the cursor after it, and 5 is returned.
         */
        fun handleFallbackGesture(gesture: HandwritingGesture, callback: (EditCommand) -> Unit): Int {
            val fallbackText = gesture.fallbackText ?: return 3
            callback(CommitTextCommand(fallbackText.toString(), 1))
            return 5
        }

        // Type bits in the high word, the float's raw bits in the low word
        fun packFloatBits(typeBits: Long, f: Float): Long {
            // Masking to the low 32 bits stops a negative float's sign extension from overwriting
            // the type bits.
            val floatToRawIntBits: Long = java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L
            return floatToRawIntBits or typeBits
        }

        /**
         * Shares the type bits used by packDouble, and goes through float, so large ints may
         * round.
         */
        fun packInt(i6: Int): Long {
            return packFloatBits(4294967296L, i6.toFloat())
        }

        /**
         * Yields a 5-bit field in the range 0 to 31; for example, value 352 with shift 5 gives 11.
         */
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1f
        }

        /**
         * Deletes the given range as one compound edit: first the cursor moves to the range end,
         * then range.length characters before it are removed.
         */
        fun selectWordAt(packRange: TextRange, text: AnnotatedString, adjustRange: Boolean, callback: (EditCommand) -> Unit) {
            var packRange: TextRange = packRange
            if (adjustRange) {
                // Optionally grow the range over neighbouring characters before deleting it
                var start = packRange.start
                var end = packRange.end
                // At either edge of the text, code point 10 is used in place of a real neighbour.
                var codePointBefore = if (start > 0) Character.codePointBefore(text, start) else 10
                var codePointAt = if (end < text.text.length) Character.codePointAt(text, end) else 10
                // Extends backwards when a word ends at start and whitespace follows end. For
                // example, "hi there" with range (2, 2) grows to (0, 2), so "hi" is deleted.
                if (isPartOfLetterOrDigit(codePointBefore) && (isWhitespace(codePointAt) || isRemainderWhitespace(codePointAt))) {
                    do {
                        start -= Character.charCount(codePointBefore)
                        // Stopping at 0 keeps codePointBefore from reading before the start of the
                        // text.
                        if (start == 0) {
                            break
                        }
                        codePointBefore = Character.codePointBefore(text, start)
                    } while (isPartOfLetterOrDigit(codePointBefore))
                    packRange = TextRange(start, end)
                } else if (isPartOfLetterOrDigit(codePointAt) && (isWhitespace(codePointBefore) || isRemainderWhitespace(codePointBefore))) {
                    // Mirror case: a word begins at end and whitespace precedes start, so end
                    // advances until a non-letter-or-digit or the end of the text.
                    while (true) {
                        end += Character.charCount(codePointAt)
                        if (end != text.text.length) {
                            codePointAt = Character.codePointAt(text, end)
                            if (isPartOfLetterOrDigit(codePointAt)) {
                                continue
                            }
                        }
                        packRange = TextRange(start, end)
                        break
                    }
                }
            }
            val end = packRange.end
            val commands = arrayOf<EditCommand>(
                SetSelectionCommand(end, end),
                DeleteSurroundingTextCommand(packRange.length, 0)
            )
            // Wrapping both commands in one compound command keeps the selection move and deletion
            // applied together and in order.
            callback(CompoundEditCommand(commands))
        }

        /**
         * A default capacity of 0 gives a rendezvous channel, and the channel closes when block
         * finishes.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun <E> launchProducer(scope: CoroutineScope, capacity: Int = 0, block: suspend ProducerScope<E>.() -> Unit): ReceiveChannel<E> {
            return scope.produce(EmptyCoroutineContext, capacity, block)
        }

        fun fetchSignInMethods(auth: FirebaseAuth, params: SignInParams, str: String): Task<*> {
            // Empty or null emails fail immediately with a NullPointerException task, and Firebase
            // is not called.
            if (TextUtils.isEmpty(str)) {
                return Tasks.forException<Any>(NullPointerException("Email cannot be empty"))
            }
            // The lookup result is passed through ProviderContinuation with params and 21.
            return auth.fetchSignInMethodsForEmail(str)
                .continueWithTask(
                    ProviderContinuation(params, 21)
                )
        }

        /**
         * A pending credential takes priority; otherwise a credential is built from the
         * identity-provider token for the two supported providers, and null is returned for any
         * other.
         */
        fun credentialFromProvider(response: ProviderResponse): AuthCredential? {
            val credential: AuthCredential? = response.pendingCredential
            if (credential != null) {
                return credential
            }
            val providerType: String = response.providerType
            val token = response.idpToken
            when (providerType) {
                "google.com" -> {
                    return GoogleAuthProvider.getCredential(token, null)
                }
                "facebook.com" -> {
                    return FacebookAuthProvider.getCredential(token)
                }
                else -> return null
            }
        }

        /**
         * Unwraps nested NullableDescriptor layers recursively until it reaches a Creator; any
         * other descriptor gives null.
         */
        fun resolveSource(descriptor: Descriptor): KClass<*>? {
            if (descriptor is Creator) {
                return descriptor.kClass
            }
            if (descriptor is NullableDescriptor) {
                return resolveSource(descriptor.original)
            }
            return null
        }

        /**
         * Linear search; if several configs share an id, the first in list order wins.
         */
        fun findProviderById(str: String, list: List<ProviderConfig>): ProviderConfig? {
            for (provider in list) {
                if (provider.providerId == str) {
                    return provider
                }
            }
            return null
        }

        /**
         * Same as findProviderById, but throws IllegalStateException instead of returning null.
         */
        fun requireProvider(str: String, list: List<ProviderConfig>): ProviderConfig {
            val provider: ProviderConfig? = findProviderById(str, list)
            if (provider != null) {
                return provider
            }
            throw IllegalStateException("Provider " + str + " not found.".toString())
        }

        /**
         * Maps a provider id to a fixed account-type string; unknown ids give null.
         */
        fun accountTypeForProvider(providerId: String): String? {
            return when (providerId) {
                "google.com" -> "https://accounts.google.com"
                "facebook.com" -> "https://www.facebook.com"
                "twitter.com" -> "https://twitter.com"
                "github.com" -> "https://github.com"
                "phone" -> "https://phone.firebase"
                else -> null
            }
        }
    }

    @Throws(IOException::class)
    abstract fun writeChunk(index: Int, data: ByteArray, length: Int)
}
