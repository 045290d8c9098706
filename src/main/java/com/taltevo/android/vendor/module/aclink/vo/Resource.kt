package com.taltevo.android.vendor.module.aclink.vo

/**
 * A request's result as the repositories hand it on: its [Status], the reply (null while loading or
 * when there is none) and the text to show.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?)
