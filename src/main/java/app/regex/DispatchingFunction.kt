/*
 * Bundles several unrelated deferred operations into one zero-argument function object: the
 * integer kind fixed at construction picks the branch, and first and second are cast to whatever
 * types that branch expects. Kinds 0 and 1 run a regex search and build a FileManager, and kinds 2
 * through 12 pass the two captured values on to helper functions. Kind 13 decodes an image through
 * ImageDecoder, kind 14 builds an enum descriptor, and every other kind builds a map from alias
 * names to element indices. Nothing is cached between calls, and a kind that does not match the
 * runtime types of first and second fails with ClassCastException only when invoke runs.
 */
package app.regex

import android.app.Application
import android.content.Context
import android.graphics.ImageDecoder
import app.documents.FileManager
import app.documents.FileViewModel
import app.util.AuthUtils
import buffers.BufferFactory
import com.brivenia.docreader.file_helpers.db.MyDatabase
import descriptors.Descriptor
import descriptors.DescriptorKind
import imaging.AnimatedImageDecoder
import imaging.DecodeSource
import imaging.HeaderDecodedListener
import imaging.HeaderSignatures
import imaging.RewritingSource
import imaging.StreamDecodeSource
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import json.Aliases
import json.JsonFormat
import jsonutil.JsonNamesSupport
import kotlin.jvm.internal.Ref
import mediapicker.MediaPickerLauncher
import serialization.SerializationError
import serializers.EnumValuesDescriptor
import serializers.EnumValuesSerializer
import serializers.GeneratedDescriptor
import state.MutableStateHolder

/**
 * Shared [Function0] whose [kind] selects which captured operation runs on invoke,
 * using [first] and [second] as that operation's captured values.
 */
class DispatchingFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Each call does its work again, so kind 1, for example, returns a new FileManager every time.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val holder = first as PatternHolder
                val input = second as String
                val matcher = holder.pattern.matcher(input)
                // The search is handed offset 0, so it always starts from the beginning of input.
                AuthUtils.findMatch(matcher, 0, input)
            }
            1 -> {
                // Reading storageLazy.value starts the lazy initialization if it has not run yet,
                // so the first kind 1 call may also create the database.
                val filesDao = ((second as FileViewModel).storageLazy.value as MyDatabase).filesDao()
                val application = first as Application
                FileManager(application, filesDao)
            }
            2 -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
            3 -> ArticleResultRowComponentKt.a(
                first as Function1<*, *>,
                second as ArticleSearchResultRow.ArticleResultRow,
            )
            4 -> {
                val row = second as CollectionDetailsRow.ArticleRow
                ArticleRowComponentKt.c(first as Function1<*, *>, row)
            }
            5 -> CollectionRowComponentKt.a(first as Function1<*, *>, second as CollectionRowData)
            6 -> HomeScreenKt.b(first as PoweredBy, second as Context)
            // The captured values are passed in reverse order here, with second first, as in kind
            // 8 below.
            7 -> ChoicePillKt.b(second as String, first as Function1<*, *>)
            8 -> {
                val onSelected = first as Function1<*, *>
                SingleChoiceQuestionKt.a(second as MutableStateHolder, onSelected)
            }
            9 -> EmojiQuestionKt.b(
                first as Function1<*, *>,
                second as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption,
            )
            10 -> {
                val flag = second as kotlin.jvm.internal.u_2
                PdfDecoder.a(first as PdfDecoder, flag)
            }
            11 -> MediaPickerButtonKt.c(first as Function0<*>, second as MediaPickerLauncher)
            12 -> TextAttributeCollectorKt.c(first as AttributeData, second as CountryAreaCode)
            13 -> {
                val flag = second as kotlin.jvm.internal.u_2
                // The ref starts out null and is handed to HeaderDecodedListener; the finally
                // block closes whatever ImageDecoder it holds by then and skips it while it is
                // still null.
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = first as AnimatedImageDecoder
                // This is a var because a matching header replaces it with a wrapping
                // StreamDecodeSource, and that replacement is the source that gets decoded and
                // closed.
                var imageSource: DecodeSource = decoder.source
                val bufferedSource = imageSource.source()
                // Sources starting with one of the known header signatures are re-wrapped before decoding.
                if (bufferedSource.rangeEquals(0L, HeaderSignatures.SECONDARY) ||
                    bufferedSource.rangeEquals(0L, HeaderSignatures.PRIMARY)
                ) {
                    val rewritten = BufferFactory.buffer(RewritingSource(imageSource.source()))
                    val context = decoder.options.context
                    val contextProvider = io.intercom.android.sdk.m5.helpcenter.ui.components.a_2(context, 3)
                    imageSource = StreamDecodeSource(rewritten, contextProvider, null)
                }
                // The drawable returned by decodeDrawable is the result of this branch, and the
                // finally block runs whether decoding returns or throws.
                try {
                    ImageDecoder.decodeDrawable(
                        decoder.createDecoderSource(imageSource),
                        HeaderDecodedListener(decoderRef, decoder, flag),
                    )
                } finally {
                    val imageDecoder = decoderRef.element
                    if (imageDecoder != null) {
                        imageDecoder.close()
                    }
                    imageSource.close()
                }
            }
            14 -> {
                val serializer = first as EnumValuesSerializer
                val values = serializer.values
                val count = values.size
                val serialName = second as String
                // The descriptor is sized to the number of values, and names are added in array
                // order, so element i is values[i]; three values give three elements named after
                // them.
                val descriptor: GeneratedDescriptor = EnumValuesDescriptor(serialName, count)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
            else -> {
                // Maps every alternative element name to its element index.
                val map = LinkedHashMap<String, Int>()
                val format = second as JsonFormat
                val configuration = format.configuration
                val descriptor = first as Descriptor
                // Name validation runs before any aliases are collected, so it can throw before
                // the map is built.
                JsonNamesSupport.validateNames(descriptor, format)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    // Only elements with exactly one Aliases annotation contribute; with none or
                    // with several, singleOrNull yields null and the element is skipped.
                    descriptor.getElementAnnotations(i).filterIsInstance<Aliases>().singleOrNull()?.names?.forEach { name ->
                        val entity = if (descriptor.kind == DescriptorKind.ENUM) "enum value" else "property"
                        // For example, if element 0 and element 2 both list "a", the check at i =
                        // 2 finds "a" already mapped to 0 and throws, naming both elements; a name
                        // repeated within one element's list also throws.
                        if (map.containsKey(name)) {
                            throw SerializationError(
                                "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(i) +
                                    " is already one of the names for " + entity + " " +
                                    descriptor.getElementName(map.getValue(name)) + " in " + descriptor,
                            )
                        }
                        map[name] = i
                    }
                }
                // With no aliases the shared empty map is returned; otherwise the LinkedHashMap
                // keeps the names in the order they were found.
                if (map.isEmpty()) emptyMap() else map
            }
        }
}
