/*
 * Takes a face photo with the system camera, saves it as a JPEG in the cache directory, uploads
 * that file and then sends a set-photo request carrying the uploaded file's uri and url. Control
 * runs from onCreate to the camera, back through onActivityResult to the UploadRequest, whose
 * callbacks lead to SetFacialRecognitionPhotoRequest and then to onRestComplete, onRestError or
 * onRestStateChanged. Every path ends by finishing the activity. Only a completed set request
 * calls setResult(RESULT_OK), so a caller that used actionActivityForResult otherwise gets
 * Android's default RESULT_CANCELED. The progress shown before the upload is hidden in each of the
 * final callbacks.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.SetFacialRecognitionPhotoRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄人脸照片: takes the user's face photo with the camera, uploads it and sets it as the user's
 * face photo; the caller gets RESULT_OK once the server has it.
 */
public class ShotFaceActivity extends BaseFragmentActivity implements UploadRestCallback, RestCallback {

    private static final int REQUEST_CAPTURE = 1;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, ShotFaceActivity.class));
    }

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ShotFaceActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is launched only on a fresh start; after recreation its result still comes
        // back to onActivityResult, and launching again would open a second camera.
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no app able to handle image capture, startActivityForResult would throw
            // ActivityNotFoundException, so the user gets a toast and the activity closes instead.
            if (capture.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(capture, REQUEST_CAPTURE);
            } else {
                ToastManager.showToastShort(this, "无法打开相机");
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // Without EXTRA_OUTPUT the capture intent returns only a small bitmap under the "data"
        // extra. A cancelled shot, a missing extras bundle or a missing bitmap all give null, and
        // the activity then finishes silently.
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            finish();
            return;
        }
        // The file name is fixed, so each shot overwrites the previous file in the cache
        // directory.
        File file = new File(getCacheDir(), "aclink_face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0 to 100 scale.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastManager.showToastShort(this, "照片保存失败");
            finish();
            return;
        }
        showProgress("照片上传中");
        // This activity is also the upload callback, so the result arrives in onUploadComplete or
        // onUploadFailed.
        new UploadRequest(this, file.getAbsolutePath(), this).call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A reply without a body counts as a failure; the null message makes onUploadFailed show
        // its generic text.
        if (response == null || response.getResponse() == null) {
            onUploadFailed(request, null);
            return;
        }
        SetFacialRecognitionPhotoCommand cmd = new SetFacialRecognitionPhotoCommand();
        cmd.setImgUri(response.getResponse().getUri());
        cmd.setImgUrl(response.getResponse().getUrl());
        // This second request tells the server to use the uploaded image; RESULT_OK waits for its
        // reply, not for the upload alone.
        SetFacialRecognitionPhotoRequest setRequest = new SetFacialRecognitionPhotoRequest(this, cmd);
        setRequest.setRestCallback(this);
        executeRequest(setRequest.call());
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        hideProgress();
        ToastManager.showToastShort(this, message != null ? message : "照片上传失败");
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        finish();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits also closes the activity without setting RESULT_OK.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
            finish();
        }
    }
}
