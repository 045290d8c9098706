/*
 * Lets a signed-in user set a nickname, gender and avatar, and keeps the session only if the
 * server accepts them. onCreate fills the form from the cached UserInfo. Tapping the avatar opens
 * a bottom dialog; once the needed permission is held, the choice launches PicturePicker to write
 * into a new temp file, and onActivityResult then uploads that file and keeps the returned
 * UploadedUri. Commit validates the nickname and sends SetUserInfoRequest, including the avatar
 * only if an upload has finished; success rewrites the cache, sets the completion flag and
 * finishes with RESULT_OK. Back logs out and opens LogonActivity, and onDestroy logs out on any
 * other finishing exit.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

import java.io.File;
import java.util.ArrayList;

public class AccountInfoCompleteActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {
    /**
     * Id given to the profile request so onRestComplete can tell its result apart;
     * REQUEST_CODE_PORTRAIT shares the value 1 but belongs to the separate activity-result code
     * space.
     */
    private static final int REST_UPDATE_USER_INFO = 1;
    /**
     * onActivityResult matches the literal 1 rather than this constant, so the two must stay equal
     * for a picked picture to be uploaded.
     */
    private static final int REQUEST_CODE_PORTRAIT = 1;


    //头像裁剪使用
    private boolean needCompress; // 是否需要压缩
    private CircleImageView imgAvatar;
    private CleanableEditText etAlias;
    /**
     * Temp file path chosen on each dialog pick; it is set before any permission request so
     * onPermissionGranted can launch the picker with the same path, and uploadAvatar reads it
     * afterwards.
     */
    private String avatarPath;
    private RadioGroup radioGroup;

    //上传的头像文件返回的url
    private UploadedUri uploadedAvatarUri;

    /**
     * Set only after the server accepts the profile; onDestroy logs out of a finishing screen while
     * it is false.
     */
    private boolean accountInfoCompleted = false;

    /**
     * A null activity is ignored; the caller receives RESULT_OK for requestCode only after the
     * profile is saved, while back sends the user to the logon screen instead.
     */
    public static void request(Activity activity, int requestCode) {
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, AccountInfoCompleteActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_accomplete);
        // Home presses reach onOptionsItemMildSelected, which routes them through onBackPressed so
        // they log out the same way back does.
        setSupportHomeButtonFinish(false);

        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        etAlias = (CleanableEditText) findViewById(R.id.et_alias);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        etAlias.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etAlias.setError(null);
                }
            }
        });
        imgAvatar.setOnClickListener(mMildClickListener);
        fillInfo();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Commit sends the profile only when check passes; an invalid nickname shows a toast, and
        // the item is consumed either way.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_commit:
                if (check()) {
                    setUserInfo();
                }

                return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back ends the session and returns to the logon screen; no result is set, so the starting
        // activity gets RESULT_CANCELED.
        offline();
        LogonActivity.actionActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers every exit other than a successful save, such as the system finishing the
        // activity; a rotation or a recreation by the system keeps the session.
        if (!accountInfoCompleted && isFinishing()) {
            // accountInfoCompleted is set in onRestComplete before finish, so a successful save
            // skips this logout.
            offline();
        }
        super.onDestroy();
    }

    /**
     * Ends the local session: cancels the notification with id 1, clears the logged-in
     * preferences, empties the session id and disconnects the client; both back and onDestroy call
     * it.
     */
    private void offline() {
        //删除缓存的信息
        NotificationUtils.cancelNotification(this, 1);
        LocalPreferences.offLine(this);
        StaticUtils.setSessionId("");
        TaltevoApp.getClientController().disconnect(true);
    }

    /**
     * Leaves every field empty when no UserInfo is cached. The nickname is trimmed and the cursor
     * placed at its end, so " Ann " shows as "Ann" with selection 3. Only the MALE and FEMALE
     * codes check a button; any other code leaves the group unchecked, which getGender later reads
     * as SECRET.
     */
    private void fillInfo() {
        UserInfo info = UserCacheSupport.get(this);
        if (info != null) {

            String nickName = info.getNickName();
            if (!Utils.isNullString(nickName)) {
                etAlias.setText(nickName.trim());
                etAlias.setSelection(nickName.trim().length());
            }

            Byte gender = info.getGender();
            if (gender != null) {
                Gender g = Gender.fromCode(gender);
                switch (g) {
                    case MALE:
                        radioGroup.check(R.id.rbtn_male);
                        break;

                    case FEMALE:
                        radioGroup.check(R.id.rbtn_female);
                        break;

                    default:
                        break;
                }
            }

            if (info.getAvatarUrl() != null) {
                RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_selector, info.getAvatarUrl());
            }

        }
    }

    /**
     * 头像点击弹框的操作
     */
    private static final int INDEX_CAMERA = 0;
    /**
     * These ids are the BottomDialogItem ids that AvatarListener branches on; the dialog offers
     * only album and camera.
     */
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CANCEL = 2;
    private BottomDialog avatarDialog;

    /**
     * Handles a dialog choice: picks a fresh temp path, then launches the picker for camera or
     * album. If the matching permission is missing, it asks for it and stops, leaving
     * onPermissionGranted to resume.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            //未点击取消操作
            if (item.id != 65536) {
                // A timestamped name such as portrait_tmp_<millis>.jpg gives each pick its own
                // file, so a later pick does not overwrite an earlier one.
                String filename = "portrait_tmp_" + System.currentTimeMillis() + ".jpg";
                File tempFile = FileManager.getTempFile(TaltevoApp.getContext(), filename);
                avatarPath = tempFile.toString();

                if (item.id == INDEX_CAMERA) {
                    if (!PermissionUtils.hasPermissionForCamera(AccountInfoCompleteActivity.this)) {
                        PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        return;
                    }

                    // The picker writes its result to avatarPath and reports back to
                    // onActivityResult under REQUEST_CODE_PORTRAIT.
                    PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1, avatarPath);
                } else if (item.id == INDEX_ALBUM) {
                    if (!PermissionUtils.hasPermissionForStorage(AccountInfoCompleteActivity.this)) {
                        PermissionUtils.requestPermissions(AccountInfoCompleteActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                        return;
                    }
                    PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, avatarPath);
                }

            }
        }
    }

    /**
     * Opens the avatar dialog, building it on the first tap and reusing it afterwards; album is
     * listed above camera.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (avatarDialog == null) {
                ArrayList<BottomDialogItem> items = new ArrayList<BottomDialogItem>();
                items.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                items.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                avatarDialog = new BottomDialog(AccountInfoCompleteActivity.this, items, new AvatarListener());
            }
            avatarDialog.show();
        }
    };

    @Override
    public void onPermissionGranted(int requestCode) {
        // Resumes the pick that AvatarListener interrupted for a permission, reusing the
        // avatarPath it had already chosen; other request codes do nothing.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, avatarPath);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                PicturePicker.action(AccountInfoCompleteActivity.this, REQUEST_CODE_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1, avatarPath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils is given this activity as listener; when it reports the result as
        // handled, the superclass call is skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 对输入框进行校验
     */
    private boolean check() {
        // Rejects a null or empty nickname and one over 16 characters: 16 characters pass, 17 show
        // the length toast. Length counts the raw text, so surrounding spaces count too, and
        // setUserInfo sends the nickname untrimmed.
        boolean isValid = false;

        if (etAlias.getText() == null || Utils.isNullString(etAlias.getText().toString())) {
            ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.nick_name_empty_hint));
        } else if (etAlias.getText().toString().length() > 16) {
            ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.info_editor_error));
        } else {
            isValid = true;
        }

        return isValid;
    }

    private byte getGender() {
        // With no button checked, getCheckedRadioButtonId returns -1, which matches neither id and
        // falls through to SECRET.
        int rbtnId = radioGroup.getCheckedRadioButtonId();
        if (rbtnId == R.id.rbtn_male) {
            return Gender.MALE.getCode();

        } else if (rbtnId == R.id.rbtn_female) {
            return Gender.FEMALE.getCode();

        } else {
            return Gender.SECRET.getCode();
        }
    }

    // 上传头像
    private void uploadAvatar() {
        // Uploads only when the picker actually left a file at avatarPath; progress dialog 2 is
        // hidden again by onUploadComplete or onUploadFailed.
        if (avatarPath != null && new File(avatarPath).exists()) {
            UploadRequest uploadRequest = new UploadRequest(this, avatarPath, this);
            uploadRequest.setNeedCompress(needCompress);
            uploadRequest.call();

            showProgressDialog(2);
        }
    }

    private void setUserInfo() {
        // The avatar fields are sent only if an upload has completed; otherwise the server gets
        // the nickname and gender alone. Progress display comes from onRestStateChanged.
        SetUserInfoCommand cmd = new SetUserInfoCommand();
        if (uploadedAvatarUri != null) {
            cmd.setAvatarUri(uploadedAvatarUri.getUri());
            cmd.setAvatarUrl(uploadedAvatarUri.getUrl());
        }

        cmd.setNickName(etAlias.getText().toString());
        cmd.setGender(getGender());

        SetUserInfoRequest request = new SetUserInfoRequest(this, cmd);
        request.setId(REST_UPDATE_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cache is rebuilt from the form's current values, not from the response.
        // accountInfoCompleted must be set before finish so onDestroy keeps the session, and
        // uploadedAvatarUri is cleared once its values are cached.
        switch (request.getId()) {

            case REST_UPDATE_USER_INFO: {
                UserInfo info = UserCacheSupport.get(this);
                info.setGender(getGender());
                info.setNickName(etAlias.getText().toString());

                if (uploadedAvatarUri != null) {
                    info.setAvatarUri(uploadedAvatarUri.getUri());
                    info.setAvatarUrl(uploadedAvatarUri.getUrl());
                }

                UserCacheSupport.update(this, info);
                uploadedAvatarUri = null;
                accountInfoCompleted = true;

                setResult(RESULT_OK);
                finish();
            }
            break;

            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // On failure the screen stays open with the form intact, so commit can be retried.
        ToastManager.showToastShort(this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress dialog 3; QUIT and DONE both hide it, so a request that was quit
        // or finished does not leave it on screen.
        switch (state) {
            case RUNNING:
                showProgressDialog(3);
                break;

            case QUIT:
            case DONE:
                hideProgress();
                break;

            default:
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Keeps the uploaded URI for the next commit and shows the uploaded image; nothing is
        // saved to the profile until setUserInfo succeeds.
        uploadedAvatarUri = response.getResponse();
        RequestManager.applyPortrait(imgAvatar, R.drawable.logon_avatar_empty_normal_btn, uploadedAvatarUri.getUrl());
        hideProgress();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // uploadedAvatarUri is left as it was, so an earlier successful upload is still sent on
        // commit.
        hideProgress();
        ToastManager.showToastShort(AccountInfoCompleteActivity.this, getString(R.string.upload_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; case 1 is REQUEST_CODE_PORTRAIT, and a missing
        // need_compress extra defaults to compressing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    needCompress = data.getBooleanExtra("need_compress", true);
                    uploadAvatar();
                    break;
            }
        }
    }
}
