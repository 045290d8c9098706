/*
 * Plain holder of user identity, credentials and host addresses that ZlGatherSDK.init reads to
 * start and label tracking.
 */
package com.taltevo.android.sdk.gater;

public class ZlGatherConfig {
    public String namespaceId;
    public String userId;
    public String versionName;
    public String token;
    public String projectId;
    public String apiHost;
    public String editorHost;
    public String eventHost;
}
