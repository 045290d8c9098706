package com.meizu.cloud.pushsdk.platform.message;

/** Meizu push (not served): a plain stand-in, no push service. A status reported to the push receiver. */
public class PushSwitchStatus {
}
