/*
 * Keys under which the user, namespace and version values are registered.
 */
package com.taltevo.android.sdk.gater;

public interface Constants {
    String KEY_NAMESPACE_ID = "namespaceId";
    String KEY_USER_ID = "userId";
    String KEY_VERSION_NAME = "versionName";
}
