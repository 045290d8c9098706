/*
 * Starts from an intent that carries the scope, official mark, category, forum and module extras,
 * and shows an ActivityEditor of subject, details, attachments, time, place and sign-up rows. Send
 * checks the form, uploads each attachment and counts the answers down. After the last answer it
 * takes the first image as the poster and posts a NewTopicBySceneCommand with the
 * ActivityPostCommand embedded as JSON. A failed upload or post enables send again, and the place
 * comes from the map screen through onAddressEvent.
 */
package com.taltevo.android.modual.activity.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.post.PostEditor;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.android.volley.Request;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityPostCommand;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发起活动：活动帖（PostCategory.ACTIVITY）的编辑页。主题、详情、海报，时间、地点（地图选点，onAddressEvent），报名设置；
 * 附件上传后第一张图片作海报，活动（ActivityPostCommand，带上发起页的范围、官方标记、分类和视频类型）嵌入帖子发出。
 */
public class AddActivityActivity extends BaseFragmentActivity implements OnRequest, RestCallback, UploadRestCallback {

    /**
     * Intent extra keys; categoryId and forumModuleType go in as boxed values and come back with
     * getSerializableExtra, so they may be null.
     */
    private static final String KEY_SCOPE = "scope";
    private static final String KEY_OFFICIAL = "isOfficial";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_CATEGORY = "activityCategory";
    private static final String KEY_VIDEO_SUPPORT_TYPE = "videoSupportType";
    private static final String KEY_FORUM_ID = "forumId";
    private static final String KEY_TAG = "tag";
    private static final String KEY_FORUM_ENTRY_ID = "forumEntryId";
    private static final String KEY_FORUM_MODULE_TYPE = "forumModuleType";

    private ActivityEditor mEditor;
    private OnRequestListener mOnRequestListener;
    private MenuItem mMenuSend;
    private Address mAddress;
    /**
     * Attachment descriptors in the editor's order; each upload's request id is its index here.
     */
    private final List<AttachmentDescriptor> mAttachments = new ArrayList<>();
    /**
     * Uploads still outstanding; above zero it blocks a new send, and zero makes late upload
     * callbacks be ignored.
     */
    private int mUploading;
    /**
     * Uri of the first uploaded image, recomputed on each send.
     */
    private String mPosterUri;

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId, Byte forumModuleType) {
        context.startActivity(newIntent(context, scope, isOfficial, categoryId, forumModuleType));
    }

    /**
     * The category is passed as JSON and read back in buildActivity; only its id is used there.
     */
    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId,
                                      ActivityCategoryDTO categoryDTO, Byte videoSupportType, Byte forumModuleType) {
        Intent intent = newIntent(context, scope, isOfficial, categoryId, forumModuleType);
        if (categoryDTO != null) {
            intent.putExtra(KEY_CATEGORY, GsonHelper.toJson(categoryDTO));
        }
        intent.putExtra(KEY_VIDEO_SUPPORT_TYPE, videoSupportType);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId, Long forumId,
                                      String tag, Long forumEntryId, Byte forumModuleType) {
        Intent intent = newIntent(context, scope, isOfficial, categoryId, forumModuleType);
        // A missing or zero forum id becomes the default forum, and a missing entry id becomes 0.
        intent.putExtra(KEY_FORUM_ID, forumId == null || forumId == 0 ? ForumConstant.DEFAULT_FORUM : forumId);
        intent.putExtra(KEY_TAG, tag);
        intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId == null ? 0L : forumEntryId);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context, int scope, boolean isOfficial, Long categoryId, Byte forumModuleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        // The title is "新建" followed by the activity category's name.
        intent.putExtra("displayName", "新建" + PostCategory.ACTIVITY.getCategory());
        intent.putExtra(KEY_SCOPE, scope);
        intent.putExtra(KEY_OFFICIAL, isOfficial);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home button does not simply close the screen; it goes to onOptionsItemMildSelected,
        // which asks first.
        setSupportHomeButtonFinish(false);
        setContentView(R.layout.activity_add_activity);
        setTitle(mActionBarTitle);

        mEditor = new ActivityEditor(this);
        mEditor.setPostHandler(new EditorHandler());
        // Without the extra, for example when started by the first two actionActivity variants,
        // the default forum is used.
        long forumId = getIntent().getLongExtra(KEY_FORUM_ID, ForumConstant.DEFAULT_FORUM);
        mEditor.setTargetForum(forumId);
        mEditor.setDefaultForum(ForumConstant.DEFAULT_FORUM);
        mEditor.setContentCategory(PostCategory.ACTIVITY.getContentCategoryId());
        mEditor.setTag(getIntent().getStringExtra(KEY_TAG));
        mEditor.setForumEntryId(getIntent().getLongExtra(KEY_FORUM_ENTRY_ID, 0L));
        mEditor.setForumModuleType((Byte) getIntent().getSerializableExtra(KEY_FORUM_MODULE_TYPE));
        LayoutInflater inflater = LayoutInflater.from(this);
        // The editor puts its rows into the layout's subLayout; its row fields must exist first,
        // which the constructor ensures.
        mEditor.inflateSubLayout(this, inflater, (LinearLayout) findViewById(R.id.subLayout));
        // the whole place row (its title and the place chosen) opens the map
        mEditor.place.getView().setOnClickListener(v -> mEditor.openMap.onClick());
    }

    @Override
    protected void onDestroy() {
        // The editor is released before the screen's own teardown.
        mEditor.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forum_create_new_topic, menu);
        // Kept so send can be disabled while a post is under way and enabled again on failure.
        mMenuSend = menu.findItem(R.id.menu_forum_send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_forum_send) {
            postPrepare();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Home asks the same question as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never calls super; the screen closes only when the user confirms.
        new AlertDialog.Builder(this).setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create().show();
    }

    /**
     * 地图选点（LocateAddressActivity）确定后发来的地点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        // A null address leaves the chosen place as it was.
        if (address == null) {
            return;
        }
        mAddress = address;
        // The row shows the place's name, or its address when the name is empty.
        mEditor.place.setContent(Utils.isNullString(address.getName()) ? address.getAddress() : address.getName());
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // The editor's listener gets the result of this request in onActivityResult.
        mOnRequestListener = onRequestListener;
        // Without storage permission the image chooser is not started in this call; only the
        // permission is asked for.
        if (intent.getComponent() != null && ImageChooserActivity.class.getName().equals(intent.getComponent().getClassName())
                && !PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pending editor request takes the result once and is then cleared; any other result
        // goes to super.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void postPrepare() {
        // Taps while uploads run are ignored, as is a user who fails the auth check for the
        // editor's scope.
        if (mUploading > 0 || !AccessController.verify(this, Access.AUTH, String.valueOf(mEditor.getScopeId()))) {
            return;
        }
        // A picker reports 0 while nothing was chosen, so both times are required.
        if (mEditor.startTime.getDateAndTimeInMilles() == 0 || mEditor.endTime.getDateAndTimeInMilles() == 0) {
            ToastManager.showToastShort(this, getString(R.string.add_activity_time_required));
            return;
        }
        if (mAddress == null) {
            ToastManager.showToastShort(this, getString(R.string.add_activity_place_required));
            return;
        }
        // Checks run in order: auth, times, place, then the editor's own rows; the first failure
        // stops the send.
        if (!mEditor.checkValid()) {
            return;
        }
        // Send is disabled before uploads start; state from an earlier, failed attempt is cleared.
        mMenuSend.setEnabled(false);
        mAttachments.clear();
        mPosterUri = null;
        ArrayList<AttachmentDTO> images = mEditor.getAttachments();
        if (images == null || images.isEmpty()) {
            post();
            return;
        }
        // 附件依次上传，第一张图片作活动海报
        showProgress(getString(R.string.uploading));
        // The counter is set before any upload starts; for three images it goes 3, 2, 1, and
        // reaching 0 posts.
        mUploading = images.size();
        for (AttachmentDTO image : images) {
            AttachmentDescriptor descriptor = new AttachmentDescriptor();
            descriptor.setContentType(image.getContentType());
            mAttachments.add(descriptor);
            UploadRequest request = new UploadRequest(this, image.getContentUri(), this);
            // Answers can come in any order; the id picks the slot, so the attachments keep the
            // editor's order.
            request.setId(mAttachments.size() - 1);
            request.setNeedCompress(mEditor.isAttachmentsCompress(PostEditor.TAG_ATTACHMENTS));
            request.call();
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // After a failure the counter is 0, so answers still arriving from that attempt change
        // nothing.
        if (mUploading == 0) {
            return;
        }
        // A missing response counts as a failed upload.
        if (response == null) {
            onUploadFailed(request, null);
            return;
        }
        mAttachments.get(request.getId()).setContentUri(response.getResponse().getUri());
        if (--mUploading == 0) {
            hideProgress();
            for (AttachmentDescriptor attachment : mAttachments) {
                // The first image in order wins; for a video, then images A and B, the poster is
                // A.
                if (mPosterUri == null && PostContentType.IMAGE.getCode().equals(attachment.getContentType())) {
                    mPosterUri = attachment.getContentUri();
                }
            }
            post();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String target) {
        hideProgress();
        // Everything is reset so the user can send again and all uploads start anew.
        mUploading = 0;
        mAttachments.clear();
        ToastManager.showToastShort(this, getString(R.string.upload_failed));
        mMenuSend.setEnabled(true);
    }

    /**
     * Reads the intent extras, the editor's rows and mAddress; only called from post, after
     * postPrepare has checked that the place is set.
     */
    private ActivityPostCommand buildActivity() {
        ActivityPostCommand activity = new ActivityPostCommand();
        activity.setSubject(mEditor.getSubject());
        activity.setPosterUri(mPosterUri);
        activity.setNamespaceId(999918);
        // The scope extra is an int, cut to a byte here; without the extra it is 0.
        activity.setScope((byte) getIntent().getIntExtra(KEY_SCOPE, 0));
        activity.setOfficialFlag(flag(getIntent().getBooleanExtra(KEY_OFFICIAL, false)));
        activity.setCategoryId((Long) getIntent().getSerializableExtra(KEY_CATEGORY_ID));
        String category = getIntent().getStringExtra(KEY_CATEGORY);
        // A missing or empty category leaves the content category unset.
        ActivityCategoryDTO categoryDTO = Utils.isNullString(category) ? null : GsonHelper.fromJson(category, ActivityCategoryDTO.class);
        if (categoryDTO != null && categoryDTO.getId() != null) {
            activity.setContentCategoryId(categoryDTO.getId().longValue());
        }
        activity.setVideoSupportType((Byte) getIntent().getSerializableExtra(KEY_VIDEO_SUPPORT_TYPE));
        activity.setStartTime(time(mEditor.startTime));
        activity.setStopTime(time(mEditor.endTime));
        // Here the address is preferred and the name is the fallback, the reverse of what the
        // place row shows.
        activity.setLocation(Utils.isNullString(mAddress.getAddress()) ? mAddress.getName() : mAddress.getAddress());
        activity.setLongitude(mAddress.getLongitude());
        activity.setLatitude(mAddress.getLatitude());
        // An unset sign-up end time sends null, the row's "unlimited".
        activity.setSignupEndTime(time(mEditor.signupEndTime));
        String maxQuantity = mEditor.maxQuantity.getEditText().getText().toString().trim();
        // A blank count sends null, the unlimited quota.
        activity.setMaxQuantity(maxQuantity.isEmpty() ? null : Integer.valueOf(maxQuantity));
        activity.setConfirmFlag(flag(mEditor.confirm.isChecked()));
        activity.setCheckinFlag(flag(mEditor.checkin.isChecked()));
        return activity;
    }

    private static Byte flag(boolean yes) {
        // Maps a switch to the TRUE or FALSE code of TrueOrFalseFlag.
        return (yes ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode();
    }

    private static String time(EditDateTimePicker picker) {
        long millis = picker.getDateAndTimeInMilles();
        // An unset picker gives null rather than a formatted date.
        return millis == 0 ? null : DateUtils.changeDate2StringDetail(new Date(millis));
    }

    private void post() {
        NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();
        // The topic goes to the editor's scope id, the same id the auth check used.
        cmd.setForumId(mEditor.getScopeId());
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setContentCategory(mEditor.getContentCategory());
        cmd.setSubject(mEditor.getSubject());
        cmd.setContentType(PostContentType.TEXT.getCode());
        cmd.setContent(mEditor.getContent());
        cmd.setEmbeddedAppId(PostCategory.ACTIVITY.getEmbedAppId());
        // The activity travels inside the topic as JSON, under the activity category's embedded
        // app id.
        cmd.setEmbeddedJson(GsonHelper.toJson(buildActivity()));
        // A copy is sent, so a later send clearing mAttachments does not change this command.
        cmd.setAttachments(new ArrayList<>(mAttachments));
        cmd.setTag(mEditor.getTags());
        cmd.setForumEntryId(mEditor.getForumEntryId());
        cmd.setModuleType(mEditor.getForumModuleType());
        // The entry id is sent both as the forum entry and as the module category.
        cmd.setModuleCategoryId(mEditor.getForumEntryId());
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        NewTopicRequest request = new NewTopicRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a successful post closes the screen, with RESULT_OK for the screen that started it.
        setResult(RESULT_OK);
        ToastManager.show(this, "发布成功");
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Send is enabled again so the user can retry; returning false leaves the error to default
        // handling.
        mMenuSend.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress follows the post's request; QUIT also enables send again.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                mMenuSend.setEnabled(true);
                break;
        }
    }

    /** The editor's requests (its admin and visible-scope lookups) go through this screen. */
    private class EditorHandler extends PostHandler {

        EditorHandler() {
            super(AddActivityActivity.this);
        }

        @Override
        public void call(Request request) {
            // The editor's requests run on this screen's request queue; the other callbacks ignore
            // progress and results.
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
    }

    /** The activity's form: subject, details and poster, time and place, sign-up settings. */
    private class ActivityEditor extends PostEditor {
        /**
         * Rows read by postPrepare and buildActivity; they are created in the constructor, before
         * inflateSubLayout.
         */
        final EditDateTimePicker startTime;
        final EditDateTimePicker endTime;
        final EditSubMenu place;
        final EditDateTimePicker signupEndTime;
        final EditTextInput maxQuantity;
        final EditCheckBox confirm;
        final EditCheckBox checkin;
        /**
         * Shared by the place row and by the whole row's view set up in onCreate.
         */
        final EditSubMenu.onClickListener openMap = new EditSubMenu.onClickListener() {
            @Override
            public void onClick() {
                // the map opens on the place chosen before, else where the user is
                Bundle bundle = mAddress == null ? new Bundle() : LocateAddressActivity.buildBundle(mAddress.getCityName(),
                        mAddress.getName(), mAddress.getLatitude(), mAddress.getLongitude());
                // The place chosen on the map comes back through onAddressEvent.
                LocateAddressActivity.actionActivity(AddActivityActivity.this, bundle, false);
            }
        };

        ActivityEditor(Context context) {
            // The topic's subject and content come from the rows tagged edit1 and edit2.
            titleFormat = "${edit1}";
            contentFormat = "${edit2}";
            // Rows carry ids 1 to 9 in the order shown, and the subject row is marked required.
            EditText subject = new EditText(1, "edit1", getString(R.string.add_activity_subject), EditText.TextStyle.TITLE);
            subject.setRequire(true);
            addEditView(subject);
            addEditView(new EditVerticalDivider(null, true));
            addEditView(new EditText(2, "edit2", getString(R.string.forum_editor_describe_content)));
            addEditView(new EditAttachments(TAG_ATTACHMENTS));
            addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            startTime = picker(context, 3, "start_time", R.string.add_activity_start_time, R.string.add_activity_choose);
            endTime = picker(context, 4, "end_time", R.string.add_activity_end_time, R.string.add_activity_choose);
            place = new EditSubMenu(5, "place", context, getString(R.string.add_activity_place), getString(R.string.add_activity_choose), true);
            // The row's own click opens the map too, not only the whole view.
            place.setOnClickListener(openMap);
            addEditView(startTime);
            addEditView(endTime);
            addEditView(place);
            addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            // Sign-up end time, quota, confirm and check-in are all optional; their hints show
            // "unlimited" or start unchecked.
            signupEndTime = picker(context, 6, "signup_end_time", R.string.add_activity_signup_end_time, R.string.add_activity_unlimited);
            maxQuantity = new EditTextInput(7, "max_quantity", "max_quantity", getString(R.string.add_activity_max_quantity),
                    getString(R.string.add_activity_unlimited), null, InputType.TYPE_CLASS_NUMBER, false);
            confirm = new EditCheckBox(8, "confirm", getString(R.string.add_activity_confirm), false, false);
            checkin = new EditCheckBox(9, "checkin", getString(R.string.add_activity_checkin), false, false);
            addEditView(signupEndTime);
            addEditView(maxQuantity);
            addEditView(confirm);
            addEditView(checkin);
        }

        /** A time row; its own check (a vote's deadline) is left out: the screen checks the activity's times. */
        private EditDateTimePicker picker(Context context, int id, String tagName, int title, int hint) {
            return new EditDateTimePicker(id, tagName, context, getString(title), getString(hint),
                    ContextCompat.getDrawable(context, R.drawable.ic_navigation_next), true) {
                @Override
                public boolean checkValid() {
                    // Always valid, so the editor's check never fails on a time row; postPrepare
                    // checks start and end itself, and the sign-up end may stay empty.
                    return true;
                }
            };
        }
    }
}
