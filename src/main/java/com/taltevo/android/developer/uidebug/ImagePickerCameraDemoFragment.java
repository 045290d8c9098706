/*
 * Demo screen that hosts an ImageViewPicker in the camera-picker layout and shows the result of
 * its upload. The fragment passes activity results and permission results on to the picker. The
 * picker calls back through the callback field to show progress, request permissions, start
 * activities and report upload state, which appears in tvResult. The callback must be set in
 * onViewCreated before the picker can use it.
 */
package com.taltevo.android.developer.uidebug;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.ImageViewPicker;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.ArrayList;

public class ImagePickerCameraDemoFragment extends BaseFragment{

    public ImageViewPicker imageViewPicker;
    public Button btnUpload;
    public TextView tvResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_image_picker_camera, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageViewPicker = (ImageViewPicker) findViewById(R.id.image_view_picker);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        // Each click asks the picker to upload the images it currently holds; the result arrives
        // later through the callback.
        btnUpload.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                imageViewPicker.uploadImage();
            }
        });
        tvResult = (TextView) findViewById(R.id.tv_result);

        // The callback field is built when the fragment is created, so it already exists here; its
        // methods use tvResult, which is set just above.
        imageViewPicker.setCallback(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to onActivityResult_2, so the picker can handle the camera or gallery results
        // it started through the callback.
        imageViewPicker.onActivityResult_2(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the picker, which requested them through this fragment.
        imageViewPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Lets the picker act through the fragment, whose own progress, permission and activity
     * methods it cannot call directly.
     */
    public ImageViewPicker.Callback callback = new ImageViewPicker.Callback() {
        @Override
        public void showProgress(String message) {
            ImagePickerCameraDemoFragment.this.showProgress(message);
        }

        @Override
        public void hideProgress() {
            ImagePickerCameraDemoFragment.this.hideProgress();
        }

        @Override
        public void requestPermissions(int requestCode, @NonNull String[] permissions) {
            // The arguments are swapped here because Fragment.requestPermissions takes the
            // permissions first and the request code second.
            ImagePickerCameraDemoFragment.this.requestPermissions(permissions, requestCode);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            ImagePickerCameraDemoFragment.this.startActivityForResult(intent, requestCode);
        }

        @Override
        public void onUploading() {
            tvResult.setText("上传中");
        }

        @Override
        public void onUploadCompleted(ArrayList<AttachmentDTO> uriUrlList) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n\n\n结果：\n");
            int count = 0;
            // Numbering starts at 1; two attachments yield blocks labeled 1 and 2, each with its
            // content URL and URI.
            for (AttachmentDTO dto : uriUrlList) {
                count++;
                sb.append("第" + count + "张图：\n").append("url = " + dto.getContentUrl()).append("uri = " + dto.getContentUri()).append("\n\n");
            }
            tvResult.setText(sb);
        }

        @Override
        public void onUploadFailed() {
            tvResult.setText("上传失败");
        }
    };
}
