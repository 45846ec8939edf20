/*
 * Bundles unrelated jobs behind one class. create() returns one of eight measurement values chosen
 * by kind, and then() ends a task chain with TRUE. setCornerRadius syncs a card drawable's padding
 * settings and the holder's padding. The companion holds one shared instance per kind, plus
 * builders that turn Base64 text, hex text, UTF-8 text or a byte array into a zq.l_2.
 */
package measurement

import androidx.cardview.widget.CardView
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqs
import com.google.android.gms.internal.measurement.zzrb
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class EncodingFactory(@JvmField val kind: Int) : ValueProvider, z6.o, SuccessContinuation<Void?, Boolean> {
    /**
     * Updates the drawable before computing the holder's padding, because that padding is read
     * back from the drawable's e and a fields.
     */
    fun setCornerRadius(cardHolder: u0.p_2, padding: Float) {
        val drawable = cardHolder.b as y.a_2
        val cardView = cardHolder.c as CardView
        val useCompatPadding: Boolean = cardView.useCompatPadding
        val preventCornerOverlap: Boolean = cardView.preventCornerOverlap
        // Only touches the drawable when a setting changed, so repeated calls with the same values
        // skip the b(null) and invalidateSelf redraw.
        if (padding != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = padding
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            cardHolder.r(0, 0, 0, 0)
            return
        }
        val current = cardHolder.b as y.a_2
        val currentPadding: Float = current.e
        val radius: Float = current.a
        // Rounds each side up to whole pixels, so 3.2 becomes 4; left and right share one value,
        // and top and bottom share the other.
        val horizontal: Int =
            Math.ceil(y.b_2.a(currentPadding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val vertical: Int =
            Math.ceil(y.b_2.b(currentPadding, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardHolder.r(horizontal, vertical, horizontal, vertical)
    }

    override fun u(seekMap: z6.x_2) {
    }

    /**
     * Kinds 0 to 6 each pick a fixed source; 7 and any other value fall to zzqs.zza(). Kinds 0 and
     * 2 narrow their result to Int.
     */
    override fun create(): Any? {
        return when (this.kind) {
            0 -> {
                ConfigDefaults.flags
                zzpf.zza().toInt()
            }
            1 -> {
                ConfigDefaults.flags
                zzrb.zzb()
            }
            2 -> {
                ConfigDefaults.flags
                zzpc.zzam().toInt()
            }
            3 -> {
                ConfigDefaults.flags
                zzqp.zzh()
            }
            4 -> {
                ConfigDefaults.flags
                zzpl.zzb()
            }
            5 -> {
                ConfigDefaults.flags
                zzqp.zze()
            }
            6 -> {
                ConfigDefaults.flags
                zzpc.zza()
            }
            else -> zzqs.zza()
        }
    }

    override fun r(id: Int, type: Int): z6.d0_2 {
        return z6.l_2()
    }

    override fun m() {
    }

    /**
     * Ignores the incoming result and returns an already-completed task holding TRUE.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    companion object {
        @JvmField
        var instance: EncodingFactory? = null

        /**
         * Kind 7 reaches the else branch of create().
         */
        @JvmField
        val ENCODER_0: EncodingFactory = EncodingFactory(0)
        @JvmField
        val ENCODER_1: EncodingFactory = EncodingFactory(1)
        @JvmField
        val ENCODER_2: EncodingFactory = EncodingFactory(2)
        @JvmField
        val ENCODER_3: EncodingFactory = EncodingFactory(3)
        @JvmField
        val ENCODER_4: EncodingFactory = EncodingFactory(4)
        @JvmField
        val ENCODER_5: EncodingFactory = EncodingFactory(5)
        @JvmField
        val ENCODER_6: EncodingFactory = EncodingFactory(6)
        @JvmField
        val ENCODER_7: EncodingFactory = EncodingFactory(7)

        /**
         * Accepts both the standard and the URL-safe alphabet and skips whitespace inside the
         * text. It returns null on any other character or when a lone 6-bit group is left over.
         * Example: "TQ==" trims to 2 characters; T=19 and Q=16 give word 1232, and that
         * 2-character tail yields the single byte 77.
         */
        @JvmStatic
        fun decodeBase64(str: String): zq.l_2? {
            val alphabet: ByteArray = zq.a_2.a
            // Ignore trailing padding and whitespace.
            var limit: Int = str.length
            while (limit > 0) {
                val c: Char = str[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // This is an upper bound at 6 bits per character, so 8 characters give 6 bytes;
            // skipped inner whitespace makes the real count smaller.
            val outCount: Int = (limit * 6L / 8L).toInt()
            var out: ByteArray = ByteArray(outCount)
            var pos: Int = 0
            var inCount: Int = 0
            var word: Int = 0
            var outPos: Int = 0
            while (pos < limit) {
                var bits: Int = str[pos].code
                // Maps 'A'..'Z' to 0..25, 'a'..'z' to 26..51 (97-71), '0'..'9' to 52..61 (48+4),
                // '+' or '-' to 62, and '/' or '_' to 63.
                if (bits in 65..90) {
                    bits -= 65
                } else if (bits in 97..122) {
                    bits -= 71
                } else if (bits in 48..57) {
                    bits += 4
                } else if (bits == 43 || bits == 45) {
                    bits = 62
                } else if (bits == 47 || bits == 95) {
                    bits = 63
                } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // Each character shifts six bits into word, so after every fourth one its low 24
                // bits hold three bytes. Older bits fall off the top, and toByte keeps only the
                // low eight bits of each shift.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outPos++] = (word shr 16).toByte()
                    out[outPos++] = (word shr 8).toByte()
                    out[outPos++] = word.toByte()
                }
                pos++
            }
            // Two leftover characters carry 12 bits, so shl 12 then shr 16 keeps their top eight.
            // Three carry 18 bits, which are shifted up to 24 and split into two bytes.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outPos++] = ((word shl 12) shr 16).toByte()
                }
                3 -> {
                    val shifted: Int = word shl 6
                    out[outPos++] = (shifted shr 16).toByte()
                    out[outPos++] = (shifted shr 8).toByte()
                }
            }
            if (outPos != outCount) {
                out = out.copyOf(outPos)
            }
            return zq.l_2(out)
        }

        /**
         * Each character pair forms one byte: the first's value is shifted left four bits and
         * added to the second's. An odd length throws before any work.
         */
        @JvmStatic
        fun decodeHex(str: String): zq.l_2 {
            if (str.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: " + str)
            }
            val length: Int = str.length / 2
            val bArr = ByteArray(length)
            for (i in 0 until length) {
                val i2: Int = i * 2
                val high: Int = ar.b_2.a(str[i2]) shl 4
                bArr[i] = (ar.b_2.a(str[i2 + 1]) + high).toByte()
            }
            return zq.l_2(bArr)
        }

        /**
         * The result keeps the source string in its c field alongside the bytes.
         */
        @JvmStatic
        fun encodeUtf8(str: String): zq.l_2 {
            val bArr: ByteArray = str.toByteArray(Charsets.UTF_8)
            val byteString = zq.l_2(bArr)
            byteString.c = str
            return byteString
        }

        /**
         * Copies the whole array, so later writes to the caller's array don't change the result.
         */
        @JvmStatic
        fun ofBytes(bArr: ByteArray): zq.l_2 {
            val emptyValue: zq.l_2 = zq.l_2.d
            val length: Int = bArr.size
            zq.b_2.e(bArr.size, 0, length)
            return zq.l_2(bArr.copyOfRange(0, length))
        }
    }
}
