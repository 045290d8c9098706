package com.huawei.hms.support.api.push;

/** Huawei HMS push (not served): a plain stand-in, no push service. The result of a token request. */
public class TokenResult {
}
