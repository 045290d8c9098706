/*
 * Runs the whole PasswordModifyActivity flow unchanged and only swaps the screen title.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 忘记密码：与修改密码相同，用手机验证码重设登录密码。
 */
public class PasswordForgottenActivity extends PasswordModifyActivity {

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it replaces any title set there.
        setTitle("忘记密码");
    }
}
