package com.huawei.android.hms.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

/** Huawei HMS push (not served): a plain stand-in, no push service. The result of asking for a push token. */
public interface GetTokenHandler {
    void onResult(int rtnCode, TokenResult tokenResult);
}
