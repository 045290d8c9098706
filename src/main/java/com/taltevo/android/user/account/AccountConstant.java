/*
 * Declares a single integer constant, 2000, in an interface so other classes can refer to it by
 * name.
 */
package com.taltevo.android.user.account;

public interface AccountConstant {

    int REQUEST_CODE_COMPLETE_ACCOUNT_INFO = 2000;

}
