package com.tencent.smtt.sdk;

/** Tencent X5 engine (not served): told how the engine's download and install go. */
public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
