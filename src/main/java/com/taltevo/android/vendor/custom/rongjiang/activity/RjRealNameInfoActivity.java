/*
 * Shows the cached user's real-name details: the verified name, a masked ID number and the avatar.
 * The user record is read once in onCreate; if the cache holds none, the views keep their layout
 * defaults. The account name is shown first and then replaced by the name from the user's auth
 * record when one is found, which also fills in the masked ID.
 */
package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.UserInfo;

//融江 - 授权信息
public class RjRealNameInfoActivity extends BaseFragmentActivity {

    public UserInfo mUserInfo;
    public TextView mTvName;//姓名
    public TextView mTvRealname;//真实姓名
    public TextView mTvIdentity;//身份证号
    public TextView mTvIdentityCard;//身份证号 回显
    public CircleImageView mIvPortrait;//头像

    public static void actionActivity(Context activity) {
        Intent intent = new Intent(activity, RjRealNameInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rongjiang_realname_info);

        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRealname = (TextView) findViewById(R.id.tv_realname);
        mTvIdentity = (TextView) findViewById(R.id.tv_identity);
        mTvIdentityCard = (TextView) findViewById(R.id.tv_identity_card);
        mIvPortrait = (CircleImageView) findViewById(R.id.iv_portrait);

        // A null cache entry skips all filling below, so icons, name, avatar and ID stay unset.
        mUserInfo = UserCacheSupport.get(this);
        if(mUserInfo != null){
            UserInfoUtils.isRealNameNamespace();
            // Same tint colors the verification screen uses for filled name and ID fields.
            Drawable drawableName = TintUtils.tintDrawableRes(this, R.drawable.icon_rongjiang_name_normal, R.color.sdk_color_181);
            mTvName.setCompoundDrawables(drawableName, null, null, null);
            Drawable drawableIdentity = TintUtils.tintDrawableRes(this, R.drawable.icon_rongjiang_identity_normal, R.color.sdk_color_134);
            mTvIdentity.setCompoundDrawables(drawableIdentity, null, null, null);
            // Fallback text, overwritten just below when an auth record exists.
            mTvRealname.setText(mUserInfo.getAccountName());
            RequestManager.applyPortrait(mIvPortrait, R.color.bg_transparent, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            DingzhiRongjiangUserAuthDTO authDTO = UserInfoUtils.getRongjiangUserAuthDTO(mUserInfo);
            if(authDTO != null){
                mTvRealname.setText(authDTO.getName());
                // Only the masked form of the ID number is ever shown.
                mTvIdentityCard.setText(getIdentifierEncryption(authDTO.getIdCardNumber()));
            }
        }
    }

    /**
     * 身份证号 掩码显示
     *
     * @param str 原文
     * @return 掩码后的文本
     */
    private String getIdentifierEncryption(String str) {
        // Keeps the first and last characters, puts "*" at every other position, and appends three
        // spaces after indexes 2, 5, 9 and 13. An 18-character ID "123456789012345678" becomes
        // "1**   ***   ****   ****   ***8"; a one-character input comes back unchanged.
        if (!Utils.isNullString(str)) {
            StringBuffer ciphertext = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                if (i != 0 && i != str.length() - 1) {
                    ciphertext.append("*");
                } else {
                    ciphertext.append(str.charAt(i));
                }
                if (i == 2 || i == 5 || i == 9 || i == 13) {
                    ciphertext.append("   ");
                }
            }
            return ciphertext.toString();
        }
        // Input that Utils.isNullString accepts yields an empty string, leaving the ID text blank.
        return "";
    }

}
