/*
 * Shows an authentication center screen with three tappable rows and a label showing whether the
 * cached user has passed real-name authentication. onCreate sets up the toolbar, sends all three
 * rows to one click listener and shows the unverified label, then calls loadUserInfo. When the
 * cached user info yields an auth DTO, loadUserInfo switches the flag and the label to verified.
 * onRestart repeats that check, so the label refreshes when the user comes back to this screen.
 * The real-name row opens the info screen when verified and the authentication flow otherwise.
 */
package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.AllAddressActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.rest.user.UserInfo;

public class AuthenticationCenterActivity extends BaseFragmentActivity {

    public RelativeLayout mRltRealname;
    public RelativeLayout mRltParkName;
    public RelativeLayout mRltCommunityName;
    /**
     * Set to true only by loadUserInfo and never reset here; it decides which screen the real-name
     * row opens.
     */
    public Boolean isRealnameState = false;
    public TextView mTvRealnameState;

    public UserInfo mUserInfo;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AuthenticationCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs mTvRealnameState to be bound first, so it must run after the findViewById calls in
     * onCreate.
     */
    private void loadUserInfo() {

        mUserInfo = UserCacheSupport.get(this);
        if (UserInfoUtils.getRongjiangUserAuthDTO(mUserInfo) != null) {
            isRealnameState = true;
            mTvRealnameState.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_106));
            mTvRealnameState.setText("(已认证)");
        }

    }

    @Override
    public void onCreate(Bundle iCicle) {
        super.onCreate(iCicle);
        setContentView(R.layout.activity_authentication_center);
        LinearLayout llContainer = (LinearLayout) findViewById(R.id.ll_container);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(llContainer);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setTitle("");
        mRltRealname = (RelativeLayout) findViewById(R.id.rlt_realname);
        mRltParkName = (RelativeLayout) findViewById(R.id.rlt_park_name);
        mRltCommunityName = (RelativeLayout) findViewById(R.id.rlt_community_name);
        mTvRealnameState = (TextView) findViewById(R.id.tv_realname_state);


        mRltRealname.setOnClickListener(mMildClickListener);
        mRltParkName.setOnClickListener(mMildClickListener);
        mRltCommunityName.setOnClickListener(mMildClickListener);

        // Unverified is the default look; loadUserInfo replaces it only when an auth DTO exists.
        mTvRealnameState.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_016));
        mTvRealnameState.setText("(未认证)");
        loadUserInfo();// 获取用户是否实名认证的状态

    }

    @Override
    public void onRestart() {
        // Re-checks the cache so a state saved by the authentication flow shows up when this
        // screen comes back.
        super.onRestart();
        loadUserInfo();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.rlt_realname) {
                if (isRealnameState) {
                    RjRealNameInfoActivity.actionActivity(AuthenticationCenterActivity.this);
                } else {
                    // Not yet verified, so start the authentication flow with the arguments 2000
                    // and 2.
                    RjRealNameAuthenticationActivity.actionActivity(AuthenticationCenterActivity.this, 2000, 2);
                }
            } else if (v.getId() == R.id.rlt_park_name) {
                // The park row opens the address list with no extras and waits for no result.
                Intent intent = new Intent(AuthenticationCenterActivity.this, AllAddressActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.rlt_community_name) {

            }

        }
    };
}
