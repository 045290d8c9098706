/*
 * Runs the screen where a user writes a forum topic, continues a saved draft, or edits a published
 * post. The static builders pack the launch arguments into an Intent. onCreate reads them back,
 * builds a PostHandler and an editor picked by content category, and fills the editor from any
 * earlier post. The send button leads to postPrepare, which validates the input and uploads local
 * images. The topic command is then sent either at once or from onUploadComplete once the last
 * upload returns. One RestCallback serves both the hot-tag lookup and the topic request, told
 * apart by request id; isPosting, mDraftSendState and the attachment fields are shared along this
 * path.
 */
package com.taltevo.android.forum.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditLink;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.editor.EditNewTag;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.post.PostEditor;
import com.taltevo.android.editor.post.PostEditorConfigs;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.dialog.LinkInputDialog;
import com.taltevo.android.forum.event.AddImageEvent;
import com.taltevo.android.forum.event.TopicImageCountEvent;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.rest.forum.UpdateTopicRequest;
import com.taltevo.android.rest.hottag.GetHotTagRequiredFlag;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.hotTag.GetHotTagRequiredFlagCommand;
import com.taltevo.rest.hotTag.GetHotTagRequiredFlagRestResponse;
import com.taltevo.rest.hotTag.HotTagServiceType;
import com.taltevo.rest.link.LinkDTO;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the editor's OnRequest host, the callback for REST and upload results, the permission
 * listener, and the link dialog's listener, so every asynchronous result lands back in this
 * activity.
 */
public class NewTopicActivity extends BaseFragmentActivity implements OnRequest, RestCallback, UploadRestCallback, AppConstants, PermissionUtils.PermissionListener, LinkInputDialog.OnLinkDialogClickListener {

    /**
     * Request id given to the hot-tag lookup; onRestComplete treats every response with another id
     * as the topic request finishing.
     */
    public final static int GET_HOT_TAG_REQUIRED_FLAG = 1000;


    public final static String KEY_TITLE = "displayName"; // string
    public final static String KEY_TARGET_FORUM_ID = "forumId"; // long
    public final static String KEY_DEFAULT_FORUM_ID = "default_forum_id"; // long
    /**
     * parseArgument reads this key and the target-tag and visible-region keys, but buildIntent
     * never writes them. They keep their defaults (0 or null) unless a caller adds them to the
     * Intent itself.
     */
    public final static String KEY_ACTION_CATEGORY = "actionCategory"; // long
    public final static String KEY_CONTENT_CATEGORY = "contentCategory"; // long
    public final static String KEY_EMBED_APP_ID = "embedAppId"; // long
    public final static String KEY_TARGET_TAG = "targetEntityTag"; // String
    public final static String KEY_TAG = "entityTag"; // String
    public final static String KEY_VISIBLE_REGION_TYPE = "visibleRegionType"; // byte
    public final static String KEY_VISIBLE_REGION_ID = "visibleRegionId"; // long
    public final static String KEY_FORUM_ENTRY_ID = "forumEntryId"; // long
    public final static String KEY_FORUM_MODULE_TYPE = "forumModuleType"; // Byte
    public final static String KEY_POST = "post";//上次的帖子
    public final static String KEY_POST_STATE = "post_state";//上次的帖子状态

    public final static String TAG = NewTopicActivity.class.getName();

    /**
     * Starts a fresh topic with no target tag, entry id 0, an empty old-post string and state 0.
     */
    public static void actionActivity(Context context, PostCategory category, long forumId, long defaultForumId, Byte forumModuleType) {
        context.startActivity(buildIntent(context, category, forumId, defaultForumId, forumModuleType));
    }

    public static Intent buildIntent(Context context, PostCategory category, long forumId, long defaultForumId, Byte forumModuleType) {
        return buildIntent(context, category, forumId, defaultForumId, null, 0L, forumModuleType, "", 0);
    }

    public static void actionActivity(Context context, PostCategory category, long forumId, long defaultForumId, String targetTag, long forumEntryId, Byte forumModuleType) {
        context.startActivity(buildIntent(context, category, forumId, defaultForumId, targetTag, forumEntryId, forumModuleType, "", 0));
    }

    public static void actionActivity(Context context, PostCategory category, long forumId, long defaultForumId, String targetTag, long forumEntryId, Byte forumModuleType, String post, int postState) {
        context.startActivity(buildIntent(context, category, forumId, defaultForumId, targetTag, forumEntryId, forumModuleType, post, postState));
    }

    /**
     * Builds the launch Intent. The title gets a new-or-edit prefix only for content category ids
     * 1010, 1011 and -2. For example, a category named X with id 1011 and postState 2 gets the
     * edit prefix, while id 5 keeps the plain name X whatever the state.
     */
    public static Intent buildIntent(Context context, PostCategory category, long forumId, long defaultForumId, String targetTag, long forumEntryId, Byte forumModuleType, String oldPost, int postState) {
        Intent intent = new Intent(context, NewTopicActivity.class);
        String title = category.getCategory();
        long contentCategoryId = category.getContentCategoryId();
        if (contentCategoryId == 1010L || contentCategoryId == 1011L || contentCategoryId == -2L) {
            if (postState == 0) {
                title = "新建" + title;
            } else {
                title = "编辑" + title;
            }
        }
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TARGET_FORUM_ID, forumId);
        intent.putExtra(KEY_DEFAULT_FORUM_ID, defaultForumId);
        intent.putExtra(KEY_CONTENT_CATEGORY, category.getContentCategoryId());
        intent.putExtra(KEY_EMBED_APP_ID, category.getEmbedAppId());
        intent.putExtra(KEY_TAG, targetTag);
        intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId);
        // The Byte is stored as a Serializable extra, which is why parseArgument reads it back
        // with getSerializableExtra and a cast.
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        // The old post travels as a JSON string, and parseArgument turns it back into a Post
        // through GsonHelper.
        intent.putExtra(KEY_POST, oldPost);
        intent.putExtra(KEY_POST_STATE, postState);
        return intent;
    }

    public TextView tvCancel;
    public TextView tvTitle;
    public TextView tvSend;
    public TextView tvPicture;
    public TextView tvLink;
    public EditText mEtContent;
    public ImageView ivKeyboard;

    public PostEditor mEditor;
    public EditNewTag mEditNewTag;

    public String mTitle;
    public long mTargetForumId = 0;
    public long mDefaultForumId = 0;
    public long mActionCategory = 0;
    public long mContentCategory = 0;
    public long mEmbedAppId = 0;
    public String mTargetTag;
    public String mTag;
    public long mVisibleRegionId = 0;
    public byte mVisibleRegionType = 0;
    public long mForumEntryId;
    public Byte mForumModuleType;
    /**
     * Stays null when no earlier post was passed, and loadOldData then leaves the editor empty.
     */
    public Post mOldPost;//后台上次保存的草稿
    /**
     * Picks the send label, the send-button branch, the back-button dialog, and whether post()
     * uses NewTopicRequest or UpdateTopicRequest.
     */
    public int mPostState;//0新 1草稿 2帖子
    /**
     * Guards against a second send while one is in flight. It is cleared on error, on the REST
     * DONE or QUIT state, and in onResume and onPause.
     */
    public volatile boolean isPosting = false;
    public boolean isPostSend = false;

    /**
     * Number of image uploads still running. attachTransaction sets it, and each completed upload
     * decrements it inside synchronized(this).
     */
    public volatile int attacmentCount = 0;
    /**
     * Maps each upload's random id to the local URI at first, then to the server URI on
     * completion. LinkedHashMap keeps insertion order, and replacing a value keeps its place, so
     * uploaded images keep the order in which they were started.
     */
    public LinkedHashMap<Integer, String> attachMap = new LinkedHashMap<>();
    /**
     * Descriptors sent with the command. Remote images are added in attachTransaction, uploaded
     * ones in onUploadComplete.
     */
    public List<AttachmentDescriptor> attachments = new ArrayList<AttachmentDescriptor>();
    public int pollEmbedImgCount = 0;
    /**
     * JSON of the shared link. embedTransaction builds it, and post() sends it and picks the
     * embedded app id from it.
     */
    public String embedJson = null;
    public String postUri = null;

    public String mStringLink;
    public String mLinkName;

    public PostHandler mPostHandler;

    public OnRequestListener onRequestListener;

    public BottomDialog mDraftSendDialog;
    public BottomDialog mMediaBottomDialog;
    /**
     * Status sent with new topics and drafts: 2 publishes, 1 saves a draft. It matches the ids of
     * the bottom-dialog items, so a tapped item's id can be stored here directly.
     */
    public int mDraftSendState = 2;

    public KeyboardChangeListener keyboardChangeListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the editor is built from the parsed fields, it needs mPostHandler
        // from prepare, and the views are only looked up after setContentView. loadOldData runs
        // after mEditNewTag exists because it writes a draft into both the tag view and the
        // editor.
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Resize mode keeps the footer buttons above the soft keyboard. The keyboard starts hidden
        // and is then opened on purpose by the posted runnable below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getSupportActionBar().hide();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_new_topic, null, false);
        parseArgument();
        prepare();
        inflateSubLayout(inflater, (LinearLayout)view.findViewById(R.id.subLayout));
        inflateHeaderLayout(inflater, (LinearLayout)view.findViewById(R.id.header));
        inflateFooterLayout(inflater, (LinearLayout)view.findViewById(R.id.footer));
        setContentView(view);

        // Runs asynchronously, and its answer is applied in onRestComplete by marking the tag view
        // as required.
        getHotTagRequiredFlag();

        LinearLayout tagLayout = (LinearLayout) view.findViewById(R.id.llt_topic_tag);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvPicture = (TextView) findViewById(R.id.tv_topic_picture);
        tvLink = (TextView) findViewById(R.id.tv_topic_link);
        ivKeyboard = findViewById(R.id.iv_keyboard);
        mEtContent = findViewById(R.id.et_edit_text);
        tvTitle.setText(mTitle);

        // Any nonzero state (draft or published post) turns the send button into a confirm button.
        if (mPostState != 0 ) {
            tvSend.setText(R.string.confirm);
        }
        tvCancel.setOnClickListener(mMildClickListener);
        tvSend.setOnClickListener(mMildClickListener);
        tvPicture.setOnClickListener(mMildClickListener);
        ivKeyboard.setOnClickListener(mMildClickListener);
        tvLink.setOnClickListener(mMildClickListener);

        // The name "new_tag" must match the key hashed in loadOldData, or the tag from the draft
        // would not be restored.
        mEditNewTag = new EditNewTag(this, "new_tag", HotTagServiceType.TOPIC.getCode(), mForumEntryId, mForumModuleType);
        mEditNewTag.setOnEditViewRequest(this);
        tagLayout.addView(mEditNewTag.getView(inflater, tagLayout));

        loadOldData();

        keyboardChangeListener = new KeyboardChangeListener(this);
        // Rotation 0 means the keyboard is shown and 180 means hidden. The iv_keyboard click
        // handler reads this rotation to decide which way to toggle.
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if(isShow){ // 键盘显示
                    ivKeyboard.setRotation(0);
                }else{ // 键盘隐藏
                    ivKeyboard.setRotation(180);
                }
            }
        });
        // Posting to the view queue delays focus and the keyboard until the EditText is attached
        // and laid out.
        mEtContent.post(new Runnable() {
            @Override
            public void run() {
                // 刚进入页面键盘显示
                mEtContent.requestFocus();
                SmileyUtils.showKeyBoard(NewTopicActivity.this ,mEtContent);
            }
        });

    }

    /**
     * PostEditorConfigs picks the editor from the content category. The view names "link" and
     * "images" are reused later by onClick and by isAttachmentsCompress.
     */
    private void inflateSubLayout(LayoutInflater inflater, LinearLayout linearLayout){
        mEditor = PostEditorConfigs.getEditor(this, mContentCategory, mEmbedAppId, mTargetForumId, mDefaultForumId, mTag, mForumEntryId, mForumModuleType);
        // The link that the link button sets and the pictures that the picture button adds.
        mEditor.addEditView(new EditLink("link")).addEditView(new EditNewImage("images"));
        mEditor.setPostHandler(mPostHandler);
        mEditor.setTargetForum(mTargetForumId);
        mEditor.setDefaultForum(mDefaultForumId);
        mEditor.setContentCategory(mContentCategory);
        mEditor.setTag(mTag);
        mEditor.setForumEntryId(mForumEntryId);
        mEditor.setForumModuleType(mForumModuleType);
        mEditor.inflateSubLayout(this, inflater, linearLayout);
    }

    private void inflateHeaderLayout(LayoutInflater inflater, LinearLayout linearLayout){
        mEditor.inflateHeaderLayout(this, inflater, linearLayout);
    }

    private void inflateFooterLayout(LayoutInflater inflater, LinearLayout linearLayout){
        mEditor.inflateFooterLayout(this, inflater, linearLayout);
    }

    /**
     * Turns mOldPost into a SparseArray keyed by the hashCode of fixed string keys and hands the
     * same map to the tag view and the editor through useDraft. When the post carries embedded
     * link JSON, the link fields are restored and the text becomes the link's abstract. For a
     * published post (state 2), a post with a link disables the picture button and a post without
     * one disables the link button, so an edit cannot switch between link and images.
     */
    private void loadOldData() {
        SparseArray<String> map = new SparseArray<>();
        if(mOldPost == null) {
            return;
        }
        PostDTO postDTO = mOldPost.getPostDTO();
        List<AttachmentDTO> imgList = postDTO.getAttachments();
        map.put("cachemainkey_link_state".hashCode(), mPostState + "");
        map.put("cachemainkey_link_imagesimages".hashCode(), GsonHelper.toJson(imgList));
        // Uses the same "count/9" label format as onImageUpdateCon. For example, 3 restored images
        // show as (3/9).
        tvPicture.setText("图片(" + imgList.size() + "/9)");
        map.put("new_tag".hashCode(), postDTO.getTag());
        String content = null;
        if(!Utils.isEmpty(postDTO.getContent())) {
            content = postDTO.getContent();
        }
        if(!Utils.isEmpty(postDTO.getEmbeddedJson())){
            LinkDTO linkDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(),LinkDTO.class);
            mLinkName = linkDTO.getTitle();
            mStringLink = linkDTO.getContent();
            map.put("cachemainkey_linklink".hashCode(), mStringLink);
            map.put("cachemainkey_link_namelink".hashCode(), mLinkName);
            map.put("cachemainkey_link_editlink".hashCode(), "1");

            content = linkDTO.getContentAbstract(); //设置edittext内容为分享文案

            if (mPostState == 2){
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.forum_edit_add_img_btn_normal);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvPicture.setCompoundDrawables(drawable, null, null, null);
                tvPicture.setEnabled(false);
                tvPicture.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_black_light_opaque_more));
            }
        }else{
            if (mPostState == 2){
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.forum_edit_add_link_btn_normal);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvLink.setCompoundDrawables(drawable, null, null, null);
                tvLink.setEnabled(false);
                tvLink.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_black_light_opaque_more));
            }
        }
        // Content stays null when the post has neither text nor a link abstract.
        map.put("cachemainkey_link_contentedit2".hashCode(), content);
        mEditNewTag.useDraft("", map);
        mEditor.useDraft("", map);

    }

    /**
     * The editor is torn down before the activity's own destroy runs.
     */
    @Override
    public void onDestroy() {
        mEditor.destroy();
        super.onDestroy();
    }

    /**
     * The handler passes only call() on to executeRequest. Every other callback is a no-op, and
     * onError returns false.
     */
    private void prepare() {
        mPostHandler = new PostHandler(this) {

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onActivityCreateListener, Intent intent, int requestCode) {
                ;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }
        };
    }

    /**
     * Missing numeric extras default to 0, and missing strings stay null. The old post is parsed
     * from the KEY_POST JSON.
     */
    private void parseArgument() {
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mTargetForumId = getIntent().getLongExtra(KEY_TARGET_FORUM_ID, 0);
        mDefaultForumId = getIntent().getLongExtra(KEY_DEFAULT_FORUM_ID, 0);
        mActionCategory = getIntent().getLongExtra(KEY_ACTION_CATEGORY, 0);
        mContentCategory = getIntent().getLongExtra(KEY_CONTENT_CATEGORY, 0);
        mEmbedAppId = getIntent().getLongExtra(KEY_EMBED_APP_ID, 0);
        mTargetTag = getIntent().getStringExtra(KEY_TARGET_TAG);
        mTag = getIntent().getStringExtra(KEY_TAG);
        mVisibleRegionType = getIntent().getByteExtra(KEY_VISIBLE_REGION_TYPE, (byte) 0);
        mVisibleRegionId = getIntent().getLongExtra(KEY_VISIBLE_REGION_ID, 0);
        mForumEntryId = getIntent().getLongExtra(KEY_FORUM_ENTRY_ID, 0);
        mForumModuleType = (Byte) getIntent().getSerializableExtra(KEY_FORUM_MODULE_TYPE);
        mOldPost = GsonHelper.fromJson(getIntent().getStringExtra(KEY_POST), Post.class);
        mPostState = getIntent().getIntExtra(KEY_POST_STATE, 0);
        setTitle(mTitle);
    }

    /**
     * MildClickListener filters rapid repeat taps. Send depends on state: state 0 publishes at
     * once with status 2, state 1 offers publish-or-save in a bottom dialog, and state 2 asks for
     * confirmation first.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                onBackPressed();
            } else if (v.getId() == R.id.tv_send) {
                if (mPostState == 0) {
                    mDraftSendState = 2;
                    postPrepare();
                } else if (mPostState == 1) {
                    showDraftSendDiglog();
                } else {
                    showEditContentDiglog();
                }
            } else if (v.getId() == R.id.tv_topic_picture) {
                // Adding a picture is only announced on EventBus; whichever view subscribes to
                // AddImageEvent does the picking.
                EventBus.getDefault().post(new AddImageEvent());
            } else if (v.getId() == R.id.tv_topic_link) {
                // The dialog is prefilled with the current link and name, and its confirmation
                // comes back through onClick(String, String).
                LinkInputDialog linkInputDialog = new LinkInputDialog(NewTopicActivity.this, NewTopicActivity.this, mPostState, mStringLink, mLinkName);
                linkInputDialog.show();
            }else if (v.getId() == R.id.iv_keyboard) {
                // Rotation 0 means the keyboard is open, so this tap hides it and flips the arrow.
                if(ivKeyboard.getRotation() == 0){
                    ivKeyboard.setRotation(180);
                    SmileyUtils.hideSoftInput(NewTopicActivity.this, mEtContent);
                }else{
                    ivKeyboard.setRotation(0);
                    mEtContent.requestFocus();
                    SmileyUtils.showKeyBoard(NewTopicActivity.this, mEtContent);
                }
            }
        }
    };

    
    /**
     * Shown only for a new topic (state 0) with text. Saving sets status 1, so postPrepare skips
     * validation and sends the topic as a draft.
     */
    private void showDraftDiglog() {
        new AlertDialog.Builder(NewTopicActivity.this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_is_save_draft)
                .setNegativeButton(R.string.dialog_not_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDraftSendState = 1;
                        postPrepare();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Built once and reused. The item ids 2 and 1 double as the status values stored in
     * mDraftSendState.
     */
    private void showDraftSendDiglog() {
        if (mDraftSendDialog == null) {
            List<BottomDialogItem> bottomDialogItemList = new ArrayList<>();
            bottomDialogItemList.add(new BottomDialogItem(2, R.string.menu_forum_send));
            bottomDialogItemList.add(new BottomDialogItem(1, R.string.dialog_save));
            mDraftSendDialog = new BottomDialog(this, bottomDialogItemList, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    // 65536 是取消项
                    if (item.id == 65536) {
                        return;
                    }
                    mDraftSendState = item.id;
                    postPrepare();
                }
            });
        }
        mDraftSendDialog.show();
    }

    /**
     * Used for published posts. On confirm it sends with mDraftSendState untouched, and post()
     * then takes the update path.
     */
    private void showEditContentDiglog() {
        new AlertDialog.Builder(NewTopicActivity.this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_is_edit_content)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        postPrepare();
                    }
                })
                .create()
                .show();

    }

    /**
     * Only the editor's text is checked, so a topic with images or a link but no text closes
     * without a prompt.
     */
    @Override
    public void onBackPressed() {
        if (Utils.isEmpty(mEditor.getContent())) {
            finish();
        } else {
            if (mPostState == 0) {
                showDraftDiglog();
            } else {
                showTipClose();
            }
        }
    }

    /**
     * Called after a REST error so the next attempt rebuilds attachments and the link JSON from
     * scratch.
     */
    private void resetAll() {
        attachments.clear();
        attachMap.clear();
        attachments.clear();
        pollEmbedImgCount = 0;
        postUri = null;
        embedJson = null;
    }

    /**
     * The steps run in order: the double-send guard, the AUTH access check for the editor's scope,
     * validation (skipped when saving a draft), then disabling send. If attachTransaction starts
     * uploads it returns true, and the short-circuit defers both embedTransaction and post() to
     * onUploadComplete.
     */
    private void postPrepare() {
        if (isPosting) {
            ToastManager.showToastShort(this, getString(R.string.posting));
            return;
        }
        if (!AccessController.verify(this, new Access[]{Access.AUTH}, String.valueOf(mEditor.getScopeId()))) {
            return;
        }
        if (mDraftSendState != 1) {
            if (!checkValid()) {
                return;
            }
            if (!mEditNewTag.checkValid()) {
                return;
            }
        }
        // Send is enabled again by onUploadFailed, onRestError and the QUIT state.
        tvSend.setEnabled(false);
        if (!attachTransaction() && !embedTransaction())
            post();

    }

    private boolean checkValid() {
        return mEditor.checkValid();
    }

    //上传本地图片，返回 true 表示需等待上传完成后再发帖
    private boolean attachTransaction() {
        // Returns false when there are no images, and also when every image already has a content
        // URL; those are reused by their contentUri. Example: with two remote images, size reaches
        // 2 on the second pass and it returns false, so post() follows at once. With one remote
        // and one local image, one upload starts and it returns true.
        List<AttachmentDTO> imageList = mEditor.getImages();
        if (imageList == null || imageList.size() == 0) {
            return false;
        }
        showProgress(getString(R.string.uploading));
        attachments.clear();
        postUri = null;
        attacmentCount = 0;
        attachMap.clear();
        int size = 0;
        for (AttachmentDTO attachmentDTO : imageList) {
            // The hash of a random UUID serves as the upload id that onUploadComplete matches
            // against attachMap.
            Integer id = UUID.randomUUID().hashCode();
            if (!Utils.isEmpty(attachmentDTO.getContentUrl())) {  // 是网络图片 //草稿发帖 url有值
                size ++;
                AttachmentDescriptor attach = new AttachmentDescriptor();
                attach.setContentType(PostContentType.IMAGE.getCode());
                attach.setContentUri(attachmentDTO.getContentUri());
                attachments.add(attach);
            } else {// url无值
                attacmentCount++;
                attachMap.put(id, attachmentDTO.getContentUri());
                UploadRequest uploadRequest = new UploadRequest(this, attachmentDTO.getContentUri(), this);
                // The editor decides per image whether it is compressed before upload.
                uploadRequest.setNeedCompress(mEditor.isAttachmentsCompress("images", attachmentDTO));
                uploadRequest.setId(id);
                uploadRequest.call();
            }
            if(size == imageList.size()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only when a link is set, merges the title, URL, the editor text as abstract, and type
     * "forward" into the existing embedJson or a new LinkDTO. It returns false, so callers go
     * straight on to post().
     */
    private boolean embedTransaction() {
        ELog.d(TAG, "embedTransaction");
        if (!Utils.isEmpty(mStringLink)) {
            LinkDTO linkDTO = GsonHelper.fromJson(embedJson, LinkDTO.class);
            if (linkDTO == null) {
                linkDTO = new LinkDTO();
            }
            linkDTO.setTitle(mLinkName);
            linkDTO.setContent(mStringLink);
            linkDTO.setContentAbstract(mEditor.getContent());
            linkDTO.setContentType("forward");
            embedJson = GsonHelper.toJson(linkDTO);
        }
        return false;
    }

    /**
     * Builds the topic command from the editor, the intent fields, the tag view and the global
     * community and organisation ids. Action and content categories are sent only when nonzero.
     */
    private void post() {
        isPosting = true;
        NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();
        cmd.setSceneToken(ForumUtils.getSceneToken());
        if (0L != mActionCategory) {
            cmd.setActionCategory(mActionCategory);
        }
        if (0L != mEditor.getContentCategory()) {
            cmd.setContentCategory(mEditor.getContentCategory());
        }
        cmd.setSubject("");
        cmd.setContentType(PostContentType.TEXT.getCode());
        cmd.setContent(mEditor.getContent());
        // Link JSON present means embedded app id 21, otherwise 0.
        if (!Utils.isEmpty(embedJson)) {
            cmd.setEmbeddedAppId(21L);
        } else {
            cmd.setEmbeddedAppId(0L);
        }
        cmd.setEmbeddedJson(embedJson);
        cmd.setTargetTag(mTargetTag);
        cmd.setAttachments(attachments);

        // Visibility follows the first rule that matches: all-scope visibility (which also sets
        // its own forum id), then the selected region list, then the editor's single region, then
        // the region from the intent. Without all-scope visibility, the forumId is set just below
        // to mTargetForumId.
        if (mEditor.isSendAllScopeVisible()) {
            cmd.setVisibleRegionType(VisibleRegionType.ALL.getCode());
            cmd.setForumId(mEditor.getAllScopeVisibleForumId());
        } else if (CollectionUtils.isNotEmpty(mEditor.getSelectVisibleRegionIdList())) {
            cmd.setVisibleRegionIds(mEditor.getSelectVisibleRegionIdList());
            cmd.setVisibleRegionType(mEditor.getVisibleRegionType());
        }else if (0L != mEditor.getVisibleRegionId()) {
            cmd.setVisibleRegionId(mEditor.getVisibleRegionId());
            cmd.setVisibleRegionType(mEditor.getVisibleRegionType());
        } else if (0L != mVisibleRegionId) {
            cmd.setVisibleRegionId(mVisibleRegionId);
            cmd.setVisibleRegionType(mVisibleRegionType);
        }
        cmd.setTag(mEditNewTag.getTag());
        cmd.setForumEntryId(mForumEntryId);
        cmd.setModuleType(mForumModuleType);
        // The module category id is filled with the forum entry id.
        cmd.setModuleCategoryId(mForumEntryId);
        if (!mEditor.isSendAllScopeVisible()) {
            cmd.setForumId(mTargetForumId);
        }
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setCurrentOrgId(WorkbenchHelper.getOrgId());

        // oldId is set only when the earlier post has a real nonzero id, so a fresh topic sends
        // none.
        if (mOldPost != null && mOldPost.getPostDTO().getId() != null && mOldPost.getPostDTO().getId() != 0) {
            cmd.setOldId(mOldPost.getPostDTO().getId());
        }
        // New topics and drafts go through NewTopicRequest with the status 1 or 2. A published
        // post (state 2) goes through UpdateTopicRequest, which carries no status.
        if (mPostState == 0 || mPostState == 1) {
            cmd.setStatus((byte) mDraftSendState);
            RestRequestBase request = new NewTopicRequest(this, cmd);
            request.setRestCallback(this);
            executeRequest(request.call());
        } else {
            RestRequestBase request = new UpdateTopicRequest(this, cmd);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response == null) {
            onUploadFailed(request, null);
            return;
        }
        if (attachMap == null || !attachMap.containsKey(request.getId())) {
            return;
        }
        synchronized (this) {
            attacmentCount--;
        }
        attachMap.put(request.getId(), response.getResponse().getUri());
        if (postUri == null) {
            postUri = response.getResponse().getUri();
        }
        if (attacmentCount == 0) {
            // Fills embedJson with the link before the command is built.
            if (embedTransaction()) {
                return;
            }
            for (Map.Entry<Integer, String> entry : attachMap.entrySet()) {
                AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                attachmentDescriptor.setContentType(PostContentType.IMAGE.getCode());
                attachmentDescriptor.setContentUri(entry.getValue());
                attachments.add(attachmentDescriptor);
            }
            post();
        }
    }


    @Override
    public void onUploadFailed(UploadRequest request, String response) {
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        pollEmbedImgCount = 0;
        postUri = null;
        ToastManager.showToastShort(this, getString(R.string.upload_failed));
        tvSend.setEnabled(true);

    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        if (intent == null) {
            return;
        }
        this.onRequestListener = onRequestListener;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && !PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            return;
        }
        if (intent.getComponent() != null && !Utils.isEmpty(intent.getComponent().getClassName())
                && intent.getComponent().getClassName().equals(ImageChooserActivity.class.getName())
                && !PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int httpcode, String message) {
        isPosting = false;
        resetAll();
        tvSend.setEnabled(true);
        // 10000: 内容含敏感词
        if (request.getErrCode() == 10000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(R.string.content_contains_improper_words).setPositiveButton(R.string.forum_know, null);
            builder.create().show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() != GET_HOT_TAG_REQUIRED_FLAG){
            isPosting = false;
            isPostSend = true;
            setResult(RESULT_OK);
            if (mDraftSendState == 1) {
                ToastManager.show(this, "保存成功");
            } else {
                ToastManager.show(this, "发布成功");
            }
            AppManager.finishAllActivity();
            finish();
        } else {
            GetHotTagRequiredFlagRestResponse restResponse = (GetHotTagRequiredFlagRestResponse)response;
            Byte is = restResponse.getResponse().getRequiredFlag();
            if (is != null && is == TrueOrFalseFlag.TRUE.getCode()){
                mEditNewTag.setRequire(true);
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (tvSend != null) {
                    tvSend.setEnabled(true);
                }
            case DONE:
                isPosting = false;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPosting = false;
    }

    @Override
    public void onPause() {

        isPosting = false;
        // The editor is interrupted while the activity pauses.
        mEditor.interrupt();
        super.onPause();
    }

    /**
     * Reads the current text of the given field as a String.
     */
    public String getText(EditText et) {
        String input = et.getText().toString();
        return input;
    }

    /**
     * Used for drafts and published posts: leaving with text only asks whether to drop the edits,
     * with no draft-save option.
     */
    private void showTipClose() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                    finish();
                })
                .create()
                .show();
    }

    /**
     * 链接输入框确认
     * @param strLink
     * @param linkName
     */
    @Override
    public void onClick(String strLink, String linkName) {

        // Stores the link for embedTransaction, then pushes it to the "link" view with the same
        // hashed keys that loadOldData uses, which refreshes the link shown there.
        mStringLink = strLink;
        mLinkName = linkName;
        EditView editView = mEditor.findEditViewByTagName("link"); // 获取tag对应的editview
        SparseArray<String> map = new SparseArray<>();
        map.put("cachemainkey_linklink".hashCode(), mStringLink);
        map.put("cachemainkey_link_namelink".hashCode(), mLinkName);
        editView.useDraft("", map); // 刷新edittext显示
    }

    /**
     * Asks whether a topic tag is required for this module and namespace, with category 1001. The
     * request id routes the answer in onRestComplete.
     */
    private void getHotTagRequiredFlag(){
        GetHotTagRequiredFlagCommand cmd = new GetHotTagRequiredFlagCommand();
        cmd.setServiceType(HotTagServiceType.TOPIC.getCode());
        cmd.setModuleType(mForumModuleType);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCategoryId(1001L);
        GetHotTagRequiredFlag request = new GetHotTagRequiredFlag(this, cmd);
        request.setId(GET_HOT_TAG_REQUIRED_FLAG);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Nothing is done on grant; the action that needed the permission has to be started again.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
    }

    /**
     * A denial shows a dialog explaining the permission, labelled with the app name.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    /**
     * PermissionUtils handles its own request codes, and only unhandled results reach the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs on the main thread because it updates the label. A count of 0 shows the plain label,
     * and for example 4 shows as (4/9).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageUpdateCon(TopicImageCountEvent topicImageCountEvent) {
        if (topicImageCountEvent == null) {
            return;
        }
        if (topicImageCountEvent.getImagesCount() == 0) {
            tvPicture.setText("图片");
        }else{
            tvPicture.setText("图片(" + topicImageCountEvent.getImagesCount() + "/9)");
        }

    }
}
