/*
 * Process-wide syncing flag; volatile, so a write from one thread is visible to readers on other
 * threads.
 */
package com.dalrevia.jiarbleaar.cache;

/**
 * 同步状态：startSync 置为 true，stopSync 置为 false。
 */
public class SyncState {
    private static volatile boolean syncing;

    public static boolean isSyncing() {
        return syncing;
    }

    public static void setSyncing(boolean syncing) {
        SyncState.syncing = syncing;
    }
}
