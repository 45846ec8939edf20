// Stand-in for the Adapty SDK result types (io.adapty:android-sdk, not served here).
package com.adapty.utils

import com.adapty.errors.AdaptyError

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

/** A load timeout in milliseconds. */
val Int.seconds: Long get() = this * 1000L
