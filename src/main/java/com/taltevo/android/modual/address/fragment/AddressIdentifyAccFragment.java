/*
 * Lets the user attach a proof picture to a family record and send it to the server. Tapping the
 * image or its label opens a bottom dialog offering album or camera; onActivityResult records the
 * chosen file in mPicPath and shows a thumbnail. Submitting, from the menu or the submit button,
 * first uploads that file; onUploadComplete stores the returned uri and url and then sends an
 * UpdateFamilyInfoCommand carrying the uri. A successful update shows a toast and finishes the
 * host activity. Each step relies on fields set by the previous callback, so the order is pick,
 * upload, then update.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.rest.UpdateFamilyInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.ParamType;
import com.taltevo.rest.family.UpdateFamilyInfoCommand;

import java.io.File;
import java.util.ArrayList;

public class AddressIdentifyAccFragment extends BaseFragment implements RestCallback, UploadRestCallback {


    /**
     * The same key is written by action() and read back in onCreateView(), so both must keep using
     * this constant.
     */
    private static final String KEY_FAMILY_ID = "family_id";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; any other
     * code reaching that switch throws.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_ALBUM = 1;

    private BottomDialog mPicBottomDialog;
    private ImageView imgBill;
    private TextView tvAdd;
    /**
     * Local file path of the picked picture; it stays null or empty until a pick succeeds, and
     * upload() is only reached when it is non-empty.
     */
    private String mPicPath;
    private long mFamilyId;
    /**
     * Set only from the album result, defaulting to true if the extra is missing; a camera pick
     * keeps whatever value it already had, initially false.
     */
    private boolean needCompress;
    /**
     * Server-side resource uri from the last upload; submit() sends this value, so it must be set
     * by onUploadComplete before submit() runs.
     */
    private String uri;
    private String url;//图片真实地址

    /**
     * Starts FragmentLaunch with this fragment's class name and the family id; onCreateView later
     * reads the id back under KEY_FAMILY_ID.
     */
    public static void action(Context context, long familyId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", AddressIdentifyAccFragment.class.getName());
        intent.putExtra(KEY_FAMILY_ID, familyId);
        context.startActivity(intent);
    }


    /* 上传附件 */
    private static final int ATTACH_CAMERA = 0; // 照相
    /**
     * These values double as BottomDialogItem ids, so onClick can switch directly on item.id.
     */
    private static final int ATTACH_ALBUM = 1;  // 图库
    private static final int ATTACH_CANCEL = 2; // 取消
    /**
     * Handles the picker dialog's choices; each pick is reported back to onActivityResult under
     * the request code used here.
     */
    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the dialog's own cancel item
            if (item.id == 65536) {
                return;
            }
            switch (item.id) {
                case ATTACH_ALBUM:
                    Intent intent = new Intent(getActivity(), ImageChooserActivity.class);
                    // Asks the chooser for a single image; onActivityResult reads only the first
                    // entry of the returned "files" list.
                    intent.putExtra("img_request_num", 1);
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    break;
                case ATTACH_CAMERA:
                    // The path is created and stored before the camera starts, because the camera
                    // writes to it and onActivityResult decodes the thumbnail from mPicPath.
                    mPicPath = FileManager.createImagePath(getActivity());
                    Intent popCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    popCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(getContext(), new File(mPicPath)));
                    startActivityForResult(popCamera, REQUEST_CODE_CAMERA);
                    break;
                case ATTACH_CANCEL:// 取消
                    break;
                default:
                    break;
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_address_identify, container, false);
        setTitle(R.string.address_identify_acc);
        // Both views open the same picker through mMildClickListener.
        imgBill = (ImageView) contentView.findViewById(R.id.img_bill);
        tvAdd = (TextView) contentView.findViewById(R.id.tv_add);
        // getLong returns 0 if the key is absent, and that 0 would then be sent as the family id.
        mFamilyId = getArguments().getLong(KEY_FAMILY_ID);
        imgBill.setOnClickListener(mMildClickListener);
        tvAdd.setOnClickListener(mMildClickListener);
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the previous picture, path and uploaded uri
        // all stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // A new picture invalidates any earlier upload, so uri and url are cleared
                    // until the next upload fills them again.
                    uri = null;
                    url = null;
                    Bitmap bitmap = ImageUtils.decodeThumbnail(mPicPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
                    imgBill.setImageBitmap(bitmap);
                    break;
                case REQUEST_CODE_ALBUM:
                    uri = null;
                    url = null;
                    ArrayList<Image> files
                            = data.getParcelableArrayListExtra("files");
                    needCompress = data.getBooleanExtra("need_compress", true);
                    // If the chooser returns no usable file, mPicPath keeps its earlier value, and
                    // the thumbnail below is decoded from that path.
                    if (files != null && files.size() > 0 && files.get(0) != null) {
                        mPicPath = files.get(0).urlPath;
                    }

                    Bitmap bitmap1 = ImageUtils.decodeThumbnail(mPicPath, getResources().getDimensionPixelOffset(R.dimen.avatar_height_84));
                    imgBill.setImageBitmap(bitmap1);
                    break;
                default:
                    // Only the two picker request codes are expected; any other code raises an
                    // exception whose message is the request_code_unsupported text with the code
                    // appended.
                    throw new IllegalArgumentException(getActivity().getString(R.string.request_code_unsupported)
                            + requestCode);
            }
            updateUI();
        }
    }

    /**
     * An empty label gets the upload text; any existing text is replaced with the change text.
     * After a first pick, the label therefore shows the change wording.
     */
    private void updateUI() {
        if (TextUtils.isEmpty(tvAdd.getText())) {
            tvAdd.setText(R.string.upload_picture);
        } else {
            tvAdd.setText(R.string.change_picture);
        }
    }

    private void upload() {
        // Uploads the file at mPicPath and reports back to this fragment through onUploadComplete
        // or onUploadFailed.
        UploadRequest uploadRequest = new UploadRequest(getActivity(), mPicPath, this);
        uploadRequest.setNeedCompress(needCompress);
        uploadRequest.call();
    }


    private void submit() {
        // The command carries the uri from onUploadComplete, the id from the launch arguments and
        // the FAMILY type code.
        UpdateFamilyInfoCommand cmd = new UpdateFamilyInfoCommand();
        cmd.setProofResourceUri(uri);
        cmd.setId(mFamilyId);
        cmd.setType(ParamType.FAMILY.getCode());
        UpdateFamilyInfoRequest request = new UpdateFamilyInfoRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Reaching this callback means both the upload and the update succeeded, so the screen is
        // closed.
        ToastManager.showToastShort(getActivity(), R.string.toast_upload_success);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle;
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                // An empty path means nothing has been picked yet, so the user is prompted and no
                // upload starts.
                if (TextUtils.isEmpty(mPicPath)) {
                    ToastManager.showToastShort(getActivity(), R.string.toast_address_acc_choose_picture);
                    handle = false;
                    break;
                }
                upload();
            default:
                handle = super.onOptionsItemMildSelected(item);
                break;
        }
        return handle;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        // A response without a uri leaves uri and url unchanged and never calls submit(), so the
        // update is sent only after a real upload result.
        if (uploadedUri != null && uploadedUri.getUri() != null) {
            this.uri = uploadedUri.getUri();
            this.url = uploadedUri.getUrl();
            submit();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // A failed upload shows a toast only; the picked path is kept, so the user can submit
        // again.
        ToastManager.showToastShort(getActivity(), getString(R.string.upload_failed));
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_add:
                case R.id.img_bill:
                    // The dialog is built on first use and reused afterwards; album is listed
                    // first and camera second.
                    if (mPicBottomDialog == null) {
                        ArrayList<BottomDialogItem> itemList = new ArrayList<>();
                        itemList.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                        itemList.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                        mPicBottomDialog = new BottomDialog(getActivity(), itemList, mAttachMediaChoosenListener);
                    }
                    mPicBottomDialog.show();
                    break;
                case R.id.btn_submit:
                    // Same guard as the menu action: an upload starts only once a picture path
                    // exists.
                    if (TextUtils.isEmpty(mPicPath)) {
                        ToastManager.showToastShort(getActivity(), R.string.toast_address_acc_choose_picture);
                    } else {
                        upload();
                    }

                    break;
            }
        }
    };

    /**
     * Created when the fragment is constructed, so it already exists when the dialog is first
     * built in onMildClick.
     */
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
}
