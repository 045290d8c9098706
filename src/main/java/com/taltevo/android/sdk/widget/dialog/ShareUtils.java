/*
 * Sends share content to WeChat or to the system share sheet, and routes "share/default" requests
 * to ShareActivity. The instance action picks the path from the target key: WeChat chat and
 * moments go to share, colleagues do nothing, and anything else opens an ACTION_SEND chooser.
 * share checks that WeChat is installed and recent enough, then builds a webpage, image or text
 * message depending on which of contentUrl and imgUrl are set. Remote images load through Glide,
 * and the request is sent from the load callback rather than inline. Every message goes through
 * buildTransaction, and the scene is timeline only for the moments key.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.Post;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.taltevo.android.sdk.widget.multiimagechooser.Util;
import com.taltevo.android.utils.BitmapUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {

    public final static String TAG = ShareUtils.class.getSimpleName();

    /**
     * The bundle key under which the router entry stores the numeric request code for
     * ShareActivity.
     */
    public static final String KEY_ACTION_TYPE = "key_action_type";// 通道分享场景
    /**
     * The bundle key for the JSON form of the Post built from the route's title and shareContent.
     */
    public static final String KEY_POST_JSON = "key_post_item";// 帖子对象

    /**
     * Edge length in pixels for the Glide thumbnail decode and for scaling the launcher-icon
     * fallback.
     */
    public static final int THUMB_SIZE = 150;

    /**
     * Rewrites the route bundle in place and forwards all of it to ShareActivity. requestCode must
     * be a decimal integer string; otherwise Integer.valueOf throws NumberFormatException before
     * any activity starts. Title and shareContent are wrapped in a Post holding a PostDTO, so the
     * receiver can read them as a post.
     */
    @Router(value={"share/default"})
    public static void action(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShareActivity.class);
        bundle.putInt(KEY_ACTION_TYPE, Integer.valueOf(bundle.getString("requestCode")));

        Post postItem = new Post();
        PostDTO postDTO = new PostDTO();
        postItem.setPostDTO(postDTO);
        postDTO.setSubject(bundle.getString("title"));
        postDTO.setContent(bundle.getString("shareContent"));

        bundle.putString(KEY_POST_JSON, GsonHelper.toJson(postItem));
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Makes a request id from the type followed by the current millisecond count, for example
     * "img" plus 123 gives "img123". A null type yields just the number.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Fills the share template resource with three arguments in order: the flavor name string, the
     * title, then the content URL.
     */
    private String getShareContent(Context context, String title, String contentUrl) {
        return context.getString(R.string.dialog_share_item_content,
                context.getString(R.string.flavor_vi),
                title,
                contentUrl);
    }

    /**
     * Colour drawn behind every thumbnail by BitmapUtils.drawBitmapWithBackground before encoding.
     */
    public final int SHARE_ICON_BACKGROUND = Color.parseColor("#f7f7f7");
    /**
     * The scene argument is a ShareBottomDialog target key, not a WeChat scene constant; it is
     * mapped at each send.
     */
    private void share(final Context context, final Item item, final int scene) {
        ELog.d(TAG, "share, item = " + item.toString());

        final IWXAPI msgApi = WXApi.getInstance(context);

        // Stops when the API object is missing, WeChat is absent, or its supported API level is
        // below the SDK minimum. The context is cast to Activity to finish it, so callers must
        // pass an Activity.
        if(msgApi == null || !msgApi.isWXAppInstalled() || msgApi.getWXAppSupportAPI() < Build.MIN_SDK_INT) {
            ToastManager.show(context, "您没有安装微信");
            ((Activity)context).finish();
            return;
        }

        // Priority order: a content URL gives a webpage message, an image URL alone gives an image
        // message, and neither gives a text message.
        if (!Utils.isNullString(item.contentUrl)) {
            if (!Utils.isNullString(item.imgUrl)) {
                // The fixed override size lets Glide start the load itself, because the
                // hand-written Target below never answers getSize. Memory cache is skipped, so
                // each share decodes from the disk-cached source data.
                Glide.with(context).asBitmap().load(item.imgUrl)
                        .apply(new RequestOptions()
                                .override(THUMB_SIZE)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .skipMemoryCache(true)
                                .dontAnimate())
                        .into(new Target<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // If the thumbnail cannot load, the webpage is still shared, only without
                        // thumbData.
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = item.contentUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);

                        msg.title = item.title;
                        // Descriptions over 1024 characters are cut to the first 1024: a
                        // 1500-character body sends characters 0 to 1023. Null and short values
                        // pass through unchanged.
                        if (!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024) {
                            msg.description = item.subContent.substring(0, 1024);
                        } else {
                            msg.description = item.subContent;
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // Only the moments key goes to the timeline; the WeChat key, and any other
                        // value, sends to a chat session.
                        req.scene = scene == ShareBottomDialog.POST_SHARE_TO_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                        msgApi.sendReq(req);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The loaded bitmap is first drawn onto the background colour, and the
                        // result is what gets encoded as the thumbnail.
                        Bitmap resizeBmp = BitmapUtils.drawBitmapWithBackground(resource, SHARE_ICON_BACKGROUND);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = item.contentUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);

                        msg.title = item.title;
                        if (!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024) {
                            msg.description = item.subContent.substring(0, 1024);
                        } else {
                            msg.description = item.subContent;
                        }

                        msg.thumbData = Util.bmpToByteArray(resizeBmp, false);
                        // If the first encoding exceeds 32 KB (32768 bytes), the same bitmap is
                        // compressed again toward that limit.
                        if (msg.thumbData.length > 32 * 1024) {
                            // 缩略图最大32k
                            msg.thumbData = Util.compressImage(resizeBmp, 32 * 1024, false);
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = scene == ShareBottomDialog.POST_SHARE_TO_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                        msgApi.sendReq(req);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(@Nullable Request request) {

                    }

                    @Nullable
                    @Override
                    public Request getRequest() {
                        return null;
                    }
                });
            } else {
                // With no image URL, the app launcher icon stands in as the thumbnail. It is
                // scaled to 150 by 150 and drawn on the same background.
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = item.contentUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);

                msg.title = item.title;
                if (!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024) {
                    msg.description = item.subContent.substring(0, 1024);
                } else {
                    msg.description = item.subContent;
                }


                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                Bitmap resizeBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                resizeBmp = BitmapUtils.drawBitmapWithBackground(resizeBmp, SHARE_ICON_BACKGROUND);
                msg.thumbData = Util.bmpToByteArray(resizeBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene == ShareBottomDialog.POST_SHARE_TO_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                msgApi.sendReq(req);
            }
        } else if (!Utils.isNullString(item.imgUrl)) {
            // Image-only share: the same Glide options, but the request is built only when the
            // image loads.
            Glide.with(context).asBitmap().load(item.imgUrl)
                    .apply(new RequestOptions()
                            .override(THUMB_SIZE)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(true)
                            .dontAnimate())
                    .into(new Target<Bitmap>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {

                        }

                        // In this branch a failed load sends nothing and gives no message to the
                        // user.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap resizeBmp = BitmapUtils.drawBitmapWithBackground(resource, SHARE_ICON_BACKGROUND);
                            // The full background-composited bitmap becomes the image payload and
                            // is also encoded as the thumbnail. Here the description is not
                            // truncated.
                            WXImageObject imgObj = new WXImageObject(resizeBmp);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.title = item.title;
                            msg.description = item.subContent;
                            msg.mediaObject = imgObj;
                            msg.thumbData = Util.bmpToByteArray(resizeBmp, false);
                            if (msg.thumbData.length > 32 * 1024) {
                                // 缩略图最大32k
                                msg.thumbData = Util.compressImage(resizeBmp, 32*1024, false);
                            }

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            req.scene = scene == ShareBottomDialog.POST_SHARE_TO_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                            msgApi.sendReq(req);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onDestroy() {

                        }

                        @Override
                        public void getSize(@NonNull SizeReadyCallback cb) {

                        }

                        @Override
                        public void removeCallback(@NonNull SizeReadyCallback cb) {

                        }

                        @Override
                        public void setRequest(@Nullable Request request) {

                        }

                        @Nullable
                        @Override
                        public Request getRequest() {
                            return null;
                        }
                    });
        } else {
            // Text-only share: the title becomes the text body, and subContent rides along as the
            // description.
            WXTextObject textObj = new WXTextObject();
            textObj.text = item.title;

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = item.subContent;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("Text");
            req.message = msg;
            req.scene = scene == ShareBottomDialog.POST_SHARE_TO_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

            msgApi.sendReq(req);
        }
    }

    public final int REQUEST_CODE_FINISH = 1;
    /**
     * Only type chooses the path. For the WeChat keys, title, subContent, contentUrl and imgUrl
     * are copied into an Item for share; the system share uses title and contentUrl.
     */
    public void action(Context context, boolean hasPermission, int id, int type, String channel, String title, String subContent, String contentUrl, String imgUrl) {
        switch (type) {
            // Falls through, so the moments and chat keys share one path and are told apart in
            // share by the scene argument.
            case ShareBottomDialog.POST_SHARE_TO_MOMENTS:// 朋友圈
            case ShareBottomDialog.POST_SHARE_TO_WECHAT:
                Item item = new Item();
                item.title = title;
                item.subContent = subContent;
                item.contentUrl = contentUrl;
                item.imgUrl = imgUrl;

                share(context, item, type);
                break;
            // The colleagues key returns without sharing or reporting anything.
            case ShareBottomDialog.POST_SHARE_TO_CONTACTS:// 同事
                break;
            default: {
                // 系统分享
                String content = getShareContent(context, title, contentUrl);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                ((Activity)context).startActivityForResult(shareIntent, REQUEST_CODE_FINISH);
                break;
            }
        }
    }

    /**
     * Carries the four share strings from action into share and its Glide callbacks; any of them
     * may be null.
     */
    public class Item {
        public String title;
        public String subContent;
        public String contentUrl;
        public String imgUrl;

        @Override
        public String toString() {
            // Used only by the debug log at the start of share.
            return "Item{" +
                    "title='" + title + '\'' +
                    ", subContent='" + subContent + '\'' +
                    ", contentUrl='" + contentUrl + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    '}';
        }
    }
}
