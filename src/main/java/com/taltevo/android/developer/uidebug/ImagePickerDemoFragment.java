/*
 * Demo screen that hosts an ImageViewPicker in the plain picker layout and shows its upload
 * outcome in tvResult. Activity and permission results reach the picker through the fragment's
 * overrides. The picker asks for progress, permissions and activity launches through the callback
 * field, which onViewCreated installs before any upload starts.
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

public class ImagePickerDemoFragment extends BaseFragment{

    public ImageViewPicker imageViewPicker;
    public Button btnUpload;
    public TextView tvResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_image_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageViewPicker = (ImageViewPicker) findViewById(R.id.image_view_picker);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        // A click starts the upload of the picked images; progress and results come back
        // asynchronously through the callback.
        btnUpload.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                imageViewPicker.uploadImage();
            }
        });
        tvResult = (TextView) findViewById(R.id.tv_result);

        // Must run before the picker needs to start an activity or request a permission, since it
        // does both only through this callback.
        imageViewPicker.setCallback(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing results to onActivityResult_2 lets the picker finish the picks it launched
        // through startActivityForResult.
        imageViewPicker.onActivityResult_2(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results return here because the fragment made the request for the picker.
        imageViewPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created when the fragment is constructed; the upload-status methods write to tvResult, which
     * is valid only after onViewCreated.
     */
    public ImageViewPicker.Callback callback = new ImageViewPicker.Callback() {
        @Override
        public void showProgress(String message) {
            ImagePickerDemoFragment.this.showProgress(message);
        }

        @Override
        public void hideProgress() {
            ImagePickerDemoFragment.this.hideProgress();
        }

        @Override
        public void requestPermissions(int requestCode, @NonNull String[] permissions) {
            // Fragment.requestPermissions expects the permissions first and the code second, the
            // reverse of the callback's order.
            ImagePickerDemoFragment.this.requestPermissions(permissions, requestCode);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            ImagePickerDemoFragment.this.startActivityForResult(intent, requestCode);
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
            // count starts at 0 and is incremented first, so the first attachment is shown as
            // picture 1; an empty list shows only the heading.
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
