/*
 * Composes and publishes a new forum post. Intent extras pick and configure a PostEditor, and the
 * editor inflates the sub, header and footer views. Pressing send validates the input, uploads
 * attachments and poll images through UploadRequest, rewrites the embedded json, and finally sends
 * a NewTopicRequest. Upload callbacks share the counters attacmentCount and pollEmbedImgCount and
 * the maps keyed by random request ids; each stage starts the next when its counter reaches zero.
 * isPosting and the disabled send item block duplicate sends, and the failure paths clear the
 * pending state and enable send again.
 */
package com.taltevo.android.forum.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditVote;
import com.taltevo.android.editor.post.PostEditor;
import com.taltevo.android.editor.post.PostEditorConfigs;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityPostCommand;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollPostCommand;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;
import com.taltevo.rest.visibility.VisibleRegionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The names listed here match the values of the KEY_ constants below, so a routed intent and one
 * from buildIntent are read the same way by parseArgument.
 */
@Router(value = {"post/new"}
        , stringParams = {"entityTag", "displayName", "creatorEntityTag", "targetEntityTag"}
        , longParams = {"forumId", "actionCategory", "contentCategory", "visibleRegionId", "embedAppId"}
        , byteParams = {"visibleRegionType"}
)
public class PostEditorActivity extends BaseFragmentActivity implements OnRequest, PermissionUtils.PermissionListener,
        RestCallback, UploadRestCallback, AppConstants {

    // The fully qualified class name, used as the ELog tag.
    private static final String TAG = PostEditorActivity.class.getName();

    // Extra keys. KEY_DEFAULT_FORUM_ID, KEY_FORUM_ENTRY_ID and KEY_FORUM_MODULE_TYPE are not
    // router params and only arrive through buildIntent. buildIntent never sets action category,
    // target tag or the visible region keys, so those keep their defaults unless routed.
    private static final String KEY_TITLE = "displayName";
    private static final String KEY_TARGET_FORUM_ID = "forumId";
    private static final String KEY_ACTION_CATEGORY = "actionCategory";
    private static final String KEY_CONTENT_CATEGORY = "contentCategory";
    private static final String KEY_TAG = "entityTag";
    private static final String KEY_DEFAULT_FORUM_ID = "default_forum_id";
    private static final String KEY_EMBED_APP_ID = "embedAppId";
    private static final String KEY_TARGET_TAG = "targetEntityTag";
    private static final String KEY_VISIBLE_REGION_TYPE = "visibleRegionType";
    private static final String KEY_VISIBLE_REGION_ID = "visibleRegionId";
    private static final String KEY_FORUM_ENTRY_ID = "forumEntryId";
    private static final String KEY_FORUM_MODULE_TYPE ="forumModuleType";
    private String mTitle;
    private String mTag;
    // A zero here means "not given": post() leaves the action category and the intent's visible
    // region off the command when they are 0.
    private long mTargetForumId = 0L;
    private long mDefaultForumId = 0L;
    private long mActionCategory = 0L;
    private long mContentCategory = 0L;
    private long mEmbedAppId = 0L;
    private String mTargetTag;
    private long mVisibleRegionId = 0L;
    private byte mVisibleRegionType = 0;
    private long mForumEntryId;
    // A boxed Byte, so it can be null when the extra is absent.
    private Byte mForumModuleType;

    // Set by onRequest, used once by the next onActivityResult, then cleared.
    private OnRequestListener onRequestListener;

    private PostEditor mEditor;
    private PostHandler mPostHandler;
    // Assigned in onCreateOptionsMenu. postPrepare disables it, and onRestError, the QUIT state
    // and onUploadFailed enable it again.
    private MenuItem mMenuSend;

    // Set true only in post(). Cleared on resume, on pause, on completion, on error and on the
    // DONE or QUIT states.
    private volatile boolean isPosting = false; //防止重复发帖
    // Attachments still uploading. Set to the total before the first upload and decremented per
    // success; at 0 the descriptors are built.
    private volatile int attacmentCount = 0; //记录附件个数
    // The upload response carries only the request id. Insertion order keeps the descriptors in
    // the editor's attachment order.
    private LinkedHashMap<Integer, AttachmentDTO> attachMap = new LinkedHashMap<>(); //保存附件的类型，上传后服务器得到Uri后就不知道对应的uuid了
    // Filled only after every attachment upload has succeeded, then sent by post().
    private List<AttachmentDescriptor> attachments = new ArrayList<>(); //服务器发帖参数
    // Poll option images still uploading: incremented per image in embedTransaction, decremented
    // in onUploadComplete.
    private int pollEmbedImgCount = 0;
    //记录投票要上传的图片
    private HashMap<Integer, PollItemDTO> pollItemDTOHashMap = new HashMap<>();

    // Read from the editor in embedTransaction. Rewritten for poll and activity embeds before
    // post() sends it.
    private String embedJson = null; //嵌入式模块的json
    // Set from the first successful image upload and copied into the activity embed as its poster.
    private String postUri = null; //第一张图片附件的Uri，用作活动海报

    // Variant without an entity tag: passes a null tag and forumEntryId 0.
    public static void actionActivity(Context context, PostCategory category,
                                      long forumId, long defaultForumId, Byte forumModuleType) {
        context.startActivity(buildIntent(context, category, forumId, defaultForumId, null,0 ,forumModuleType));
    }

    // Same defaults as above, but returns the intent instead of starting it.
    public static Intent buildIntent(Context context, PostCategory category,
                                     long forumId, long defaultForumId, Byte forumModuleType) {
        return buildIntent(context, category, forumId, defaultForumId, null,0, forumModuleType);
    }

    public static void actionActivity(Context context, PostCategory category,
                                      long forumId, long defaultForumId, String tag, long forumEntryId, Byte forumModuleType) {
        context.startActivity(buildIntent(context, category, forumId, defaultForumId, tag,forumEntryId, forumModuleType));
    }

    /**
     * Opens the editor on an earlier post (a draft): its json and state travel as NewTopicActivity's do.
     */
    public static void actionActivity(Context context, PostCategory category, long forumId, long defaultForumId,
                                      String tag, long forumEntryId, Byte forumModuleType, String post, int postState) {
        context.startActivity(buildIntent(context, category, forumId, defaultForumId, tag, forumEntryId, forumModuleType)
                .putExtra(NewTopicActivity.KEY_POST, post).putExtra(NewTopicActivity.KEY_POST_STATE, postState));
    }

    // The title comes from the category. Content category ids 1010, 1011 and -2 get a prefix, e.g.
    // category "X" with id 1010 gives "新建X". forumModuleType is stored as a Serializable Byte,
    // possibly null, which is why parseArgument reads it with getSerializableExtra.
    public static Intent buildIntent(Context context, PostCategory category,
                                     long forumId, long defaultForumId, String entityTag, long forumEntryId, Byte forumModuleType) {
        Intent intent = new Intent(context, PostEditorActivity.class);
        String title = category.getCategory();
        long contentCategory = category.getContentCategoryId();
        if (contentCategory == 1010 || contentCategory == 1011 || contentCategory == -2) {
            title = "新建" + title;
        }
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TARGET_FORUM_ID, forumId);
        intent.putExtra(KEY_DEFAULT_FORUM_ID, defaultForumId);
        intent.putExtra(KEY_CONTENT_CATEGORY, category.getContentCategoryId());
        intent.putExtra(KEY_EMBED_APP_ID, category.getEmbedAppId());
        intent.putExtra(KEY_TAG, entityTag);
        intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);//让media的音控键控制media的音量而不是ringtone的
        // The window resizes when the keyboard shows, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Home is handled in onOptionsItemMildSelected, which sends it to the confirm dialog in
        // onBackPressed.
        setSupportHomeButtonFinish(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; attached by setContentView only after all three editor
        // sections are filled.
        View contentView = inflater.inflate(R.layout.activity_post_editor, null, false);
        // Order matters: the editor is built from the parsed fields, and prepare must create
        // mPostHandler before inflateSubLayout hands it to the editor.
        parseArgument();
        prepare();
        //子布局必须先填充，它会创建头布局和脚布局所用的编辑器
        inflateSubLayout(inflater, (LinearLayout) contentView.findViewById(R.id.subLayout));
        inflateHeaderLayout(inflater, (LinearLayout) contentView.findViewById(R.id.header));
        inflateFooterLayout(inflater, (LinearLayout) contentView.findViewById(R.id.footer));
        setContentView(contentView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen lets the user send again.
        isPosting = false;
    }

    /**
     * 添加右上角的发送按钮
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forum_create_new_topic, menu);
        mMenuSend = menu.findItem(R.id.menu_forum_send);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 点击右上角按钮时,判断是否满足发送条件
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Send goes through the checks in postPrepare; home asks for confirmation like the back
        // key.
        if (item.getItemId() == R.id.menu_forum_send) {
            postPrepare();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    // Missing extras fall back to 0 or null, and the window title comes from the title extra.
    private void parseArgument() {
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mTargetForumId = getIntent().getLongExtra(KEY_TARGET_FORUM_ID, 0L);
        mDefaultForumId = getIntent().getLongExtra(KEY_DEFAULT_FORUM_ID, 0L);
        mActionCategory = getIntent().getLongExtra(KEY_ACTION_CATEGORY, 0L);
        mContentCategory = getIntent().getLongExtra(KEY_CONTENT_CATEGORY, 0L);
        mEmbedAppId = getIntent().getLongExtra(KEY_EMBED_APP_ID, 0L);
        mTargetTag = getIntent().getStringExtra(KEY_TARGET_TAG);
        mTag = getIntent().getStringExtra(KEY_TAG);
        mVisibleRegionType = getIntent().getByteExtra(KEY_VISIBLE_REGION_TYPE, (byte) 0);
        mVisibleRegionId = getIntent().getLongExtra(KEY_VISIBLE_REGION_ID, 0L);
        mForumEntryId = getIntent().getLongExtra(KEY_FORUM_ENTRY_ID,0);
        // The cast gives null when no module type was put in the intent.
        mForumModuleType = (Byte) getIntent().getSerializableExtra(KEY_FORUM_MODULE_TYPE);
        setTitle(mTitle);
    }

    private void prepare() {
        // An adapter for the editor: only request execution and progress show/hide reach this
        // activity. Cancel, completion and requestForResult do nothing, and onError returns false.
        mPostHandler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                PostEditorActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                PostEditorActivity.this.showProgress();
            }

            @Override
            public void progressHide() {
                PostEditorActivity.this.hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {

            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void inflateSubLayout(LayoutInflater inflater, LinearLayout subLayout) {
        // PostEditorConfigs picks the editor from these values, and the same values are then
        // pushed through its setters.
        mEditor = PostEditorConfigs.getEditor(this, mContentCategory, mEmbedAppId, mTargetForumId, mDefaultForumId, mTag, mForumEntryId, mForumModuleType);
        mEditor.setPostHandler(mPostHandler);
        mEditor.setTargetForum(mTargetForumId);
        mEditor.setDefaultForum(mDefaultForumId);
        mEditor.setContentCategory(mContentCategory);
        mEditor.setTag(mTag);
        mEditor.setForumEntryId(mForumEntryId);
        mEditor.setForumModuleType(mForumModuleType);
        mEditor.inflateSubLayout(this, inflater, subLayout);
    }

    private void inflateHeaderLayout(LayoutInflater inflater, LinearLayout headerLayout) {
        mEditor.inflateHeaderLayout(this, inflater, headerLayout);
    }

    private void inflateFooterLayout(LayoutInflater inflater, LinearLayout footerLayout) {
        mEditor.inflateFooterLayout(this, inflater, footerLayout);
    }

    protected String getText(EditText editText) {
        return editText.getText().toString();
    }

    // Field validation is left entirely to the editor.
    private boolean checkValid() {
        return mEditor.checkValid();
    }

    @Override
    protected void onPause() {
        // Clearing the flag and interrupting the editor both happen before the superclass pause.
        isPosting = false;
        mEditor.interrupt();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The editor is released before the activity's own teardown.
        mEditor.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving always needs confirmation. Confirm finishes without keeping the input; cancel
        // just closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.prompt_dialog_title).
                setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create().show();
    }

    /**
     * 处理其他页面返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回结果的状态码
     * @param data        返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A listener set by onRequest takes the result and is cleared, so it sees one result only.
        // Otherwise the result goes to the superclass.
        if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 请求回调监听
     *
     * @param onRequestListener 监听接口
     * @param intent            意图对象，处理跳转逻辑
     * @param requestCode       请求码
     */
    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // The listener is stored before any permission check. On the paths that request a
        // permission, the intent is not started here.
        this.onRequestListener = onRequestListener;
        // A camera capture needs the camera permission first.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            if (!PermissionUtils.hasPermissionForCamera(this)) {
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            } else {
                startActivityForResult(intent, requestCode);
            }
        } else if (intent != null && intent.getComponent() != null && !Utils.isEmpty(intent.getComponent().getClassName())
                && intent.getComponent().getClassName().equals(ImageChooserActivity.class.getName())) {
            if (!PermissionUtils.hasPermissionForStorage(this)) {
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
            } else {
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Any other intent is started right away.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 权限请求回调成功
     *
     * @param requestCode 请求码
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        // Grant only logs; the pending intent is not started here.
        Log.d("aaa", PostEditorActivity.class.getSimpleName());
    }

    /**
     * @param requestCode 请求码
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        // A denial shows PermissionUtils' dialog for that request code.
        PermissionUtils.showPermissionDialog(this, requestCode);
    }

    /**
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first; the superclass gets it only when that returns
        // false.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 发帖之前的准备，认证判断
     */
    private void postPrepare() {
        // Checks run in order: visibility, duplicate send, access, then editor validity. Example:
        // not all-scope visible, scope id 0 and no selected regions shows the toast and stops.
        if (!mEditor.isSendAllScopeVisible() && 0 == mEditor.getScopeId() && CollectionUtils.isEmpty(mEditor.getSelectVisibleRegionIdList())) {
            ToastManager.showToastShort(this, "请选择可见范围");
            return;
        } else if (isPosting) {
            ToastManager.showToastShort(this, getString(R.string.posting));
            return;
        } else if (!AccessController.verify(this, Access.AUTH, String.valueOf(mEditor.getScopeId()))) {
            return;
        }
        if (!checkValid()) {
            return;
        }

        // Disabled before any upload starts, so a second tap cannot begin a parallel send.
        mMenuSend.setEnabled(false);
        mMenuSend.setTitle(R.string.menu_forum_sending);

        //判断是要附件还是要嵌入式模块
        if (!attachTransaction() && !embedTransaction()) {
            post();
        }
    }

    /**
     * 判断是否有附件,返回false表示无附件
     **/
    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> imgAttachmentArray = mEditor.getAttachments();
        //判断一下有没有内容
        if (imgAttachmentArray == null || imgAttachmentArray.size() == 0) {
            return false;
        } else {
            showProgress(getString(R.string.uploading));
            attachments.clear();
            postUri = null;
            // The counter holds the full total before any upload can complete and decrement it.
            attacmentCount = imgAttachmentArray.size();
            attachMap.clear();
            for (AttachmentDTO att : imgAttachmentArray) {
                // The request id keys attachMap, so each response finds its attachment again.
                int attId = UUID.randomUUID().hashCode(); //每一个请求使用不同且固定的id
                attachMap.put(attId, att);
                UploadRequest request = new UploadRequest(this, att.getContentUri(), this);
                request.setId(attId);
                //根据tag判断是否需要压缩
                request.setNeedCompress(mEditor.isAttachmentsCompress("attachments"));
                request.call();
            }
            // True tells postPrepare not to post; onUploadComplete posts once the last upload
            // succeeds.
            return true;
        }
    }

    /**
     * 判断是否有嵌入式模块,返回false表示没有
     **/
    private boolean embedTransaction() {
        ELog.d(TAG, "embedTransaction");
        Long embedAppId = mEditor.getEmbedAppId();
        embedJson = mEditor.getEmbedJson();
        // Returns false for no embed app, no json, an unknown app id, or an activity json that
        // parses to null; the caller then posts directly.
        if (embedAppId == null || embedJson == null) {
            return false;
        } else if (14L == embedAppId.longValue()) {
            //解析投票
            showProgress(getString(R.string.uploading));
            PollPostCommand pollInput = GsonHelper.fromJson(embedJson, PollPostCommand.class);

            //投票选项数量
            int attCount = pollInput.getItemList().size();
            //先将请求和json对应产生id
            pollItemDTOHashMap.clear();
            for (int i = 0; i < attCount; i++) {
                PollItemDTO pollItemDTO = pollInput.getItemList().get(i);
                int attId = UUID.randomUUID().hashCode(); //每一个请求使用不同且固定的id
                //没有图片时在实体中置空
                if (pollItemDTO.getCoverUrl() == null) {
                    pollItemDTO.setCoverUrl(null);
                } else {
                    // Counts only options that have an image to upload.
                    pollEmbedImgCount++;
                    UploadRequest request = new UploadRequest(this, pollItemDTO.getCoverUrl(), this);
                    request.setId(attId);
                    //需要设置是否压缩
                    EditVote pollEditView = (EditVote) mEditor.findEditViewByTagName("vote");
                    //根据下标找到对应投票选项的压缩设置
                    request.setNeedCompress(pollEditView.getEditVoteItems().get(i).isNeedCompress());
                    request.call();
                }
                pollItemDTOHashMap.put(attId, pollItemDTO);
            }
            //没有图才能直接发送
            if (pollEmbedImgCount == 0) {
                post();
            }
            return true;
        } else if (3L == embedAppId.longValue()) {
            ELog.d(TAG, "embedTransaction, app_activity");
            ActivityPostCommand activityInput = GsonHelper.fromJson(embedJson, ActivityPostCommand.class);
            if (null == activityInput) {
                return false;
            }
            activityInput.setSubject(mEditor.getSubject());
            activityInput.setPosterUri(postUri);
            activityInput.setNamespaceId(999918);
            ELog.e(TAG, "postUri = " + postUri);
            embedJson = GsonHelper.toJson(activityInput);
            post();
            return true;
        } else {
            return false;
        }

    }

    /**
     * 发帖
     **/
    private void post() {
        // From here on, postPrepare rejects another send until a callback clears the flag.
        isPosting = true;
        NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();
        // The editor's scope id is the target forum unless the all-scope branch below replaces it.
        cmd.setForumId(mEditor.getScopeId());
        cmd.setSceneToken(SceneHelper.getToken());
        if (0L != mActionCategory) {
            cmd.setActionCategory(mActionCategory);
        }
        if (0L != mEditor.getContentCategory()) {
            cmd.setContentCategory(mEditor.getContentCategory());
        }
        cmd.setSubject(mEditor.getSubject());
        // Content type is always text; files travel as attachments and embeds as json.
        cmd.setContentType(PostContentType.TEXT.getCode());
        cmd.setContent(mEditor.getContent());
        cmd.setEmbeddedAppId(mEditor.getEmbedAppId());
        cmd.setEmbeddedJson(embedJson);
        cmd.setTargetTag(mTargetTag);
        cmd.setAttachments(attachments); //附件信息（数组）
        // Visibility priority: all scopes, then the selected region list, then the editor's
        // earlier region, then the region from the intent. With none of these, no visibility
        // fields are set.
        if (mEditor.isSendAllScopeVisible()){  //所有范围可见
            cmd.setVisibleRegionType(VisibleRegionType.ALL.getCode());
            cmd.setForumId(mEditor.getAllScopeVisibleForumId());
        } else {
             if (CollectionUtils.isNotEmpty(mEditor.getSelectVisibleRegionIdList())) {  //选择了可见范围
                cmd.setVisibleRegionIds(mEditor.getSelectVisibleRegionIdList());
                cmd.setVisibleRegionType(mEditor.getVisibleRegionType());
            } else if (0 != mEditor.getVisibleRegionId()) {  //用户之前选择的
                cmd.setVisibleRegionId(mEditor.getVisibleRegionId());
                cmd.setVisibleRegionType(mEditor.getVisibleRegionType());
            } else if (0 != mVisibleRegionId) {  //点新建的时候跳入
                 cmd.setVisibleRegionId(mVisibleRegionId);
                 cmd.setVisibleRegionType(mVisibleRegionType);
            }
        }
        cmd.setTag(mEditor.getTags());
        cmd.setForumEntryId(mForumEntryId);
        cmd.setModuleType(mForumModuleType);
        // forumEntryId fills both the entry id and the module category id.
        cmd.setModuleCategoryId(mForumEntryId);
        //加上小区id
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        NewTopicRequest request = new NewTopicRequest(this, cmd);
        // Results come back to this activity's onRest callbacks.
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    // Clears the upload and embed state so the next send builds everything again; called from
    // onRestError.
    private void resetAll() {
        attachments.clear();
        attachMap.clear();
        attachments.clear();
        pollItemDTOHashMap.clear();
        pollEmbedImgCount = 0;
        postUri = null;
        embedJson = null;
        postUri = null;
    }

    /**
     * @param request  请求
     * @param response 响应
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Success returns RESULT_OK to the caller, shows a toast, and closes the editor.
        isPosting = false;
        setResult(RESULT_OK);
        ToastManager.show(this, "发布成功");
        finish();
        return true;
    }

    /**
     * @param request 请求
     * @param error   错误码
     * @param message 错误信息
     * @return true为处理错误，false为不处理错误
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        isPosting = false;
        // The state is reset and send enabled again so the user can retry.
        resetAll();
        mMenuSend.setEnabled(true);
        mMenuSend.setTitle(R.string.menu_forum_send);
        // Error code 10000 shows the content_contains_improper_words dialog and reports the error
        // as handled. Other codes return false.
        if (request.getErrCode() == 10000) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.content_contains_improper_words)
                    .setPositiveButton(R.string.forum_know, null).create().show();
            return true;
        }
        return false;
    }

    /**
     * @param request  请求
     * @param newState 状态请求
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState newState) {
        // RUNNING shows progress, and DONE clears the flag and hides it. QUIT also enables send
        // again; other states are ignored.
        switch (newState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
                isPosting = false;
                hideProgress();
                break;
            case QUIT:
                mMenuSend.setEnabled(true);
                mMenuSend.setTitle(R.string.menu_forum_send);
                isPosting = false;
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request,
                                 UploadRestResponse response) {
        // A null response is handled as a failed upload: pending state is cleared and send is
        // enabled again.
        if (response == null) {
            onUploadFailed(request, null);
            return;
        }
        // Attachment uploads are recognised by the request id stored in attachTransaction.
        if (attachMap != null && attachMap.containsKey(request.getId())) {
            //上传附件成功
            synchronized (this) {
                attacmentCount--;
            }
            // The local content URI is replaced in place by the server URI, which the descriptors
            // later copy.
            attachMap.get(request.getId()).setContentUri(response.getResponse().getUri());
            ELog.e(TAG, "xxxxx, attachType = " + attachMap.get(request.getId()).getContentType());
            //记录第一张图片的Uri
            if (postUri == null && attachMap.get(request.getId()).getContentType().equals(PostContentType.IMAGE.getCode())) {
                postUri = response.getResponse().getUri();
                ELog.e(TAG, "postUri = " + postUri);
            }
            //且需要看看是否是最后一张图没传完
            if (attacmentCount == 0) {
                attachments.clear();
                for (Map.Entry<Integer, AttachmentDTO> map : attachMap.entrySet()) {
                    AttachmentDescriptor att = new AttachmentDescriptor();
                    //附件的描述从AttachmentDTO到AttachmentDescriptor
                    att.setContentType(map.getValue().getContentType());
                    att.setContentUri(map.getValue().getContentUri());
                    attachments.add(att);
                }
                //所有附件上传完成后再处理嵌入式模块
                if (!embedTransaction()) { //判断有没有嵌入模块
                    post();
                    return;
                }
            }
        }
        // Poll image uploads are recognised by the ids stored in embedTransaction.
        if (pollItemDTOHashMap != null && pollItemDTOHashMap.containsKey(request.getId())) {
            //成功获得一张投票上传图片
            synchronized (this) {
                pollEmbedImgCount--;
            }
            PollItemDTO pollItemDTO = pollItemDTOHashMap.get(request.getId());
            pollItemDTOHashMap.remove(pollItemDTO);
            // The option's cover changes from the local image to the server URI.
            pollItemDTO.setCoverUrl(response.getResponse().getUri());
            pollItemDTOHashMap.put(request.getId(), pollItemDTO);
            if (pollEmbedImgCount == 0) { //全部图片上传成功获得URI
                //将投票HashMap变为有序的数组
                ArrayList<PollItemDTO> pollItemDTOList = new ArrayList<PollItemDTO>();
                for (Map.Entry<Integer, PollItemDTO> map : pollItemDTOHashMap.entrySet()) {
                    pollItemDTOList.add(map.getValue());
                }
                Collections.sort(pollItemDTOList, new Comparator<PollItemDTO>() {
                    public int compare(PollItemDTO p1, PollItemDTO p2) {
                        return p1.getItemId().compareTo(p2.getItemId());
                    }
                });
                //更新embedJson
                PollPostCommand pollInput = GsonHelper.fromJson(embedJson, PollPostCommand.class);
                pollInput.setItemList(pollItemDTOList);
                embedJson = GsonHelper.toJson(pollInput);
                post();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String target) {
        // Any failure drops the whole upload state: both maps, both counters, the descriptors and
        // the poster. Send is enabled so the user can retry from the start.
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        pollItemDTOHashMap.clear();
        pollEmbedImgCount = 0;
        postUri = null;
        ToastManager.showToastShort(this, getString(R.string.upload_failed));
        mMenuSend.setEnabled(true);
        mMenuSend.setTitle(R.string.menu_forum_send);
    }
}
