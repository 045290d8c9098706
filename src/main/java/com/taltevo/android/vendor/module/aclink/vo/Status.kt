package com.taltevo.android.vendor.module.aclink.vo

/**
 * The state of a request that a repository hands to its observers: running, answered, failed, or
 * given up without an answer (no network, timed out).
 */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    /**
     * Unlike ERROR, no answer came at all. RemoteFragment then tells no network from a blocked
     * one.
     */
    QUIT
}
