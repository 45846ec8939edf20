/*
 * Provides nine shared selectors whose create() returns a measurement value picked by kind, plus
 * an identity b(). The companion builds an empty y1.d0_2 layout from packed float pairs. It also
 * turns a File or string into a zq.z_2 by writing the text into a zq.i_2 buffer. wrapComponents
 * rebuilds a registrar's component list, giving each named component a wrapping factory.
 */
package measurement

import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.internal.measurement.zzqd
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzqv
import com.google.android.gms.internal.measurement.zzre
import com.google.android.gms.internal.measurement.zzrh
import com.google.android.gms.internal.measurement.zzrn
import com.google.firebase.components.ComponentRegistrar
import java.io.File

class MeasurementProviderFactory(@JvmField val kind: Int) :
    ValueProvider, z6.f_2, ip.h_2 {

    /**
     * Kinds 0 to 7 each pick one source; 8 and any other value fall to zzre.zza(). Kind 7 and that
     * default branch skip the ConfigDefaults.flags read.
     */
    override fun create(): Any? {
        var result: Any?
        when (kind) {
            0 -> {
                ConfigDefaults.flags
                result = zzrn.zzb()
            }

            1 -> {
                ConfigDefaults.flags
                result = zzpr.zzb()
            }

            2 -> {
                ConfigDefaults.flags
                result = zzrh.zza()
            }

            3 -> {
                ConfigDefaults.flags
                result = zzqp.zzb()
            }

            4 -> {
                ConfigDefaults.flags
                result = zzqp.zzc()
            }

            5 -> {
                ConfigDefaults.flags
                result = zzpl.zza()
            }

            6 -> {
                ConfigDefaults.flags
                result = zzqv.zza()
            }

            7 -> {
                result = zzqd.zza()
            }

            else -> {
                result = zzre.zza()
            }
        }
        return result
    }

    override fun b(value: Long): Long {
        return value
    }

    companion object {
        /**
         * One shared instance per kind 0 to 8.
         */
        @JvmField
        val PROVIDER_0: MeasurementProviderFactory = MeasurementProviderFactory(0)
        @JvmField
        val PROVIDER_1: MeasurementProviderFactory = MeasurementProviderFactory(1)
        @JvmField
        val PROVIDER_2: MeasurementProviderFactory = MeasurementProviderFactory(2)
        @JvmField
        val PROVIDER_3: MeasurementProviderFactory = MeasurementProviderFactory(3)
        @JvmField
        val PROVIDER_4: MeasurementProviderFactory = MeasurementProviderFactory(4)
        @JvmField
        val PROVIDER_5: MeasurementProviderFactory = MeasurementProviderFactory(5)
        @JvmField
        val PROVIDER_6: MeasurementProviderFactory = MeasurementProviderFactory(6)
        @JvmField
        val PROVIDER_7: MeasurementProviderFactory = MeasurementProviderFactory(7)
        @JvmField
        val PROVIDER_8: MeasurementProviderFactory = MeasurementProviderFactory(8)

        @JvmStatic
        fun emptyLayout(items: List<*>): y1.d0_2 {
            // Packs two floats into one Long, with the first's raw bits in the upper 32 and the
            // second's in the lower 32. The 4294967295 mask (0xFFFFFFFF) stops sign extension from
            // spilling into the upper half. Both floats are zero, so j is 0.
            val j: Long = Float.fromBits(0).toRawBits().toLong() shl 32 or
                    (Float.fromBits(0).toRawBits().toLong() and 4294967295L)
            // Uses the same packing, with 0 in the upper half and +Infinity's bits 0x7F800000 in
            // the lower, so j2 equals 2139095040.
            val j2: Long = Float.fromBits(0).toRawBits().toLong() shl 32 or
                    (Float.POSITIVE_INFINITY
                        .toRawBits()
                        .toLong() and 4294967295L)
            return y1.d0_2(items, null, j, j2)
        }

        /**
         * Uses File.toString, which is the path as given, so a relative File stays relative.
         */
        @JvmStatic
        fun fileToPath(file: File): zq.z_2 {
            val separator: String = zq.z_2.b
            val file1: String = file.toString()
            return toPath(file1)
        }

        @JvmStatic
        fun toPath(str: String): zq.z_2 {
            val pathBytes: zq.l_2 = ar.c_2.a
            val buffer: zq.i_2 = zq.i_2()
            buffer.h0(str)
            return ar.c_2.d(buffer, false)
        }
    }

    /**
     * Keeps the registrar's order. Unnamed components pass through as the same objects. Named ones
     * become new tj.b_2 instances that copy every field except the factory.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<tj.b_2<*>> {
        val wrapped: ArrayList<tj.b_2<*>> = ArrayList()
        @Suppress("UNCHECKED_CAST")
        for (next in registrar.components as List<tj.b_2<*>>) {
            var component: tj.b_2<*> = next
            val name: String? = component.a
            if (name != null) {
                // Named components get a factory that wraps the original one.
                val factory = pl.g_2(6, name, component)
                component = tj.b_2<Any>(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    factory,
                    component.g
                )
            }
            wrapped.add(component)
        }
        return wrapped
    }
}
