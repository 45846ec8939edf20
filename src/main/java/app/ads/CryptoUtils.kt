/*
 * Static helpers for combining hash values, building ad errors, creating traced native-ad values,
 * choosing a consent value, and converting between hex strings, BigIntegers and fixed-length byte
 * arrays. The methods share no state and can be called in any order. createNativeAd is the only
 * one that opens a trace span around its work and turns failures into SDK exception types.
 */
package app.ads

import ads_mobile_sdk.cv0
import ads_mobile_sdk.nu0
import ads_mobile_sdk.qe3
import ads_mobile_sdk.ql0
import ads_mobile_sdk.rt0
import ads_mobile_sdk.rv0
import ads_mobile_sdk.se3
import ads_mobile_sdk.ua2
import ads_mobile_sdk.vu1
import ads_mobile_sdk.wt0
import ads_mobile_sdk.xt2
import ads_mobile_sdk.zu1
import android.widget.FrameLayout
import android.widget.ImageView
import eq.j2_2
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CancellationException

object CryptoUtils {
    @JvmStatic
    fun combineHash(value: Int, another: Int): Int {
        return ValueUtils.hashValues(value, another, 31)
    }

    @JvmStatic
    fun hashList(value: Int, other: List<*>): Int {
        return ValueUtils.hashInt(value, 31, other)
    }

    @JvmStatic
    fun createAdError(t: Exception, internalError: Exception?): ua2 {
        val baseAdError = qe3.a()
        baseAdError.a(internalError)
        return baseAdError.e()
    }

    @JvmStatic
    fun createNativeAd(rootTraceCreator: xt2, traceMetaSet: se3, nativeAdUtil: zu1, layout: FrameLayout?, assetViews: Map<*, *>, mediaviewScaleType: ImageView.ScaleType): vu1 {
        val traceParams = ep.u_2.a
        // Builds the vu1 inside a trace span that use closes on both success and failure. The
        // interior flag picks a span that nests under the current trace instead of starting from
        // rootTraceCreator.
        fun createAdOp(interior: Boolean): vu1 {
            val trace = if (!interior) {
                xt2.a(rootTraceCreator, cv0.CUI_NAME_NATIVE_AD_SIGNAL, traceParams, traceMetaSet, false)
            } else {
                qe3.a(cv0.CUI_NAME_NATIVE_AD_SIGNAL, traceParams, true)
            }
            return trace.use { span ->
                try {
                    vu1(nativeAdUtil.a(layout, mediaviewScaleType, assetViews), nativeAdUtil.c(layout), nativeAdUtil.b(layout), nativeAdUtil.a(layout), nativeAdUtil.a())
                } catch (e_: Throwable) {
                    // Every throwable goes to span.b first. A FailureSource is rethrown unchanged
                    // before span.a sees it. For example, a CancellationException passes through b
                    // and a and then leaves wrapped in rt0, while an unknown IllegalStateException
                    // leaves wrapped in wt0.
                    span.b(e_)
                    if (e_ is FailureSource) throw e_
                    span.a(e_)
                    if (e_ is j2_2) throw rv0(e_)
                    if (e_ is CancellationException) throw rt0(e_)
                    if (e_ is nu0) throw e_
                    throw wt0(e_)
                }
            }
        }
        // A null qe3.b().a selects a fresh root trace; otherwise the span is created as interior.
        return if (qe3.b().a == null) {
            createAdOp(false)
        } else {
            createAdOp(true)
        }
    }

    @JvmStatic
    fun newWrappedLong(index: Int, value: cq.c_2, tag: String?): cq.a_2 {
        val value_1 = c.a_2.Q(index, value)
        return cq.a_2(value_1)
    }

    @JvmStatic
    fun selectConsent(z: Boolean): ej.c_2 {
        if (z) {
            val consent = ej.e_2.e
            // With z true the e value is returned as is only when its b is null; otherwise a copy
            // keeping a with b cleared is built. With z false the d value is returned untouched.
            return if (consent.b == null) consent else ej.c_2(consent.a, null)
        } else {
            val consent = ej.e_2.d
            return consent
        }
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun hashAlgorithmName(hash: ql0): String {
        // The match uses the declaration order of ql0, not constant names, so reordering its first
        // five constants changes which digest name comes back; any later ordinal throws.
        when (hash.ordinal) {
            0 -> return "SHA-1"
            1 -> return "SHA-224"
            2 -> return "SHA-256"
            3 -> return "SHA-384"
            4 -> return "SHA-512"
            else -> throw GeneralSecurityException("Unsupported hash ${hash}")
        }
    }

    // Copies tmp into out when maskf is 1 and leaves out unchanged when it is 0, without branching
    @JvmStatic
    fun conditionalSwap(out: LongArray, tmp: LongArray, maskf: Int) {
        // maskf 1 gives a mask of all ones (-1) and maskf 0 gives zero, so the masked xor is
        // either the full difference or nothing; maskf must be exactly 0 or 1. Both arrays need at
        // least 10 elements.
        val mask = (-maskf).toLong()
        for (limb in 0 until 10) {
            val xor = mask and (out[limb] xor tmp[limb])
            // Applying the difference turns out into tmp, and the toInt().toLong() round trip
            // keeps only the low 32 bits of each limb, sign-extended.
            out[limb] = (xor xor out[limb]).toInt().toLong()
        }
    }

    @JvmStatic
    fun isUtf8LeadByte(i: Byte): Boolean {
        // As signed bytes, UTF-8 continuation bytes 0x80–0xBF are -128..-65, so any value above
        // -65 starts a character or is ASCII.
        return i > -65
    }

    @JvmStatic
    fun hexToBytes(input: String): ByteArray {
        if (input.length % 2 != 0) {
            throw IllegalArgumentException("Expected a string of even length")
        } else {
            val a = ByteArray(input.length / 2)
            var j = 0
            for (i in a.indices) {
                val c1 = input[j]
                val c2 = input[j + 1]
                // Character.digit accepts upper and lower case. For example, "0aF1" gives 0x0A
                // then 0xF1, which is stored as -15. An empty string yields an empty array.
                val value1 = Character.digit(c1, 16)
                val value2 = Character.digit(c2, 16)
                if (value1 != -1 && value2 != -1) {
                    a[i] = (value1.shl(4) + value2).toByte()
                    j += 2
                } else {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
            }
            return a
        }
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun bigIntegerToBytes(integer: BigInteger, intendedLength: Int): ByteArray {
        if (integer.signum() == -1) {
            throw IllegalArgumentException("integer must be nonnegative")
        } else {
            // toByteArray is minimal two's complement, so a value with its top bit set gains a
            // leading zero byte. For example, 255 gives [0, -1], which for intendedLength 1 is
            // trimmed to [-1], while 1 with length 4 is left-padded to [0, 0, 0, 1].
            val bytes = integer.toByteArray()
            if (bytes.size == intendedLength) {
                return bytes
            } else if (bytes.size > intendedLength + 1) {
                throw GeneralSecurityException("integer too large")
            } else {
                return if (bytes.size == intendedLength + 1) {
                    if (bytes[0] != 0.toByte()) {
                        throw GeneralSecurityException("integer too large")
                    } else {
                        Arrays.copyOfRange(bytes, 1, bytes.size)
                    }
                } else {
                    val res = ByteArray(intendedLength)
                    System.arraycopy(bytes, 0, res, intendedLength - bytes.size, bytes.size)
                    res
                }
            }
        }
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun sha1Prefix(publicPoint: ByteArray, dataToHash: ByteArray): ByteArray? {
        val sha1 = MessageDigest.getInstance("SHA-1")
        // The digest covers a fixed four-byte prefix, then the public point, then the data, in
        // that order.
        val prefix = byteArrayOf(0, 0, 0, 16)
        sha1.update(prefix)
        sha1.update(publicPoint)
        sha1.update(dataToHash)
        val result = sha1.digest()
        return if (result.size < 4) {
            null
        } else {
            // Returns five bytes: a zero followed by the first four digest bytes.
            byteArrayOf(0, result[0], result[1], result[2], result[3])
        }
    }

    @JvmStatic
    fun toMinimalSignedBytes(bytes: ByteArray): ByteArray {
        var start = 0
        // Skips leading zero bytes. For an all-zero input, the following check keeps the last
        // byte, so [0, 0] becomes [0]; an empty array leaves start at -1 and the read below
        // throws.
        while (start < bytes.size && bytes[start] == 0.toByte()) {
            start++
        }
        if (start == bytes.size) {
            start = bytes.size - 1
        }
        var extraByte = 0
        // If the first kept byte has its high bit set, one zero byte is prepended so that the
        // result still reads as nonnegative. For example, [0, 0, 0x80, 1] becomes [0, 0x80, 1].
        if ((bytes[start].toInt() and 128) == 128) {
            extraByte = 1
        }
        val res = ByteArray(extraByte + (bytes.size - start))
        System.arraycopy(bytes, start, res, extraByte, bytes.size - start)
        return res
    }
}
