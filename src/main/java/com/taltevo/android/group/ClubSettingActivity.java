/*
 * Shows an existing group's settings and lets the member edit avatar, category, description, phone
 * number, join approval and tourist posting, or leave or dissolve the group. The group arrives as
 * JSON in the launch intent and is parsed into mGroupDTO, which every edit mutates in place before
 * update() sends the whole record again as an UpdateGroupCommand. A new avatar goes through a
 * pick-or-capture dialog, an optional permission request, the activity result, a local preview and
 * an upload, and the uploaded URI is then saved through update(). REST replies come back to
 * onRestComplete and are told apart by the numeric id set on each request. A successful update
 * posts a refresh event, while a successful delete or quit also posts a finish event and lowers
 * the stored joined count.
 */
package com.taltevo.android.group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.fragment.ClubEditorFragment;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.category.CategoryChoosenFragment;
import com.taltevo.android.rest.group.DeleteByIdRequest;
import com.taltevo.android.rest.group.QuitAndTransferPrivilegeRequest;
import com.taltevo.android.rest.group.UpdateRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.DeleteGroupByIdCommand;
import com.taltevo.rest.group.DescriptionType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;
import com.taltevo.rest.group.TouristPostPolicyFlag;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.visibility.VisibilityScope;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubSettingActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener, Constant, PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {
    private static final String TAG = ClubSettingActivity.class.getSimpleName();

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them and hands any
     * other code to the superclass.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CATEGORY = 3;
    private static final int REQUEST_DESC = 4;

    /**
     * Item ids for the two bottom dialogs. INDEX_ALBUM and INDEX_DELETE share the value 1, and
     * INDEX_CAMERA and INDEX_LEAVE share 0, which works because each dialog has its own listener.
     */
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_DELETE = 1;
    private static final int INDEX_LEAVE = 0;

    /**
     * Set from the image chooser or camera result and passed to the UploadRequest; it defaults to
     * true when the result carries no flag.
     */
    private boolean needCompress;
    private ClubType type;
    /**
     * Local file of the avatar being changed. AvatarListener sets it to a fresh temp file before
     * the camera writes there, and an album pick replaces it with the chosen image's path.
     */
    private String mAvatarPath;
    private ObservableScrollView mScrollView;
    /**
     * Holds the group's current settings; each handler edits this object and update() sends all of
     * its fields.
     */
    private GroupDTO mGroupDTO;
    private NetworkImageView mImgAvatar;
    private TextView mTvName;
    private TextView mTvCategory;
    private TextView mTvDesc;
    private EditText mTvPhone;
    private SwitchCompat mSwitchNeedVerify;
    private SwitchCompat mSwitchTouristPublic;
    private View mLayoutTransfer;
    private BottomDialog mBottomDialog;
    private BottomDialog mAvatarDialog;
    private KeyboardChangeListener keyboardChangeListener;

    /**
     * Callers pass the group serialized as JSON, which loadData parses back into a GroupDTO,
     * together with the club type's byte code.
     */
    public static void actionActivity(Context context, String data, byte clubType) {
        Intent intent = new Intent(context, ClubSettingActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("key_type", clubType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_setting);
        // When the type extra is missing, the type falls back to ClubType.NORMAL.
        type = ClubType.fromCode(getIntent().getByteExtra("key_type", ClubType.NORMAL.getCode()));
        initView();
        // loadData runs after initView because it fills the views found there. It also runs before
        // initListener, so its setChecked calls fire no onCheckedChanged and send no update at
        // startup, and the keyboard listener can rely on mGroupDTO being set.
        loadData();
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                // The dialog is built on the first tap and then reused, so its item list is fixed
                // after the first show.
                if (mBottomDialog == null) {
                    ArrayList<BottomDialogItem> list = new ArrayList<>();
                    list.add(new BottomDialogItem(INDEX_LEAVE, "退出"));
                    list.add(new BottomDialogItem(INDEX_DELETE, "解散", 1));
                    mBottomDialog = new BottomDialog(ClubSettingActivity.this, list, new BottomListener());
                }
                mBottomDialog.show();
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is created in initListener, which onCreate always calls, so it exists by
        // the time the activity is destroyed.
        keyboardChangeListener.destroy();
    }

    private void initView() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mImgAvatar = (NetworkImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (EditText) findViewById(R.id.tv_phone);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mSwitchNeedVerify = (SwitchCompat) findViewById(R.id.verify_switch_compat);
        mSwitchTouristPublic = (SwitchCompat) findViewById(R.id.public_switch_compat);

        mLayoutTransfer = findViewById(R.id.transfer_authority_container);
        // Guild-type clubs hide the transfer-authority row, so its click branch can only run for
        // other types.
        mLayoutTransfer.setVisibility(type == ClubType.GUILD ? View.GONE : View.VISIBLE);
    }

    private void initListener() {
        mScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Hides the keyboard only for scrolls the user drives by touch.
                if(mScrollView.isTouch()) {
                    SmileyUtils.hideSoftInput(ClubSettingActivity.this, mTvPhone);
                }
            }
        });
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShown, int keyboardHeight) {
                // When the keyboard closes, the phone field's text is copied into the DTO and a
                // full update is sent, even if the number did not change.
                if (!isShown) {
                    mTvPhone.clearFocus();
                    mGroupDTO.setPhoneNumber(mTvPhone.getText().toString());
                    update();
                }
            }
        });
        findViewById(R.id.layout_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_category).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_desc).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_logon).setOnClickListener(mMildClickListener);
        mLayoutTransfer.setOnClickListener(mMildClickListener);
        mSwitchNeedVerify.setOnCheckedChangeListener(this);
        mSwitchTouristPublic.setOnCheckedChangeListener(this);
    }

    private void loadData() {
        // The DTO comes only from the intent's JSON; there is no separate load from the server
        // here.
        mGroupDTO = GsonHelper.fromJson(getIntent().getStringExtra("data"), GroupDTO.class);
        RequestManager.applyPortrait(mImgAvatar, mGroupDTO.getAvatarUrl());
        mTvName.setText(mGroupDTO.getName());
        mTvCategory.setText(mGroupDTO.getCategoryName());
        mTvPhone.setText(mGroupDTO.getPhoneNumber());
        mSwitchNeedVerify.setChecked(ClubHelper.isNeedVerify(mGroupDTO));
        mSwitchTouristPublic.setChecked(ClubHelper.isPublicTourist(mGroupDTO));
        DescriptionType descriptionType = DescriptionType.fromCode(mGroupDTO.getDescriptionType());
        // Only TEXT descriptions are shown inline. Any other type shows a fixed label, and tapping
        // the description then opens its URL instead of the editor.
        if(descriptionType == DescriptionType.TEXT) {
            mTvDesc.setText(mGroupDTO.getDescription());
        } else {
            mTvDesc.setText("查看");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishClubEvent event) {
        // Finishes only for events of this screen's club type. onRestComplete posts exactly such
        // an event after a successful delete or quit.
        if (event != null && event.getType() == type && !isFinishing()) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK return here for every request code, so the superclass
        // never sees cancelled results either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CATEGORY:
                // The chosen id and name are written to the DTO first, so the update below already
                // carries the new category.
                long categoryId = data.getExtras().getLong("key_category_id");
                String categoryName = data.getExtras().getString("key_category_name");
                mGroupDTO.setCategoryId(categoryId);
                mGroupDTO.setCategoryName(categoryName);
                handleTextChange(mTvCategory, categoryName);
                checkedCategory();
                update();
                break;
            case REQUEST_DESC:
                String result = data.getExtras().getString("result");
                mGroupDTO.setDescription(result);
                handleTextChange(mTvDesc, result);
                checkedDesc();
                update();
                break;
            case REQUEST_CODE_ALBUM:
                // The chooser was asked for one image, so only the first entry is used.
                if(data != null) {
                    ArrayList<Image> files = data.getParcelableArrayListExtra("files");
                    needCompress = data.getBooleanExtra("need_compress", true);
                    Image image = null;
                    if (files != null) {
                        image = files.get(0);
                        mAvatarPath = image.urlPath;
                        checkedAvatar();
                        applyPortrait();
                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                // The photo itself goes to mAvatarPath through EXTRA_OUTPUT, so a null data intent
                // is accepted and compression then defaults to true.
                if(data != null) {
                    needCompress = data.getBooleanExtra("need_compress", true);
                } else {
                    needCompress = true;
                }
                checkedAvatar();
                applyPortrait();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Rebuilds the full command from the DTO on every change rather than sending only the edited
     * field. The request id 108 is what onRestComplete matches to report an update.
     */
    private void update() {
        UpdateGroupCommand command = new UpdateGroupCommand();
        command.setGroupId(mGroupDTO.getId());
        command.setName(mGroupDTO.getName());
        command.setDescription(mGroupDTO.getDescription());
        command.setAvatar(mGroupDTO.getAvatar());
        // Visibility is always sent as ALL for the current community, whatever the DTO holds.
        command.setVisibilityScope(VisibilityScope.ALL.getCode());
        command.setVisibilityScopeId(CommunityHelper.getCommunityId());
        command.setCategoryId(mGroupDTO.getCategoryId());
        command.setTag(mGroupDTO.getTag());
        command.setJoinPolicy(mGroupDTO.getJoinPolicy());
        command.setTouristPostPolicy(mGroupDTO.getTouristPostPolicy());
        command.setDescriptionType(mGroupDTO.getDescriptionType());
        command.setPhoneNumber(mGroupDTO.getPhoneNumber());
        UpdateRequest request = new UpdateRequest(ClubSettingActivity.this, command);
        request.setId(108);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.verify_switch_compat:
                // The switches map to enum codes. For example, checking the verify switch stores
                // NEED_APPROVE as the join policy, and unchecking it stores FREE.
                mGroupDTO.setJoinPolicy(isChecked ? GroupJoinPolicy.NEED_APPROVE.getCode() : GroupJoinPolicy.FREE.getCode());
                break;
            case R.id.public_switch_compat:
                mGroupDTO.setTouristPostPolicy(isChecked ? TouristPostPolicyFlag.INTERACT.getCode() : TouristPostPolicyFlag.HIDE.getCode());
                break;
        }
        // Sends an update on every toggle, including any later programmatic setChecked once the
        // listeners are attached.
        update();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_avatar:
                    // The avatar dialog is also built lazily on first use and reused afterwards.
                    if (mAvatarDialog == null) {
                        ArrayList<BottomDialogItem> list = new ArrayList<>();
                        list.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                        list.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                        mAvatarDialog = new BottomDialog(ClubSettingActivity.this, list, new AvatarListener());
                    }
                    mAvatarDialog.show();
                    break;
                case R.id.layout_category:
                    // Opens the category chooser with the current category id passed in; the reply
                    // arrives as REQUEST_CATEGORY with the new id and name.
                    startActivityForResult(CategoryChoosenFragment.buildIntent(ClubSettingActivity.this, 1, 0L, mGroupDTO.getCategoryId(), false), REQUEST_CATEGORY);
                    break;
                case R.id.layout_desc:
                    DescriptionType descriptionType = DescriptionType.fromCode(mGroupDTO.getDescriptionType());
                    // The editor receives the current text, with null turned into an empty string;
                    // its result comes back under REQUEST_DESC as the "result" extra.
                    if(descriptionType == DescriptionType.TEXT) {
                        startActivityForResult(ClubEditorFragment.buildDescIntent(ClubSettingActivity.this, "简介", TextUtils.isEmpty(mGroupDTO.getDescription()) ? "" : mGroupDTO.getDescription(), "请输入简介", 30), REQUEST_DESC);
                    } else {
                        UrlHandler.redirect(ClubSettingActivity.this, mGroupDTO.getDescriptionUrl());
                    }
                    break;

                case R.id.transfer_authority_container:

                    // With one member or fewer there is nobody to transfer to, so a notice whose
                    // button does nothing is shown instead of the member list.
                    if (mGroupDTO != null && mGroupDTO.getMemberCount() <= 1) {
                        new AlertDialog.Builder(ClubSettingActivity.this)
                                .setMessage("暂无成员可转让")
                                .setPositiveButton("我知道了",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).create().show();
                    } else {
                        // Opens the member list with the group id, the current member's role and
                        // the club type code.
                        MemberActivity.actionActivity(ClubSettingActivity.this, mGroupDTO.getId(), mGroupDTO.getMemberRole(), true, type.getCode());
                    }
                    break;
            }
        }
    };

    @Override
    public void onPermissionGranted(int requestCode) {
        Intent intent = null;
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Repeats the direct-launch paths of AvatarListener once permission arrives, using
                // the mAvatarPath that AvatarListener set before asking.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(ClubSettingActivity.this, new File(mAvatarPath)));
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                intent = new Intent(ClubSettingActivity.this, ImageChooserActivity.class);
                intent.putExtra("img_request_num", 1);
                intent.putExtra("key_show_original_btn", false);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils.onRequestPermissionResult returns false, the result is passed on to
        // the superclass.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean checkedAvatar() {
        boolean result = true;
        // Only shows a toast when no avatar path is set; callers go on to applyPortrait either
        // way.
        if (Utils.isNullString(mAvatarPath)) {
            result = false;
            ToastManager.showToastShort(this, R.string.toast_set_group_avatar);
        }

        return result;
    }

    private boolean checkedCategory() {
        boolean result = true;
        // Marks the category view with an inline error when its text is empty.
        if (Utils.isNullString(mTvCategory.getText().toString())) {
            result = false;
            mTvCategory.setError("请选择分类");
        }
        return result;
    }

    private boolean checkedDesc() {
        boolean result = true;
        if (Utils.isNullString(mTvDesc.getText().toString())) {
            result = false;
            mTvDesc.setError("请输入简介");
        }
        return result;
    }

    private void handleTextChange(TextView textView, String newText) {
        String oldText = textView.getText().toString();
        // Views change only when the text really differs. For example, picking the same category
        // again leaves the view and any error on it unchanged.
        if (!oldText.equals(newText)) {
            textView.setError(null);
            textView.setText(newText);
        }
    }

    //avatar-----start//

    private void uploadAvatar() {
        // Uploads only an existing file, so a camera temp path that was never written sends
        // nothing. Progress is shown here and hidden again by the update's state change or by
        // onUploadFailed.
        if (mAvatarPath != null && new File(mAvatarPath).exists()) {
            showProgress();
            UploadRequest request = new UploadRequest(ClubSettingActivity.this, mAvatarPath, this);
            request.setNeedCompress(needCompress);
            request.call();
        }
    }

    private void applyPortrait() {
        // Skips both the preview and the upload when the file is missing.
        if (new File(mAvatarPath).exists()) {
            Bitmap bitmap = ImageUtils.decodeThumbnail(mAvatarPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
            RequestManager.applyPortrait(mImgAvatar, mAvatarPath);
            // The decoded thumbnail, scaled to the avatar height dimension, is set after
            // RequestManager.applyPortrait, so the last image set on the view is the local bitmap.
            mImgAvatar.setImageBitmap(bitmap);
            uploadAvatar();
        }
    }

    //avatar-----end//

    private class BottomListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 marks the dialog's cancel item
            if (item.id == 65536) {
                return;
            }

            switch (item.id) {
                case INDEX_DELETE:

                    new AlertDialog.Builder(ClubSettingActivity.this)
                            .setTitle("确定解散")
                            .setMessage("解散后此操作不可撤销")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only after the user confirms, since the dialog warns
                                    // that dissolving cannot be undone.
                                    deleteById(mGroupDTO.getId());
                                }
                            })
                            .create().show();
                    break;
                case INDEX_LEAVE:

                    String message = "退出后，创建者权限将被转移";
                    // With one member or fewer, the warning says the group will be dissolved when
                    // this member leaves, using ClubHelper.getTitle(type) for the group's name.
                    if (mGroupDTO != null && mGroupDTO.getMemberCount() <= 1) {
                        message = "您是最后一位成员，退出后" + ClubHelper.getTitle(type) + "将被解散";
                    }
                    new AlertDialog.Builder(ClubSettingActivity.this)
                            .setTitle("确定退出")
                            .setMessage(message)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    quitAndTransferPrivilege(mGroupDTO.getId());
                                }
                            })
                            .create().show();
                    break;
            }
        }
    }

    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 marks the dialog's cancel item
            if (item.id == 65536) {
                return;
            }

            // A timestamp in the file name gives each attempt its own file. The path is stored
            // before any permission request because onPermissionGranted reads it later.
            File tempfile = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
            mAvatarPath = tempfile.toString();
            // Each branch launches directly when the permission is already held; otherwise it
            // asks, and onPermissionGranted performs the same launch once permission is given.
            if (item.id == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(ClubSettingActivity.this)) {
                    PermissionUtils.requestPermissions(ClubSettingActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a FileProvider URI for the temp file, and
                    // onActivityResult reads the file back through mAvatarPath.
                    Uri uri = FileProviderUtil.fromFile(ClubSettingActivity.this, new File(mAvatarPath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            } else if (item.id == INDEX_ALBUM){
                if (!PermissionUtils.hasPermissionForStorage(ClubSettingActivity.this)) {
                    PermissionUtils.requestPermissions(ClubSettingActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                } else {
                    startActivityForResult(new Intent(ClubSettingActivity.this, ImageChooserActivity.class)
                            .putExtra("img_request_num", 1)
                            .putExtra("key_show_original_btn", false), REQUEST_CODE_ALBUM);
                }
            }
        }
    }

    private void deleteById(Long groupId) {
        DeleteGroupByIdCommand cmd = new DeleteGroupByIdCommand();
        cmd.setGroupId(groupId);
        DeleteByIdRequest request = new DeleteByIdRequest(ClubSettingActivity.this, cmd);
        // The id 109 marks a delete, which onRestComplete handles by closing the screen and
        // lowering the joined count.
        request.setId(109);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void quitAndTransferPrivilege(Long groupId) {
        QuitAndTransferPrivilegeCommand cmd = new QuitAndTransferPrivilegeCommand();
        cmd.setGroupId(groupId);
        QuitAndTransferPrivilegeRequest request = new QuitAndTransferPrivilegeRequest(ClubSettingActivity.this, cmd);
        // The id 110 marks a quit; on success onRestComplete closes the screen and lowers the
        // joined count, the same as for a delete.
        request.setId(110);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // Replies are told apart only by the id set in update, deleteById and
            // quitAndTransferPrivilege; other ids fall through with no action.
            case 108:
                ToastManager.showToastShort(ClubSettingActivity.this, "更新成功");
                EventBus.getDefault().post(new RefreshClubEvent(type));
                break;
            case 109:
                ToastManager.showToastShort(ClubSettingActivity.this, "解散成功");
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                // After a delete or quit, the stored joined count for this club type is read and
                // written back one lower. For example, 3 becomes 2.
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) - 1);
                break;
            case 110:
                ToastManager.showToastShort(ClubSettingActivity.this, "退出成功");
                EventBus.getDefault().post(new FinishClubEvent(type));
                EventBus.getDefault().post(new RefreshClubEvent(type));
                ClubHelper.setJoinedCount(type, ClubHelper.getJoinedCount(type) - 1);
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Drives the progress indicator for the update, delete and quit requests, and hides it on
        // both DONE and QUIT.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        // When the response holds no URI, the avatar stays unchanged, but update still runs and
        // ends the progress shown by uploadAvatar.
        if (uploadedUri != null) {
            mGroupDTO.setAvatar(uploadedUri.getUri());
        }
        update();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String restMessage) {
        // Hides the progress that uploadAvatar showed; no update is sent, so the server keeps the
        // old avatar.
        hideProgress();
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }
}
