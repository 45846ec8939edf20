/*
 * Retrofit converter factory that, for each request or response type, reads the current format
 * from the handler's delegate. It resolves a serializer for that type through ConverterResolver.
 * For request bodies it wraps the serializer with the media type and context in a VariantHolder;
 * for responses it uses a TaggedHandler with the context.
 */
package app.retrofit.converter

import app.delegate.DelegatingHandler
import app.sync.TaggedHandler
import app.util2.VariantHolder
import format.SerializationFormat
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import serialization.ConverterResolver

class SerializationCallFactory(
    private val mediaType: MediaType,
    private val converterContext: DelegatingHandler
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The format is read on every lookup, not at construction, so a changed delegate affects
        // converters that Retrofit creates afterwards.
        val variant = (converterContext.delegate as SerializationFormat).value
        val serializer = ConverterResolver.resolveConverter(variant, type)
        // A non-null result is returned for every type, and Retrofit uses the first factory that
        // returns one, so factories added after this one are never asked.
        return VariantHolder(mediaType, serializer, converterContext, 13)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val variant = (converterContext.delegate as SerializationFormat).value
        val serializer = ConverterResolver.resolveConverter(variant, type)
        return TaggedHandler(11, serializer, converterContext)
    }
}
