/*
 * Adds a panel of attachment actions to a conversation screen: one row picks a single image from
 * the album, one takes a photo with the camera, and one appends the user's account to a text
 * field. The host must call attachActivity, and optionally attachFragment and setHandleView,
 * before any row is clicked. Clicks on the album and camera rows check a permission first. If it
 * is missing, they only request it, and onPermissionGranted later performs the same launch. The
 * host matches the result against the two request codes and reads the photo location through
 * getCameraPicturePath.
 */
package com.taltevo.android.message.conversation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

public class ConversationAttachView extends LinearLayout implements PermissionUtils.PermissionListener {
    /**
     * Sent as the "img_request_num" extra, so the image chooser is asked for one picture per pick.
     */
    private static final int IMG_MAX_NUM = 1;//默认的最大的图片数量

    /**
     * The host's onActivityResult compares against these codes to tell an album pick (1002) from a
     * camera shot (1001).
     */
    public static final int REQUEST_CODE_ALBUM = 1002;
    public static final int REQUEST_CODE_CAMERA = 1001;


    /**
     * Must be set through attachActivity before any row is clicked, because the permission checks,
     * intents and cache lookups all use it.
     */
    private Activity mActivity;
    /**
     * Optional; when set, results are started from and delivered to this fragment instead of the
     * activity.
     */
    private Fragment mFragment;
    /**
     * Replaced by a fresh file path just before each camera launch. The camera writes its image
     * there, and the getter lets the result handler locate the file.
     */
    private String cameraPicturePath;

    /**
     * The text field the phone row appends to; it must be set through setHandleView before that
     * row is clicked.
     */
    private EditText mHandleView;
    /**
     * Mirrors the visibility of the phone row; only setItemVisibility changes it.
     */
    boolean phoneFlag;


    private LinearLayout mLlAlbum;
    private LinearLayout mLlCamera;
    private LinearLayout mLlPhoneNum;

    public ConversationAttachView(Context context) {
        super(context);
        init();
    }


    public ConversationAttachView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationAttachView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super(), so each instance inflates the layout and wires
     * its listeners once. mMildClickListener is already assigned here because field initializers
     * run before the constructor body. phoneFlag is still false at this point, so the phone row
     * starts hidden until setItemVisibility(true) is called.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.conversation_fragment_others, this, true);
        mLlAlbum = findViewById(R.id.conversation_ll_album);
        mLlCamera = findViewById(R.id.conversation_ll_camera);
        mLlPhoneNum = findViewById(R.id.conversation_ll_phone_num);

        mLlAlbum.setOnClickListener(mMildClickListener);
        mLlCamera.setOnClickListener(mMildClickListener);
        mLlPhoneNum.setOnClickListener(mMildClickListener);

        //设置是否显示授权
        if (phoneFlag) {
            mLlPhoneNum.setVisibility(View.VISIBLE);
        } else {
            mLlPhoneNum.setVisibility(View.GONE);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Without storage permission the click only sends the request. The chooser opens later
            // from onPermissionGranted when the storage request code comes back granted.
            if (v.getId() == R.id.conversation_ll_album) { //相册
                if (!PermissionUtils.hasPermissionForStorage(mActivity)) {
                    PermissionUtils.requestPermissions(mActivity, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                } else {
                    Intent intent = new Intent(mActivity, ImageChooserActivity.class);
                    intent.putExtra("img_request_num", IMG_MAX_NUM);
                    // Starting from the fragment makes Android deliver the result to that
                    // fragment's onActivityResult rather than the activity's.
                    if (mFragment != null) {
                        mFragment.startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    } else {
                        mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    }
                }
            } else if (v.getId() == R.id.conversation_ll_camera) { //拍照
                // Same two-step flow as the album: request the camera permission now, then launch
                // from onPermissionGranted.
                if (!PermissionUtils.hasPermissionForCamera(mActivity)) {
                    PermissionUtils.requestPermissions(mActivity, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
                } else {
                    // The path is created before the intent so that FileProviderUtil can turn it
                    // into the EXTRA_OUTPUT URI the camera writes to.
                    cameraPicturePath = FileManager.createImagePath(mActivity);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri outputFileUri = FileProviderUtil.fromFile(getContext(), cameraPicturePath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    if (mFragment != null) {
                        mFragment.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else {
                        mActivity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                }
            } else if (v.getId() == R.id.conversation_ll_phone_num) { //授权电话
                // The account is appended only if the cached user has at least one phone entry
                // that Utils.isNullString does not flag. With no cached user, a null or empty
                // list, or only flagged entries, the click does nothing.
                boolean isAuth = false;
                UserInfo userInfo = UserCacheSupport.get(mActivity);
                if (userInfo != null) {
                    List<String> phoneList = userInfo.getPhones();
                    if (phoneList != null && phoneList.size() > 0) {
                        for (String phone : phoneList) {
                            if (!Utils.isNullString(phone)) {
                                isAuth = true;
                                break;
                            }
                        }
                        if (isAuth) {
                            // The account is joined directly after the existing text with no
                            // separator, so pressing the row twice appends it twice.
                            String chat_phone = mHandleView.getText().toString();
                            //将登录电话拼接到之前发送的文字中去，之后再进行相应的展示
                            mHandleView.setText(chat_phone + LocalPreferences.getAccount(mActivity));
                        }
                    }
                }
            }
        }
    };

    public String getCameraPicturePath() {
        return cameraPicturePath;
    }

    public void setCameraPicturePath(String cameraPicturePath) {
        this.cameraPicturePath = cameraPicturePath;
    }

    public void attachActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void attachFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setHandleView(EditText handleView) {
        this.mHandleView = handleView;
    }

    /**
     * Sets the flag and the row visibility together, so it can be called at any time after
     * construction.
     */
    public void setItemVisibility(boolean flag) {
        this.phoneFlag = flag;
        if (flag) {
            mLlPhoneNum.setVisibility(View.VISIBLE);
        } else {
            mLlPhoneNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE) {
            Intent intent = new Intent(mActivity, ImageChooserActivity.class);
            intent.putExtra("img_request_num", IMG_MAX_NUM);
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_CODE_ALBUM);
            } else {
                mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
            }
        } else if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA) {
            cameraPicturePath = FileManager.createImagePath(mActivity);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri outputFileUri = FileProviderUtil.fromFile(getContext(), cameraPicturePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                mActivity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * On denial nothing is launched and cameraPicturePath keeps its previous value.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }
}
