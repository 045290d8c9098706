/*
 * Builds the list of share targets shown in a share dialog and dispatches a chosen target id.
 * shareItems returns ordered Item entries keyed by the POST_ constants. share maps one of those
 * ids to a platform code and a tag and opens ShareActivity, using a JSON payload when the
 * three-argument share has stored one. share2Sms, share2SystemDefault and share2Mail each launch
 * an Android intent directly, with startActivityForResult whenever requestCode is non-zero.
 */
package com.taltevo.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.ArrayList;

public class ShareHelper {
    
    /**
     * These ids serve both as Item ids in shareItems and as case labels in share, so they must
     * stay distinct.
     */
    public static final int POST_TRANSPOND = 0;
    public static final int POST_SHARE_TO_WEIBO = 3;
    public static final int POST_SHARE_TO_QQ = 4;
    public static final int POST_SHARE_TO_WECHAT = 512;
    public static final int POST_SHARE_TO_MOMENTS = 256;

    public static final int POST_SHARE_TO_CONTACTS = 768;
    public static final int POST_OTHER = -1;

    /**
     * Set by share(Context, int, String) and never cleared. Once it is set on an instance, every
     * later share call on that instance takes the JSON path.
     */
    private String postJson;// 转发
    private final String TAG = ShareHelper.class.getSimpleName();

    /**
     * 获取显示的分享图标,按顺序填充就行
     *
     * @param showContact 是否显示联系人分享
     */
    public ArrayList<Item> shareItems(boolean isAddCustomShare, boolean showContact) {
        // Order of adding is the display order. With isAddCustomShare and showContact both true
        // the items are wechat, moments, contacts, other. With showContact false the contacts item
        // is dropped. With isAddCustomShare false only wechat and moments remain, and showContact
        // is not read.
        ArrayList<Item> mPostImageLists = new ArrayList<>();
        if (isAddCustomShare) {
            if (showContact) {
                mPostImageLists.add(
                        new Item(POST_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
                mPostImageLists.add(
                        new Item(POST_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));
                mPostImageLists.add(
                        new Item(POST_SHARE_TO_CONTACTS, R.drawable.selector_logo_contacts, R.string.dialog_share_to_contacts));
                mPostImageLists.add(
                        new Item(POST_OTHER, R.drawable.selector_logo_other, R.string.dialog_share_to_other));
            } else {
                mPostImageLists.add(
                        new Item(POST_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
                mPostImageLists.add(
                        new Item(POST_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));
                mPostImageLists.add(
                        new Item(POST_OTHER, R.drawable.selector_logo_other, R.string.dialog_share_to_other));
            }
        } else {
            mPostImageLists.add(
                    new Item(POST_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
            mPostImageLists.add(
                    new Item(POST_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));

        }
        return mPostImageLists;
    }

    public void share(Context context, int id, String json) {
        // Stored before delegating, so the nine-argument overload sees a non-null postJson and
        // sends the JSON to ShareActivity instead of the default field values passed here.
        postJson = json;
        share(context, id, 0, null, null, null, null, null, false);
    }


    public void share(Context context, int id, int actionType, String actionUrl, String replaceimg,
                      String information, String name, String text, boolean hasAttament) {
        boolean mNeedWxFriendShare = false, mNeedWxTimeLineShare = false,
                mNeedMailShare = false, mNeedSmsShare = false,mNeedContactShare = false;
        int platform = 0;
        String tag = "";
            // Each case sets which flags are raised, the platform code and the tag. For example,
            // id 768 (POST_SHARE_TO_CONTACTS) gives platform 5 and tag "contacts". POST_TRANSPOND,
            // POST_SHARE_TO_QQ, POST_SHARE_TO_WEIBO and any unknown id leave every flag false.
            switch (id) {
                case POST_TRANSPOND:
                    // 转发不进行任何操作
                    break;
                case POST_SHARE_TO_WECHAT:
                    mNeedWxFriendShare = true;
                    platform = 2;
                    tag = "wechatMessage";
                    break;
                case POST_SHARE_TO_MOMENTS:
                    mNeedWxTimeLineShare = true;
                    platform = 1;
                    tag = "wechatTimeline";
                    break;
                case POST_SHARE_TO_CONTACTS:
                    mNeedContactShare = true;
                    platform = 5;
                    tag = "contacts";
                    break;
                case POST_SHARE_TO_QQ:
                    // QQ、微博不进行任何操作
                    break;
                case POST_SHARE_TO_WEIBO:
                    break;
                case POST_OTHER:
                    // POST_OTHER raises three flags at once, but the flags are only read together
                    // in the check below.
                    mNeedSmsShare = mNeedMailShare = mNeedContactShare = true;
                    platform = -1;
                    tag = "other";
                    break;
                default:
                    break;
            }
        // With no flag raised nothing is launched, which makes the ids without a share action
        // no-ops.
        if (mNeedWxFriendShare || mNeedWxTimeLineShare || mNeedSmsShare || mNeedMailShare || mNeedContactShare) {
            if (postJson != null) {
                ShareActivity.action(context, platform, postJson);
            } else {
                ShareActivity.action(context,hasAttament, actionType,platform,tag,replaceimg,information,name,text);

            }
        }

    }

    public void share2Sms(Activity context, String text, int requestCode) {
        // A null text does nothing, while an empty text still opens the messaging screen.
        if (text != null) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", text);
            intent.setType("vnd.android-dir/mms-sms");
            // A requestCode of 0 means the caller wants no result, so the plain startActivity path
            // is used.
            if (requestCode != 0) {
                context.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public void share2SystemDefault(Activity context, String text, String title, int requestCode) {
        // Only the title is checked for null here; a null text is still put into EXTRA_TEXT.
        if (title != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.setType("text/plain");
            if (requestCode != 0) {
                // The chooser lets the user pick any app that handles ACTION_SEND with text/plain.
                context.startActivityForResult(Intent.createChooser(intent, "分享到"), requestCode);
            } else {
                context.startActivity(Intent.createChooser(intent, "分享到"));
            }
        }
    }

    public void share2Mail(Activity context, String title, String text, int requestCode) {
        // Here the guard is on the body text; a null title is passed through as the subject.
        if (text != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);// 设置主题
            intent.putExtra(Intent.EXTRA_TEXT, text);// 设置正文
            if (requestCode != 0) {
                context.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }

        }
    }
}
