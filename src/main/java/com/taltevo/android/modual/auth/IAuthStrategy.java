/*
 * Contract for an auth flow; the boolean from auth() is what AuthController.auth returns.
 */
package com.taltevo.android.modual.auth;

public interface IAuthStrategy {
    public boolean auth();
}
