// Stand-in for Play services' Preconditions: only checkNotEmpty, which the app options go through.
package com.google.android.gms.common.internal

object Preconditions {
    fun checkNotEmpty(value: String?, message: Any): String =
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message.toString()) else value
}
