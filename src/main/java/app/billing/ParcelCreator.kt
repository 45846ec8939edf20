/*
 * Rebuilds parcelled objects of many types from one Parcelable.Creator, and the constant kind
 * picks both the type createFromParcel reads and the element type newArray allocates. Some kinds
 * hand the parcel to a constructor that takes it. Some read their fields by position in a fixed
 * order. The rest walk a length-bounded block of tagged fields through ParcelReader, gather the
 * values in locals and then call the target constructor. Kinds above 28 or below 0 reach the else
 * branch in both methods, so those kinds always map to we0.
 */
package app.billing

import ads_mobile_sdk.dt0
import ads_mobile_sdk.ft0
import ads_mobile_sdk.qh2
import ads_mobile_sdk.sh2
import ads_mobile_sdk.we0

import android.content.Intent
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat

import androidx.appcompat.widget.v0_2
import androidx.fragment.app.h1_2
import androidx.fragment.app.o1_2
import androidx.fragment.app.t1_2

import app.collection.AudioDescriptor
import app.collection.ImageInfo
import app.collection.ValueParcelable
import app.collection.ExtraData
import app.signin.RequestInfo
import app.signin.TokenList
import app.signin.StatusHolder
import app.signin.ResultEnvelope
import app.common.MetadataRecord
import app.parcel.ParcelReader

import java.util.ArrayList

/**
 * kind is fixed at construction, so one instance reads only one parcelled type and each type needs
 * its own instance.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {
    private companion object {
        const val KIND_PREFERENCE = 0
        const val KIND_AUDIOOUTPUT = 1
        const val KIND_IMAGEFORMAT = 2
        const val KIND_USERPROP = 3
        const val KIND_USERPROP2 = 4
        const val KIND_REQCONDITION = 5
        const val KIND_REQLOCATION = 6
        const val KIND_OFFERINGS = 7
        const val KIND_PRESET = 8
        const val KIND_OPERATOR = 9
        const val KIND_COMPENSATION = 10
        const val KIND_CONNROUTER = 11
        const val KIND_LANGUAGE = 12
        const val KIND_MINIMIZEDPRES = 13
        const val KIND_NOTIFYMANAGER = 14
        const val KIND_COMPUTELOC = 15
        const val KIND_APRESPONSE = 16
        const val KIND_LOCREQUEST = 17
        const val KIND_AUDIOFORMAT = 18
        const val KIND_GROUPINGMODE = 19
        const val KIND_STRINGRANK = 20
        const val KIND_MEASUREMENT = 21
        const val KIND_PITCHFACTOR = 22
        const val KIND_URISTORE = 23
        const val KIND_WATERMARK = 24
        const val KIND_OFFERINGSCONT = 25
        const val KIND_PROMO = 26
        const val KIND_EXITREAS = 27
        const val KIND_UNFILLDETAIL = 28
    }

    // In the field-by-field formats the low 16 bits of each header hold the field id
    override fun createFromParcel(parcel: Parcel): Any? {
        // Positional branches carry no tags, so their reads must mirror the writer's order exactly
        // or values land in the wrong fields.
        when (kind) {
            KIND_PREFERENCE -> {
                // After the constructor, fields are read as animationName, progress, isAnimating,
                // imageAssetsFolder, repeatMode, repeatCount; isAnimating is true only for the int
                // 1, so 0 or 2 both give false.
                val record = PlaybackRecord(parcel)
                record.animationName = parcel.readString()
                record.progress = parcel.readFloat()
                record.isAnimating = parcel.readInt() == 1
                record.imageAssetsFolder = parcel.readString()
                record.repeatMode = parcel.readInt()
                record.repeatCount = parcel.readInt()
                return record
            }
            KIND_AUDIOOUTPUT -> return AudioDescriptor(parcel)
            // Three ints and then four strings are taken by position. The last three constructor
            // arguments are fixed as null, null and false and never come from the parcel.
            KIND_IMAGEFORMAT -> return ImageInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            KIND_USERPROP -> return ValueParcelable(parcel)
            KIND_USERPROP2 -> return ExtraData(parcel)
            KIND_REQCONDITION -> {
                // validateObjectHeader returns the position where this object's block ends, and
                // the loop reads headers until dataPosition reaches it.
                val end = ParcelReader.validateObjectHeader(parcel)
                var index = 0
                var priority = 0
                var intent: Intent? = null

                // Fields may come in any order. An id that never appears leaves its default of 0
                // or null, and a repeated id keeps the last value read. Ids with no case go to
                // skipUnknownField, and the loop ends only if that call moves dataPosition past
                // the field.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> index = ParcelReader.readInt(header, parcel)
                        2 -> priority = ParcelReader.readInt(header, parcel)
                        3 -> intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR) as Intent?
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                // Called with the same end once dataPosition has reached or passed it.
                ParcelReader.ensureAtEnd(end, parcel)
                return RequestInfo(index, priority, intent)
            }
            KIND_REQLOCATION -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var availableLocales: ArrayList<String>? = null
                var displayName: String? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // Id 1 is the string list and id 2 the name, but TokenList takes them the
                        // other way round.
                        1 -> availableLocales = ParcelReader.createStringList(header, parcel)
                        2 -> displayName = ParcelReader.createString(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                return TokenList(displayName, availableLocales)
            }
            KIND_OFFERINGS -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var message: com.google.android.gms.common.internal.d0_2? = null
                var code = 0

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> code = ParcelReader.readInt(header, parcel)
                        2 -> message = ParcelReader.createParcelable(
                            parcel,
                            header,
                            com.google.android.gms.common.internal.d0_2.CREATOR
                        ) as com.google.android.gms.common.internal.d0_2?
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                // A block without id 2 gives StatusHolder a null message, and one without id 1
                // gives a code of 0.
                return StatusHolder(code, message)
            }
            KIND_PRESET -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var message: MetadataRecord? = null
                var errorCode = 0
                var data: com.google.android.gms.common.internal.e0_2? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            errorCode = ParcelReader.readInt(header, parcel)
                        }
                        2 -> {
                            message = ParcelReader.createParcelable(parcel, header, MetadataRecord.CREATOR) as MetadataRecord?
                        }
                        3 -> {
                            data = ParcelReader.createParcelable(
                                parcel,
                                header,
                                com.google.android.gms.common.internal.e0_2.CREATOR
                            ) as com.google.android.gms.common.internal.e0_2?
                        }
                        else -> {
                            ParcelReader.skipUnknownField(header, parcel)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                // Ids 1, 2 and 3 map to ResultEnvelope's first, second and third arguments in that
                // order.
                return ResultEnvelope(errorCode, message, data)
            }
            KIND_OPERATOR -> return MediaItem(parcel)
            KIND_COMPENSATION -> {
                // Reads a framework MediaDescription first; if that gives null, the branch returns
                // null and builds no compat object.
                val fromParcel = MediaDescription.CREATOR.createFromParcel(parcel)
                var compat: MediaDescriptionCompat? = null
                if (fromParcel != null) {
                    val description = fromParcel
                    var extras: Bundle? = description.extras
                    val mediaUri: Uri?
                    if (extras != null) {
                        // The class loader is set before getParcelable so the values packed in the
                        // bundle are unpacked with it.
                        extras.classLoader = android.support.v4.media.session.a_2::class.java.classLoader
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        mediaUri = null
                    }

                    if (mediaUri != null) {
                        // extras cannot be null here, because mediaUri is only non-null when it
                        // came from extras. A bundle holding just the URI and the null-bundle flag
                        // becomes null, as {MEDIA_URI, NULL_BUNDLE_FLAG} does. Any other bundle
                        // only loses those two keys, so {MEDIA_URI, k} keeps {k}.
                        if (
                            extras!!.containsKey(
                                "android.support.v4.media.description.NULL_BUNDLE_FLAG"
                            ) &&
                            extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }

                    // A URI carried in extras takes priority over the description's own mediaUri.
                    val uri = mediaUri ?: description.mediaUri
                    val x = MediaDescriptionCompat(
                        description.mediaId,
                        description.title,
                        description.subtitle,
                        description.description,
                        description.iconBitmap,
                        description.iconUri,
                        extras,
                        uri
                    )
                    // The framework object read above is kept on the result's i field.
                    x.i = fromParcel
                    compat = x
                }

                return compat
            }
            KIND_CONNROUTER -> return MediaMetadataCompat(parcel)
            // The int is read before the float, in the order RatingCompat takes them.
            KIND_LANGUAGE -> return RatingCompat(parcel.readInt(), parcel.readFloat())
            KIND_MINIMIZEDPRES -> return QueueItem(parcel)
            KIND_NOTIFYMANAGER -> {
                val wrapper = ResultReceiverWrapper()
                // Only field a is filled, from the framework ResultReceiver creator.
                wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel)
                return wrapper
            }
            KIND_COMPUTELOC -> {
                // Passes a null class loader to readParcelable and hands whatever it returns, null
                // included, straight to Token.
                val parcelable = parcel.readParcelable<Parcelable>(null)
                return Token(parcelable)
            }
            KIND_APRESPONSE -> {
                // Five ints are read into a, c, d, e and b in that order, not alphabetically;
                // swapping two reads would swap those two values.
                val info = ParcelableVolumeInfo()
                info.a = parcel.readInt()
                info.c = parcel.readInt()
                info.d = parcel.readInt()
                info.e = parcel.readInt()
                info.b = parcel.readInt()
                return info
            }
            KIND_LOCREQUEST -> return PlaybackStateCompat(parcel)
            KIND_AUDIOFORMAT -> {
                // Only field a is set, from a single int.
                val state = androidx.appcompat.widget.n()
                state.a = parcel.readInt()
                return state
            }
            KIND_GROUPINGMODE -> {
                val state = v0_2(parcel)
                // Any nonzero byte reads as true: 0 gives false, and 1 or 2 give true. The byte is
                // read after whatever the v0_2 constructor takes from the parcel.
                state.a = parcel.readByte().toInt() != 0
                return state
            }
            KIND_STRINGRANK -> return androidx.fragment.app.b_2(parcel)
            KIND_MEASUREMENT -> return androidx.fragment.app.c_2(parcel)
            KIND_PITCHFACTOR -> {
                val info = h1_2()
                info.a = parcel.readString()
                info.b = parcel.readInt()
                return info
            }
            KIND_URISTORE -> {
                val state = o1_2()
                state.e = null
                state.f = ArrayList()
                state.g = ArrayList()
                // From here the reads run: two string lists into a and b, a typed array of b_2
                // into c, an int into d, a string into e, a string list into f, and typed lists of
                // c_2 into g and of h1_2 into h. Any of these list reads can give null.
                state.a = parcel.createStringArrayList()
                state.b = parcel.createStringArrayList()
                state.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                state.d = parcel.readInt()
                state.e = parcel.readString()
                state.f = parcel.createStringArrayList()
                state.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                state.h = parcel.createTypedArrayList(h1_2.CREATOR)
                return state
            }
            KIND_WATERMARK -> return t1_2(parcel)
            KIND_OFFERINGSCONT -> {
                // Id 1 is version and ids 2 and 3 are the two strings, passed to dt0 in id order.
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                var first: String? = null
                var second: String? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = ParcelReader.readInt(header, parcel)
                        2 -> first = ParcelReader.createString(header, parcel)
                        3 -> second = ParcelReader.createString(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                return dt0(version, first, second)
            }
            KIND_PROMO -> {
                // Id 2 holds a byte array. If it is absent, ft0 gets null data, with errorCode
                // from id 1 or 0.
                val end = ParcelReader.validateObjectHeader(parcel)
                var errorCode = 0
                var data: ByteArray? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> errorCode = ParcelReader.readInt(header, parcel)
                        2 -> data = ParcelReader.createByteArray(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                return ft0(errorCode, data)
            }
            KIND_EXITREAS -> {
                // Id 5 supplies status, which qh2 takes as its third argument, ahead of the two
                // strings from ids 3 and 4.
                val end = ParcelReader.validateObjectHeader(parcel)
                var errorCode = 0
                var message = 0
                var status = 0
                var timestamp: String? = null
                var rawAppSignalData: String? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> errorCode = ParcelReader.readInt(header, parcel)
                        2 -> message = ParcelReader.readInt(header, parcel)
                        3 -> timestamp = ParcelReader.createString(header, parcel)
                        4 -> rawAppSignalData = ParcelReader.createString(header, parcel)
                        5 -> status = ParcelReader.readInt(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                return qh2(errorCode, message, status, timestamp, rawAppSignalData)
            }
            KIND_UNFILLDETAIL -> {
                // sh2 takes the byte array from id 2 first, then version from id 1 and code from
                // id 3.
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                var data: ByteArray? = null
                var code = 0

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = ParcelReader.readInt(header, parcel)
                        2 -> data = ParcelReader.createByteArray(header, parcel)
                        3 -> code = ParcelReader.readInt(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                return sh2(data, version, code)
            }
            else -> {
                // Reached only for kinds above 28 or below 0; the block's one known field is
                // string id 1, and it builds a we0.
                val end = ParcelReader.validateObjectHeader(parcel)
                var description: String? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> description = ParcelReader.createString(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                return we0(description)
            }
        }
    }

    /**
     * Returns an array whose element type matches the class createFromParcel builds for the same
     * kind, cast to Array<Any?>. JVM arrays are covariant, so the cast holds at runtime. Both kind
     * lists must stay in step, because storing an object of another class in such an array throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        KIND_PREFERENCE -> arrayOfNulls<PlaybackRecord>(size) as Array<Any?>
        KIND_AUDIOOUTPUT -> arrayOfNulls<AudioDescriptor>(size) as Array<Any?>
        KIND_IMAGEFORMAT -> arrayOfNulls<ImageInfo>(size) as Array<Any?>
        KIND_USERPROP -> arrayOfNulls<ValueParcelable>(size) as Array<Any?>
        KIND_USERPROP2 -> arrayOfNulls<ExtraData>(size) as Array<Any?>
        KIND_REQCONDITION -> arrayOfNulls<RequestInfo>(size) as Array<Any?>
        KIND_REQLOCATION -> arrayOfNulls<TokenList>(size) as Array<Any?>
        KIND_OFFERINGS -> arrayOfNulls<StatusHolder>(size) as Array<Any?>
        KIND_PRESET -> arrayOfNulls<ResultEnvelope>(size) as Array<Any?>
        KIND_OPERATOR -> arrayOfNulls<MediaItem>(size) as Array<Any?>
        KIND_COMPENSATION -> arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
        KIND_CONNROUTER -> arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
        KIND_LANGUAGE -> arrayOfNulls<RatingCompat>(size) as Array<Any?>
        KIND_MINIMIZEDPRES -> arrayOfNulls<QueueItem>(size) as Array<Any?>
        KIND_NOTIFYMANAGER -> arrayOfNulls<ResultReceiverWrapper>(size) as Array<Any?>
        KIND_COMPUTELOC -> arrayOfNulls<Token>(size) as Array<Any?>
        KIND_APRESPONSE -> arrayOfNulls<ParcelableVolumeInfo>(size) as Array<Any?>
        KIND_LOCREQUEST -> arrayOfNulls<PlaybackStateCompat>(size) as Array<Any?>
        KIND_AUDIOFORMAT -> arrayOfNulls<androidx.appcompat.widget.n>(size) as Array<Any?>
        KIND_GROUPINGMODE -> arrayOfNulls<v0_2>(size) as Array<Any?>
        KIND_STRINGRANK -> arrayOfNulls<androidx.fragment.app.b_2>(size) as Array<Any?>
        KIND_MEASUREMENT -> arrayOfNulls<androidx.fragment.app.c_2>(size) as Array<Any?>
        KIND_PITCHFACTOR -> arrayOfNulls<h1_2>(size) as Array<Any?>
        KIND_URISTORE -> arrayOfNulls<o1_2>(size) as Array<Any?>
        KIND_WATERMARK -> arrayOfNulls<t1_2>(size) as Array<Any?>
        KIND_OFFERINGSCONT -> arrayOfNulls<dt0>(size) as Array<Any?>
        KIND_PROMO -> arrayOfNulls<ft0>(size) as Array<Any?>
        KIND_EXITREAS -> arrayOfNulls<qh2>(size) as Array<Any?>
        KIND_UNFILLDETAIL -> arrayOfNulls<sh2>(size) as Array<Any?>
        else -> arrayOfNulls<we0>(size) as Array<Any?>
    }
}
