/*
 * Callback that receives the entered password as a single string.
 */
package com.taltevo.android.pay;

public interface OnPasswordCompleteListener {
    void onPasswordComplete(String password);
}
