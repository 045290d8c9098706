/*
 * Shows the profile held in UserCacheSupport and lets it be edited: name, gender, birthday, email,
 * profession, status line and avatar. Each edit path changes mUserInfo in place and then calls
 * updateUserInfo, which redraws the screen and sends one SetUserInfoRequest carrying every field
 * at once. A successful response writes mUserInfo back to the cache, and an error reloads it from
 * the cache, so the cache holds the last accepted state. Text fields are edited in
 * TextEditorActivity and come back through onActivityResult. Gender uses an in-window PickerView
 * and birthday a DatePickerDialog. The avatar goes through a bottom dialog, a permission check,
 * PicturePicker and an UploadRequest, and the upload callback submits the new URI.
 */
package com.taltevo.android.user.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.PickerView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.TimeUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfileEditorActivity extends BaseFragmentActivity implements DatePickerDialog.OnDateSetListener,
        Constant, PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {
    public static final String TAG = MyProfileEditorActivity.class.getSimpleName();
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide which
     * mUserInfo field the returned text replaces.
     */
    private static final int REQUEST_CODE_PORTRAIT = 0;
    private static final int REQUEST_CODE_NAME = 1;
    private static final int REQUEST_CODE_BIRTHDAY = 2;
    public static final int REQUEST_CODE_MAIL = 4;
    private static final int REQUEST_CODE_PROFESSION = 5;
    private static final int REQUEST_CODE_STATUS_LINE = 6;

    /**
     * Working copy of the profile; every edit path mutates it before updateUserInfo sends it, and
     * reset() replaces it from the cache.
     */
    private RegionCodeDTO mRegionCode;
    private UserInfo mUserInfo;
    /**
     * Set from the upload response, then copied into mUserInfo; cleared once the profile update
     * succeeds.
     */
    private UploadedUri uploadedAvatarUri;
    /**
     * Built on the first avatar tap and reused for later taps.
     */
    private BottomDialog avatarDialog;

    /**
     * Item ids in avatarDialog; AvatarListener compares item.id against these to pick camera,
     * album or preview.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_PREVIEW_AVATAR = 2;
    /**
     * Temp file path the picker writes the chosen picture to; uploadAvatar reads the same path
     * after the picker returns.
     */
    private String avatarPath;
    /**
     * Copied from the picker result's "need_compress" extra and passed to the UploadRequest.
     */
    private boolean needCompress;

    private CircleImageView imgPortrait;
    private TextView txtName, txtBirthday, txtSex, txtEmail, txtProfession, txtBriefDesc;

    private DatePickerDialog datePickerDialog;
    private PickerView pickerView;

    /**
     * Id stamped on the SetUserInfoRequest so onRestComplete can recognise its response; it is
     * separate from the activity request codes even though both use 1.
     */
    private static final int REST_UPDATE_USER_INFO = 1;

    //含有头像、签名等控件的item的点击事件
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Both the avatar row and the avatar image open the same dialog; the text rows open
            // TextEditorActivity seeded with the value currently shown, and the result returns
            // through onActivityResult under the same request code.
            switch (v.getId()) {
                case R.id.info_portrait:
                case R.id.portrait:
                    // Lazy creation means the item list and listener are built once per activity
                    // instance.
                    if (avatarDialog == null) {
                        List<BottomDialogItem> mDataSource = new ArrayList<>();
                        mDataSource.add(new BottomDialogItem(INDEX_PREVIEW_AVATAR, "查看大图"));
                        mDataSource.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                        mDataSource.add(new BottomDialogItem(INDEX_ALBUM, "从相册上传"));

                        AvatarListener avatarListener = new AvatarListener();

                        avatarDialog = new BottomDialog(MyProfileEditorActivity.this, mDataSource, avatarListener);
                    }

                    avatarDialog.show();
                    break;
                case R.id.info_name:
                    startActivityForResult(TextEditorActivity.buildIntent(MyProfileEditorActivity.this, REQUEST_CODE_NAME, R.string.user_info_name,
                            R.string.info_editor_error_length_16, R.string.info_editor_error_length_16, txtName.getText().toString(), 16,
                            1, true, false, true, R.string.info_editor_name), REQUEST_CODE_NAME);
                    break;
                case R.id.info_sex:
                    pickerView.show();
                    break;
                case R.id.info_birthday:
                    showBirthdayChooseDialog();
                    break;
                case R.id.info_email:
                    // Unlike the name call, this passes 0 in place of the first error string and
                    // adds a trailing 32.
                    startActivityForResult(TextEditorActivity.buildIntent(MyProfileEditorActivity.this, REQUEST_CODE_MAIL, R.string.user_info_email,
                            0, R.string.info_editor_error_length_32, txtEmail.getText().toString(), 32,
                            1, true, false, true, R.string.info_editor_email, 32), REQUEST_CODE_MAIL);
                    break;
                case R.id.info_profession:
                    startActivityForResult(TextEditorActivity.buildIntent(MyProfileEditorActivity.this, REQUEST_CODE_PROFESSION, R.string.user_info_profession,
                            R.string.info_editor_error_length_16, R.string.info_editor_error_length_16, txtProfession.getText().toString(), 16,
                            1, true, false, true, R.string.info_editor_profession), REQUEST_CODE_PROFESSION);
                    break;
                case R.id.info_briefDesc:
                    // The status line call differs from the others in passing 2 and true where the
                    // others pass 1 and false.
                    startActivityForResult(TextEditorActivity.buildIntent(MyProfileEditorActivity.this, REQUEST_CODE_STATUS_LINE, R.string.user_info_signature,
                            R.string.info_editor_error_length_40, R.string.info_editor_error_length_40, txtBriefDesc.getText().toString(), 40,
                            2, true, true, true, R.string.info_editor_signature), REQUEST_CODE_STATUS_LINE);
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread; it only reloads mUserInfo, so the visible fields change on the
     * next updateUI call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangedEvent(UserPhoneChangedEvent event) {
        if (!isFinishing()) {
            mUserInfo = UserCacheSupport.get(this);
        }
    }

    /**
     * Starts the editor with a plain intent that carries no extras, since all data comes from the
     * cache.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MyProfileEditorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_editor);

        // initViews must run first because initData and reset use the views it looks up.
        initViews();
        initData();
    }

    private void initViews() {

        /**
         * 初始化控件
         */
        pickerView = new PickerView(this);
        // The picker's view is added to the window's content container so show() can display it
        // inside this activity instead of in a separate dialog.
        View view = pickerView.getView();
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        viewGroup.addView(view);

        pickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
            @Override
            public void onClick(int which) {
                // The cached gender may be null, as updateUI allows, so it stays boxed here.
                Byte oldGender = mUserInfo.getGender();
                byte selectedGender;

                // Maps the chosen label back to a gender code by comparing it with the same three
                // strings loaded into the picker below; any label other than male or female
                // becomes SECRET.
                String selectItem = pickerView.getItem(which);
                if (getString(R.string.male).equals(selectItem)) {
                    selectedGender = Gender.MALE.getCode();
                } else if (getString(R.string.female).equals(selectItem)) {
                    selectedGender = Gender.FEMALE.getCode();
                } else {
                    selectedGender = Gender.SECRET.getCode();
                }

                // 性别改变时，提交请求
                if (oldGender == null || selectedGender != oldGender) {
                    mUserInfo.setGender(selectedGender);
                    updateUserInfo();
                }
            }
        });


        // Order here sets the picker positions: 0 male, 1 female, 2 secret.
        List<String> mDataSource = new ArrayList<>();
        mDataSource.add(getString(R.string.male));
        mDataSource.add(getString(R.string.female));
        mDataSource.add(getString(R.string.secret));
        pickerView.setDataList(mDataSource);

        findViewById(R.id.info_birthday).setOnClickListener(mMildClickListener);
        findViewById(R.id.info_name).setOnClickListener(mMildClickListener);
        findViewById(R.id.info_portrait).setOnClickListener(mMildClickListener);
        findViewById(R.id.info_profession).setOnClickListener(mMildClickListener);
        findViewById(R.id.info_sex).setOnClickListener(mMildClickListener);
        findViewById(R.id.info_briefDesc).setOnClickListener(mMildClickListener);
        findViewById(R.id.info_email).setOnClickListener(mMildClickListener);

        imgPortrait = (CircleImageView) findViewById(R.id.portrait);
        txtName = (TextView) findViewById(R.id.name);
        txtBirthday = (TextView) findViewById(R.id.birthday);
        txtSex = (TextView) findViewById(R.id.sex);
        txtProfession = (TextView) findViewById(R.id.profession);
        txtBriefDesc = (TextView) findViewById(R.id.briefDesc);
        txtEmail = (TextView) findViewById(R.id.email);
    }

    private void initData() {

        imgPortrait.setOnClickListener(mMildClickListener);

        reset();
    }

    private void reset() {
        // Reloads the cached profile and redraws, which drops any unsaved in-place edits;
        // onRestError relies on this to roll back.
        mUserInfo = UserCacheSupport.get(this);
        updateUI();
    }

    private void updateUI() {
        // With no cached profile the fields keep their layout defaults.
        if (mUserInfo != null) {
            txtName.setText(mUserInfo.getNickName());
            txtBirthday.setText(mUserInfo.getBirthday());
            txtProfession.setText(mUserInfo.getOccupation());
            txtBriefDesc.setText(mUserInfo.getStatusLine());
            // Only the first address in the list is shown; onActivityResult inserts a new address
            // at index 0 so it becomes the shown one.
            if (!CollectionUtils.isEmpty(mUserInfo.getEmails())) {
                txtEmail.setText(mUserInfo.getEmails().get(0));
            }

            RequestManager.applyPortrait(imgPortrait, R.color.bg_transparent, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());

            // Gender is boxed and may be null; in that case the sex field keeps whatever text it
            // already has.
            if (mUserInfo.getGender() != null) {
                applySex(mUserInfo.getGender());
            }
        }
    }

    private void applySex(byte gender) {
        // Any code that Gender.fromCode does not map to MALE or FEMALE is shown as secret.
        int resId = R.string.secret;
        switch (Gender.fromCode(gender)) {
            case MALE:
                resId = R.string.male;
                break;
            case FEMALE:
                resId = R.string.female;
                break;
        }
        txtSex.setText(resId);
    }


    private void showBirthdayChooseDialog() {
        //因为DataPickerDialog是单例的，所以如果已经show了就不再重新设置paramater
        if (datePickerDialog == null) {
            // The dialog opens on today's date the first time; later opens keep whatever the
            // picker was last left at.
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this,
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            /** 设置datepicker的可选的最大及最小值*/
            Calendar minCalendar = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 with day 1 is the first day of 1911.
            minCalendar.set(1911, 0, 1);
            Calendar maxCalendar = Calendar.getInstance();
            // Month 11 is December; the next line moves the day to that month's last day, so the
            // newest selectable birthday is December 31 of the year TimeUtils.getYear() returns.
            maxCalendar.set(TimeUtils.getYear(), 11, 1);
            maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        }

        // Guards against a second show() when the row is tapped while the dialog is already open.
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    /**
     * 上传头像,然后在回调中提交修改请求
     */
    private void uploadAvatar() {
        // If the picker left no file at avatarPath, nothing is uploaded and no message is shown.
        if (avatarPath != null && new File(avatarPath).exists()) {
            UploadRequest req = new UploadRequest(this, avatarPath, this);
            req.setNeedCompress(needCompress);
            req.call();
            // The progress indicator is hidden again by onUploadComplete or onUploadFailed.
            showProgress("头像上传中");
        }
    }

    private void updateUserInfo() {
        if (mUserInfo != null) {
            // The screen is redrawn before the server answers, so it shows the edited value at
            // once; onRestError undoes it through reset().
            updateUI();
            // The command always carries every field, not just the one edited, so the server
            // receives the whole current profile each time.
            SetUserInfoCommand cmd = new SetUserInfoCommand();
            cmd.setNickName(mUserInfo.getNickName());
            cmd.setAvatarUri(mUserInfo.getAvatarUri());
            cmd.setGender(mUserInfo.getGender());
            cmd.setBirthday(mUserInfo.getBirthday());
            cmd.setStatusLine(mUserInfo.getStatusLine());
            cmd.setOccupation(mUserInfo.getOccupation());
            // With no email in the list the command's email is left unset.
            if (!CollectionUtils.isEmpty(mUserInfo.getEmails())) {
                cmd.setEmail(mUserInfo.getEmails().get(0));
            }

            SetUserInfoRequest request = new SetUserInfoRequest(this, cmd);
            request.setId(REST_UPDATE_USER_INFO);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    //   ============================================   按下软、硬件的返回键  ==============================================

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, otherwise it would not reach
        // the caller.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Compares against the displayed text, so returning the same value from the editor sends no
     * request.
     */
    private boolean hasChanged(TextView textView, String newText) {
        return !textView.getText().toString().equals(newText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Stays empty when no intent comes back, which hasChanged then compares against the
            // shown text.
            String newInfo = "";
            if (data != null) {
                newInfo = data.getExtras().getString("result");
            }

            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    if (hasChanged(txtName, newInfo)) {
                        mUserInfo.setNickName(newInfo);
                        updateUserInfo();
                    }
                    break;
                case REQUEST_CODE_MAIL:
                    if (hasChanged(txtEmail, newInfo)) {
                        // An existing list is not replaced: the new address is inserted at the
                        // front and earlier addresses stay after it, so a list holding one address
                        // grows to two.
                        if (CollectionUtils.isEmpty(mUserInfo.getEmails())) {
                            List<String> emails = new ArrayList<>();
                            emails.add(newInfo);
                            mUserInfo.setEmails(emails);
                        } else {
                            mUserInfo.getEmails().add(0, newInfo);
                        }
                        updateUserInfo();
                    }
                    break;
                case REQUEST_CODE_BIRTHDAY:
                    if (hasChanged(txtBirthday, newInfo)) {
                        mUserInfo.setBirthday(newInfo);
                        updateUserInfo();
                    }
                    break;
                case REQUEST_CODE_PROFESSION:
                    if (hasChanged(txtProfession, newInfo)) {
                        mUserInfo.setOccupation(newInfo);
                        updateUserInfo();
                    }
                    break;
                case REQUEST_CODE_STATUS_LINE:
                    if (hasChanged(txtBriefDesc, newInfo)) {
                        mUserInfo.setStatusLine(newInfo);
                        updateUserInfo();
                    }
                    break;
                // The portrait result comes from PicturePicker, which was started with 0, the same
                // value as REQUEST_CODE_PORTRAIT; the picture itself is read from avatarPath, not
                // from the intent.
                case REQUEST_CODE_PORTRAIT:
                    boolean needCompress = data.getBooleanExtra("need_compress", true);
                    this.needCompress = needCompress;
                    uploadAvatar();
                    break;
                default:
                    // Non-OK results are ignored entirely, including for the super class.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (mUserInfo != null) {
            Calendar calendar = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar's, so monthOfYear goes in unchanged;
            // the current hour and minute are kept, and only the formatted date string is stored.
            calendar.set(year, monthOfYear, dayOfMonth, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            mUserInfo.setBirthday(DateUtils.changeDate2String1(calendar.getTime()));
            // Unlike the text fields there is no comparison with the shown value, so every
            // confirmed date sends a request.
            updateUserInfo();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // These codes match the ones passed to requestPermissions in AvatarListener. They resume
        // the pick that was waiting on the grant.
        switch (requestCode) {
            case PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE:
                // The picker writes to the avatarPath chosen in AvatarListener before the
                // permission request, so the later upload reads the right file.
                PicturePicker.action(MyProfileEditorActivity.this, 0, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, avatarPath);
                break;
            case PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA:
                PicturePicker.action(MyProfileEditorActivity.this, 0, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1, avatarPath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Any denied request, storage or camera, goes to the same PermissionUtils dialog keyed by
        // its request code.
        PermissionUtils.showPermissionDialog(MyProfileEditorActivity.this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first, with this activity as listener; only results
        // it does not claim, signalled by false, reach the super class.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 底部弹出对话框的回调
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // The three items built in the click listener have ids 0 to 2, so each of them passes
            // this check.
            if (item.id != 65536) {

                // A new timestamped temp path is chosen on every tap, including preview, so each
                // pick writes to its own file and avatarPath always points at the latest one.
                File tmpFile = FileManager.getTempFile(TaltevoApp.getContext(), "portrait_tmp_" + System.currentTimeMillis() + ".jpg");
                avatarPath = tmpFile.toString();

                if (item.id == INDEX_CAMERA) {
                    if (!PermissionUtils.hasPermissionForCamera(MyProfileEditorActivity.this)) {
                        PermissionUtils.requestPermissions(MyProfileEditorActivity.this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                        // Returns here and lets onPermissionGranted start the camera once access
                        // is granted.
                        return;
                    }

                    PicturePicker.action(MyProfileEditorActivity.this, 0, PicturePicker.TYPE.TYPE_CAMERA, 400, 400, 1, 1, avatarPath);
                } else if (item.id == INDEX_ALBUM) {
                    if (!PermissionUtils.hasPermissionForStorage(MyProfileEditorActivity.this)) {
                        PermissionUtils.requestPermissions(MyProfileEditorActivity.this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                    } else {
                        PicturePicker.action(MyProfileEditorActivity.this, 0, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, avatarPath);
                    }
                } else if (item.id == INDEX_PREVIEW_AVATAR) {
                    // Preview opens the current avatar URL and does not upload anything.
                    AlbumPreviewActivity.activeActivity(MyProfileEditorActivity.this, mUserInfo.getAvatarUrl());
                }
            }
        }
    }


    //   ============================================  Rest请求的回调  ==============================================

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the profile update is matched; any other id still returns true.
        switch (request.getId()) {
            case REST_UPDATE_USER_INFO:
                // Clears the uploaded avatar once the server has accepted the profile that holds
                // it.
                uploadedAvatarUri = null;
                // Saves the accepted profile so that later reset() calls restore it instead of the
                // older state.
                UserCacheSupport.update(this, mUserInfo);
                updateUI();

                ToastManager.show(this, R.string.toast_save_success);
                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Any failure reloads the cached profile, undoing the in-place change already drawn by
        // updateUserInfo.
        reset();
        ToastManager.showToastShort(this, R.string.info_editor_update_error);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Ties the shared progress indicator to the request's lifetime: RUNNING shows it, QUIT and
        // DONE hide it.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        uploadedAvatarUri = response.getResponse();
        hideProgress();

        // Only a non-null upload result changes the avatar fields; updateUserInfo below runs
        // either way and resends the current profile.
        if (uploadedAvatarUri != null && mUserInfo != null) {
            mUserInfo.setAvatarUri(uploadedAvatarUri.getUri());
            mUserInfo.setAvatarUrl(uploadedAvatarUri.getUrl());
        }
        updateUserInfo();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // A failed upload leaves mUserInfo and the screen unchanged and sends no profile update.
        hideProgress();
    }

}
