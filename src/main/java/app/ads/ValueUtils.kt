/*
 * Holds stateless helpers for hash mixing, string building, building a billing result, logging
 * through b_2.B or an executor, and naming numbered stages. No helper depends on another.
 */
package app.ads

import com.adapty.internal.utils.`Logger$log$1`
import com.adapty.utils.AdaptyLogLevel
import com.android.billingclient.api.BillingResult

import b6.b_2
import f1.p_2
import q2.h_2

import java.io.IOException
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService

abstract class ValueUtils {

    companion object {

        /**
         * Scales the difference start minus stop, then adds offset. For example, start 10, stop 4,
         * fraction 0.5 and offset 1 give (10 − 4) × 0.5 + 1 = 4.
         */
        fun lerp(start: Float, stop: Float, fraction: Float, offset: Float): Float = (start - stop) * fraction + offset

        fun hashFloat(value: Float, seed: Int, multiplier: Int): Int {
            return (value.hashCode() + seed) * multiplier
        }

        /**
         * Int hashCode is the value itself, so value 3, seed 2 and multiplier 31 give (3 + 2) × 31
         * = 155. Int overflow wraps silently.
         */
        fun hashInt(value: Int, seed: Int, multiplier: Int): Int {
            return (value.hashCode() + seed) * multiplier
        }

        /**
         * List hashCode combines each element's hash in order, so equal lists give equal results.
         */
        fun hashList(seed: Int, multiplier: Int, list: List<*>): Int {
            return (list.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun hashBoolean(seed: Int, multiplier: Int, value: Boolean): Int {
            return (value.hashCode() + seed) * multiplier
        }

        /**
         * Base 2, factor 3, addend 1 and multiplier 5 give (2 × 3 + 1) × 5 = 35. Long overflow
         * wraps silently.
         */
        fun mixLong(base: Long, factor: Long, addend: Long, multiplier: Long): Long {
            return (base * factor + addend) * multiplier
        }

        fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
            return BillingResult.newBuilder().apply {
                setResponseCode(responseCode)
                setDebugMessage(debugMessage)
            }.build()
        }

        fun newClassCastException(value: Any): ClassCastException {
            // The runtime class is read and discarded, and the returned exception carries no
            // message.
            value::class.java
            return ClassCastException()
        }

        fun newIteratorCastException(value: Iterator<*>): ClassCastException {
            // Consumes one element from the iterator. It throws NullPointerException if that
            // element is null, or NoSuchElementException if the iterator is empty.
            value.next()!!::class.java
            return ClassCastException()
        }

        /**
         * Drops everything before startIndex and endCount characters from the end. For example,
         * "abcdef" with startIndex 1 and endCount 2 gives "bcd". It throws if startIndex exceeds
         * the length minus endCount.
         */
        fun trimEnd(endCount: Int, startIndex: Int, str: String): String {
            return str.substring(startIndex, str.length - endCount)
        }

        /**
         * sb is mutated as well, and the result includes any text it already held.
         */
        fun appendLabeledInt(code: Int, tag: String, sb: StringBuilder): String {
            return sb.append(tag).append(code).toString()
        }

        fun appendIoMessage(ex: IOException, sb: StringBuilder): String {
            // A null message is appended as the text "null".
            return sb.append(ex.message).toString()
        }

        fun appendExceptionMessage(ex: Exception, sb: StringBuilder): String {
            return sb.append(ex.message).toString()
        }

        /**
         * The description is ignored, and each call returns a new random UUID string.
         */
        fun randomUuid(description: String): String {
            return UUID.randomUUID().toString()
        }

        fun concat2(s: String, s1: String): String {
            return s + s1
        }

        fun concat4(s: String, s1: String, s2: String, s3: String): String {
            return s + s1 + s2 + s3
        }

        fun appendFloatChar(sb: StringBuilder, f: Float, ch: Char): String {
            return sb.append(f).append(ch).toString()
        }

        fun appendLongChar(sb: StringBuilder, value: Long, ch: Char): String {
            return sb.append(value).append(ch).toString()
        }

        fun appendAll4(sb: StringBuilder, s: String, s1: String, s2: String, s3: String): String {
            return sb.append(s).append(s1).append(s2).append(s3).toString()
        }

        fun newBuilderOf(s: String, s1: String, s2: String): StringBuilder {
            return StringBuilder(s).append(s1).append(s2)
        }

        fun writeIntAndPayload(key: Int, target: p_2, index: Int, value: h_2) {
            target.e0(key)
            target.c(index, value)
        }

        fun logFormatted(code: Int, prefix: String, tag: String) {
            b_2.B(tag, StringBuilder(prefix).append(code).toString())
        }

        /**
         * If both keys are equal, the second value overwrites the first.
         */
        fun putIntPair(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
            map[firstKey] = first
            map[secondKey] = second
        }

        fun logAsync(level: AdaptyLogLevel, message: String, pool: ExecutorService) {
            // Returns without waiting for the message to be logged. The pool may reject the task
            // with RejectedExecutionException.
            pool.execute(`Logger$log$1`(level, message))
        }

        fun logConcat(prefix: String, suffix: String, tag: String) {
            b_2.B(tag, StringBuilder(prefix).append(suffix).toString())
        }

        /**
         * Stages 1 to 6 have names. Any other number, including 0, yields the literal string
         * "null", not a null reference.
         */
        fun stageName(stage: Int): String = when (stage) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    }
}
