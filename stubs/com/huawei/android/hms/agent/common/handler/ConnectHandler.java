package com.huawei.android.hms.agent.common.handler;

/** Huawei HMS push (not served): a plain stand-in, no push service. The result of connecting to HMS. */
public interface ConnectHandler {
    void onConnect(int rst);
}
