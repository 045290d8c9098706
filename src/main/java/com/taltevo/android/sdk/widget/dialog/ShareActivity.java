/*
 * Runs a share step that takes either a forum post serialized as JSON or a set of title, text,
 * link and image values, and sends it to WeChat, to a contacts picker or to the system send
 * chooser, depending on an action type. The static action methods pack these values into intent
 * extras. onCreate reads them and registers a local receiver, and onResume starts the share once.
 * WeChat results come back as a local broadcast, which is turned into a status event plus a second
 * broadcast before the activity finishes. The other targets finish it through onActivityResult.
 * For posts, getItem builds the shared text and image from the post and its embedded poll or link
 * data.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.sdk.widget.multiimagechooser.Util;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;
import com.taltevo.rest.poll.PollShowResultResponse;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 目前分享的几种情况
 * 		1.用于web分享
 * 			web调起
 * 		2.用于帖子分享
 */
public class ShareActivity extends BaseFragmentActivity {
    private static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * Status values passed to shareNotifier and sent out in both the ShareEvent and the KEY_STATUS
     * extra.
     */
    public static final int STATUS_CODE_SUCCESS = 0; //分享成功
    public static final int STATUS_CODE_ERROR = -1; //分享失败
    public static final int STATUS_CODE_CANCEL = -3; //取消分享

    /**
     * Public because the outgoing result broadcast uses these same names as its extras.
     */
    public static final String KEY_ID = "share_id_key";
    public static final String KEY_STATUS = "share_status_key";
    public static final String KEY_CHANNEL = "key_channel";

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SUBCONTENT = "key_subcontent";
    private static final String KEY_CONTENT_URL = "key_content_url";
    private static final String KEY_IMG_URL = "key_img_url";

    private static final String KEY_ACTION_TYPE = "key_action_type";
    private static final String KEY_POST_JSON = "key_post_item";
    private static final String KEY_IS_WEB = "key_is_web";

    /**
     * Thumbnail edge in pixels, used both as the Glide target size and as the size the launcher
     * icon is scaled to.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * 32 * 1024 = 32768 bytes; thumbnail bytes above this are passed through Util.compressImage.
     */
    public static final int IMAGE_SIZE = 32 * 1024;

    /**
     * 1 and 2 go to WeChat (1 to the timeline, anything else in share to a chat session), 5 opens
     * ShareToContactsActivity, and any other value uses the system ACTION_SEND chooser.
     */
    private int mActionType; //ActionType 类型，是分享到好友还是朋友圈等
    private String postJson;
    private boolean isWeb = false;
    /**
     * Set only on the web path in parseArgument; the post path builds its Item from postJson
     * instead.
     */
    private Item mItem;
    /**
     * id and channel are read only when isWeb is true, so for post shares the notifications carry
     * 0 and null.
     */
    private int id;
    private String channel;
    private final int REQUEST_CODE_FINISH = 1;
    /**
     * Guards onResume so the share is started only once per activity instance, even though the
     * activity resumes again when WeChat or a chooser returns.
     */
    private boolean isRun = false;

    @Router(value = "share/default")
    public static void action(Context context, Bundle args) {
        Intent intent = new Intent(context, ShareActivity.class);
        // Integer.valueOf throws NumberFormatException if requestCode is missing or not numeric,
        // so callers must always supply a numeric string.
        args.putInt(KEY_ACTION_TYPE, Integer.valueOf(args.getString("requestCode")));
        // Builds a minimal Post holding only subject and content and serializes it, so this entry
        // point goes through the same postJson path as a real post share.
        Post post = new Post();
        PostDTO postDTO = new PostDTO();
        post.setPostDTO(postDTO);
        postDTO.setSubject(args.getString("title"));
        postDTO.setContent(args.getString("shareContent"));
        args.putString(KEY_POST_JSON, GsonHelper.toJson(post));
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * 按Post的json分享
     */
    public static void action(Context context, int actionType, String postJson) {
        Intent intent = new Intent(context, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, actionType);
        bundle.putString(KEY_POST_JSON, postJson);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 按标题、内容、链接和图片分享
     */
    public static void action(Context context,
                              boolean isWeb,
                              int id,
                              int actionType,
                              String channel, String title, String subContent, String contentUrl, String imgUrl) {
        Intent intent = new Intent(context, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_WEB, isWeb);
        bundle.putInt(KEY_ID, id);
        bundle.putInt(KEY_ACTION_TYPE, actionType);
        bundle.putString(KEY_CHANNEL, channel);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUBCONTENT, subContent);
        bundle.putString(KEY_CONTENT_URL, contentUrl);
        bundle.putString(KEY_IMG_URL, imgUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because Android requires window features to be requested
        // before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Registered here, before onResume starts the share, so a WeChat callback cannot arrive
        // before the receiver exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXShareReceiver,
                new IntentFilter("com.taltevo.android.fcvcpark.localaction.wx_share_callback"));
        parseArgument();
        initViews();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXShareReceiver);
        super.onDestroy();
    }

    /**
     * 除微信外的其它分享都在这里关闭
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_FINISH is used for both the contacts picker and the ACTION_SEND chooser, so
        // any result, including cancel, just closes this activity.
        switch (requestCode) {
            case REQUEST_CODE_FINISH:
                finish();
                break;
        }
    }

    /**
     * Turns the WeChat response code into a status notification; only denied, cancelled and OK
     * codes notify, but every matching intent finishes the activity.
     */
    private BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent
                    && !TextUtils.isEmpty(intent.getAction())
                    && intent.getAction().equals("com.taltevo.android.fcvcpark.localaction.wx_share_callback")) {

                // An intent without the errcode extra is handled with the fallback value as if it
                // were a normal code.
                switch (intent.getIntExtra("_wxapi_baseresp_errcode", -2)) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        shareNotifier(id, channel, STATUS_CODE_ERROR);
                        ToastManager.show(ShareActivity.this, "分享失败");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        shareNotifier(id, channel, STATUS_CODE_CANCEL);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        shareNotifier(id, channel, STATUS_CODE_SUCCESS);
                        break;
                    default:
                        break;
                }
                finish();
            }
        }
    };

    private void parseArgument() {
        Bundle args = getIntent().getExtras();
        // Defaults to 0 when absent, which falls into the ACTION_SEND chooser case.
        mActionType = args.getInt(KEY_ACTION_TYPE, 0);
        postJson = args.getString(KEY_POST_JSON);
        isWeb = args.getBoolean(KEY_IS_WEB, false);

        if (isWeb) {
            mItem = new Item();
            id = args.getInt(KEY_ID, 0);
            mItem.title = args.getString(KEY_TITLE);
            mItem.subContent = args.getString(KEY_SUBCONTENT);
            // Keeps only the first 1024 characters, so a 1500-character text becomes its first
            // 1024; the post path does the same inside getItem.
            if (!TextUtils.isEmpty(mItem.subContent) && mItem.subContent.length() > 1024) {
                mItem.subContent = mItem.subContent.substring(0, 1024);
            }
            mItem.contentUrl = args.getString(KEY_CONTENT_URL);
            mItem.imgUrl = args.getString(KEY_IMG_URL);
            channel = args.getString(KEY_CHANNEL);
        }
    }

    private void initViews() {
        View contentView = findViewById(android.R.id.content);
        if (null != contentView) {
            // Any touch on the content area finishes the activity; returning true consumes the
            // event.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    finish();
                    return true;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRun) {
            isRun = true;

            //判断分享类型： 第三方 or 原生（H5调起 or Post调起）？
            if (isWeb && null != mItem) { //第三方调起
                switch (mActionType) {
                    case 1:
                    case 2:
                        share(mItem, mActionType);
                        break;
                    case 5:
                        // This activity stays open until the contacts screen returns, then
                        // onActivityResult finishes it.
                        ShareToContactsActivity.actionActivityForResult(this, REQUEST_CODE_FINISH, mItem);
                        break;
                    default:
                        String content = getShareContent(mItem.title, mItem.contentUrl);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, content);
                        // The chooser text is built by getShareContent from the title and link
                        // only; subContent and imgUrl are not used here.
                        startActivityForResult(intent, REQUEST_CODE_FINISH); //分享完成或取消分享退出
                        break;
                }
            } else { //原生调起
                doPostShare(mActionType);
            }
        }
    }


    /**
     * 发帖分享
     */
    private void doPostShare(int actionType) {
        //排空
        if (null == postJson) {
            // Nothing to share, so the activity closes without sending any status notification.
            finish();
            return;
        }

        switch (actionType) {
            case 1:
            case 2:
                // getItem parses postJson again in each branch; each call builds a new Item.
                share(getItem(postJson), actionType);
                break;
            case 5:
                ShareToContactsActivity.actionActivityForResult(this, REQUEST_CODE_FINISH, getItem(postJson));
                break;
            default:
                Item item = getItem(postJson);
                String content = getShareContent(item.title, item.contentUrl);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                startActivityForResult(intent, REQUEST_CODE_FINISH);
                break;
        }
    }

    private void share(final Item item, int actionType) {
        ELog.d(TAG, "share, item = " + item.toString());

        // Shows a toast and finishes if the WeChat API object is null, the app is not installed,
        // or its supported API level is below Build.MIN_SDK_INT, without sending a status
        // notification.
        final IWXAPI iwxapi = WXApi.getInstance(this);
        if (iwxapi == null
                || !iwxapi.isWXAppInstalled() || iwxapi.getWXAppSupportAPI() < Build.MIN_SDK_INT) {
            ToastManager.show(this, "您没有安装微信");
            finish();
            return;
        }

        // actionType 1 分享到朋友圈，其它分享到会话
        final int scene = actionType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        //分享链接（优先分享链接）
        if (!Utils.isNullString(item.contentUrl)) {
            // Link shares use three thumbnail sources in turn: the loaded image, or no thumbnail
            // if loading fails, or the launcher icon when there is no image URL.
            if (!Utils.isNullString(item.imgUrl)) {
                Glide.with(ShareActivity.this)
                        .asBitmap()
                        .load(item.imgUrl)
                        .centerCrop()
                        .downsample(DownsampleStrategy.AT_MOST)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                            // Runs later, when Glide delivers the bitmap; the activity stays open
                            // until the WeChat broadcast arrives.
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                //初始化一个WXWebpageObject对象
                                WXWebpageObject webpage = new WXWebpageObject();
                                //填写一个Url
                                webpage.webpageUrl = item.contentUrl;
                                //填写一个WXMediaMessage对象
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = item.title;
                                // Repeats the 1024-character limit for each message built here,
                                // since share receives Items from both input paths.
                                if (!TextUtils.isEmpty(item.subContent)
                                        && item.subContent.length() > 1024) {
                                    msg.description = item.subContent.substring(0, 1024);
                                } else {
                                    msg.description = item.subContent;
                                }

                                // Encodes the bitmap first and compresses only when the result
                                // exceeds IMAGE_SIZE, so small thumbnails keep their first
                                // encoding.
                                msg.thumbData = Util.bmpToByteArray(bitmap, false);
                                //微信限制大小为32*1024,约32k
                                if (msg.thumbData.length > IMAGE_SIZE) {
                                    msg.thumbData = Util.compressImage(bitmap, IMAGE_SIZE, false);
                                }

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = scene;
                                iwxapi.sendReq(req);
                            }

                            // A failed image load still sends the link, just without thumbData.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                //初始化一个WXWebpageObject对象
                                WXWebpageObject webpage = new WXWebpageObject();
                                //填写一个Url
                                webpage.webpageUrl = item.contentUrl;
                                //填写一个WXMediaMessage对象
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = item.title;
                                if (!TextUtils.isEmpty(item.subContent)
                                        && item.subContent.length() > 1024) {
                                    msg.description = item.subContent.substring(0, 1024);
                                } else {
                                    msg.description = item.subContent;
                                }

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = scene;
                                iwxapi.sendReq(req);
                            }
                        });
            } else { //如果没有图片，使用应用图标
                WXWebpageObject webpage = new WXWebpageObject();
                //填写一个Url
                webpage.webpageUrl = item.contentUrl;
                //填写一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = item.title;
                if (!TextUtils.isEmpty(item.subContent)
                        && item.subContent.length() > 1024) {
                    msg.description = item.subContent.substring(0, 1024);
                } else {
                    msg.description = item.subContent;
                }

                // Launcher icon scaled to THUMB_SIZE square; the true flag passed to
                // bmpToByteArray differs from the false used for Glide bitmaps.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;
                iwxapi.sendReq(req);
            }
        } else if (!Utils.isNullString(item.imgUrl)) { //分享图片
            //初始化一个WXImageObject对象
            Glide.with(ShareActivity.this)
                    .asBitmap()
                    .load(item.imgUrl)
                    .fitCenter()
                    .downsample(DownsampleStrategy.AT_MOST)
                    .override(THUMB_SIZE, THUMB_SIZE)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .dontTransform()
                    .into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> animation) {
                            // The WeChat image object is built from this THUMB_SIZE-bounded
                            // bitmap, not from the full-size source.
                            WXImageObject imgObj = new WXImageObject(bitmap);
                            //填写一个WXMediaMessage对象
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.title = item.title;
                            msg.description = item.subContent;
                            msg.mediaObject = imgObj;
                            msg.thumbData = Util.bmpToByteArray(bitmap, false);
                            //微信限制大小为32*1024,约32k
                            if (msg.thumbData.length > IMAGE_SIZE) {
                                msg.thumbData = Util.compressImage(bitmap, IMAGE_SIZE, false);
                            }

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            req.scene = scene;
                            iwxapi.sendReq(req);
                        }

                        // Unlike the link branch, an image that fails to load cannot be shared, so
                        // this reports an error status, shows a toast and closes.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            shareNotifier(id, channel, STATUS_CODE_ERROR);
                            ToastManager.show(ShareActivity.this, "分享失败");
                            finish();
                        }
                    });
        } else { //分享文本
            // With neither link nor image, the title is sent as plain text and subContent as the
            // message description; both may be null when getItem got unparseable JSON.
            WXTextObject textObj = new WXTextObject();
            textObj.text = item.title;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = item.subContent;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("Text");
            req.message = msg;
            req.scene = scene;
            iwxapi.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, so "webpage" at time 123 gives
        // "webpage123"; a null type gives only the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 按 {@link PostEmbedViewType} 处理分享内容
     */
    //TODO 分享的第三个KEY参赛是postDTO的json, 如果想要增加自定义的内容, 需要自己在此扩展.
    private Item getItem(String postJson) {
        Item item = new Item();
        //自定义分享的内容
        Post post = GsonHelper.fromJson(postJson, Post.class);
        if (null == post || null == post.getPostDTO()) {
            // An unparseable or empty post gives an Item with all fields null, which share handles
            // in its text branch.
            return item;
        }
        if (post.getPostDTO() != null) {
            item.title = post.getPostDTO().getSubject();
            item.subContent = post.getPostDTO().getContent();
            item.contentUrl = post.getPostDTO().getShareUrl();
            // The poster attachment, when present, gives the default image; later cases fill
            // imgUrl only if it is still empty.
            AttachmentDTO attachmentDTO = Post.getPoster(post.getPostDTO());

            if (attachmentDTO != null) {
                item.imgUrl = attachmentDTO.getContentUrl();
            }
        }

        /**
         * 类型不同操作不同：选择，但不一定都有
         */
        switch (PostEmbedViewType.fromCode(post.getEmbedViewType())) {
            // Each case fills only fields that are still empty, so post data always wins over
            // these defaults; embed types not listed leave the Item unchanged.
            case NONE:
                if (TextUtils.isEmpty(item.subContent)) {
                    // Fallback text is the creator nickname plus a comment-style time from the
                    // creation timestamp.
                    item.subContent = "发布人：" + post.getPostDTO().getCreatorNickName()
                            + "，发布时间：" + DateUtils.formatTimeForComment(post.getPostDTO().getCreateTime().getTime(), this);
                }
                break;
            case POLL:
                // The embedded JSON is used only when it parses to a response with a poll and at
                // least one item; otherwise the Item is left as it is.
                PollShowResultResponse pollShowResultResponse = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
                if (null != pollShowResultResponse
                        && null != pollShowResultResponse.getPoll()
                        && CollectionUtils.isNotEmpty(pollShowResultResponse.getItems())) {

                    if (TextUtils.isEmpty(item.subContent)) {
                        // If the stop time cannot be parsed, dateDescription stays empty and the
                        // text ends right after the label.
                        Date date = DateUtils.changeString2DateDetail(pollShowResultResponse.getPoll().getStopTime());
                        String dateDescription = "";
                        if (null != date) {
                            SimpleDateFormat sdf;
                            // Omits the year when the stop time falls in the current year, giving
                            // "MM-dd HH:mm"; otherwise it gives "yyyy-MM-dd HH:mm".
                            if (DateUtils.isSameYear(date, Calendar.getInstance().getTime())) {
                                sdf = new SimpleDateFormat("MM-dd HH:mm");
                            } else {
                                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            }
                            dateDescription = sdf.format(date);
                        }
                        item.subContent = "投票截止：" + dateDescription;
                    }

                    //poll 封面，不提供就使用第一条
                    //TODO 是否判断IMG不能为null?
                    if (TextUtils.isEmpty(item.imgUrl)) {
                        // Uses the cover of the first poll item, which the isNotEmpty check above
                        // guarantees exists.
                        item.imgUrl = pollShowResultResponse.getItems().get(0).getCoverUrl();
                    }
                }
                break;
            case LINK:
                if (TextUtils.isEmpty(item.subContent)) {
                    item.subContent = "发布人：" + post.getPostDTO().getCreatorNickName()
                            + "，发布时间：" + DateUtils.formatTimeForComment(post.getPostDTO().getCreateTime().getTime(), this);
                }
                if (TextUtils.isEmpty(item.imgUrl)) {
                    // The link cover is read only when the post has no poster image; a null parse
                    // result leaves imgUrl empty.
                    LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
                    if (linkDTO != null)
                        item.imgUrl = linkDTO.getCoverUri();
                }
                break;
        }

        // Final limit of 1024 characters applied after all defaults, covering both post content
        // and generated text.
        if (!TextUtils.isEmpty(item.subContent)
                && item.subContent.length() > 1024) {
            item.subContent = item.subContent.substring(0, 1024);
        }
        return item;
    }

    /**
     * Plain holder of the four share fields; any of them may be null, and share picks its branch
     * from contentUrl and imgUrl.
     */
    class Item {
        public String title;
        public String subContent;
        public String contentUrl;
        public String imgUrl;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Item{");
            sb.append("title='").append(title).append('\'');
            sb.append(", subContent='").append(subContent).append('\'');
            sb.append(", contentUrl='").append(contentUrl).append('\'');
            sb.append(", imgUrl='").append(imgUrl).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    private void shareNotifier(int id, String channel, int status) {
        // Reports the result two ways: as a ShareEvent on the default EventBus, then as a local
        // broadcast carrying id, channel and status.
        ShareEvent shareEvent = new ShareEvent(status);
        EventBus.getDefault().post(shareEvent);

        // Not the same action the receiver above listens on, so this broadcast does not reach this
        // activity's own receiver.
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.wx_share");
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_CHANNEL, channel);
        intent.putExtra(KEY_STATUS, status);
        //发送本地广播
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private String getShareContent(String title, String contentUrl) {
        // Fills the dialog_share_item_content string resource with the flavor_vi string, the title
        // and the link, in that order.
        String content = getString(R.string.dialog_share_item_content, getString(R.string.flavor_vi), title, contentUrl);
        return content;
    }


}
