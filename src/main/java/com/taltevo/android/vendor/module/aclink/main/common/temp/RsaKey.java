package com.taltevo.android.vendor.module.aclink.main.common.temp;

/**
 * The RSA key that {@code AclinkConfigCache} stores as JSON, apart from any user.
 */
public class RsaKey {
}
