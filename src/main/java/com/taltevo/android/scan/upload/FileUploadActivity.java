package com.taltevo.android.scan.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.contentserver.UploadFileInfo;

/**
 * The attachment screen of a form: lists the files uploaded so far, uploads more from the phone or,
 * through the desktop, from a computer, and in edit mode removes the checked ones; leaving it hands
 * the list back as "jsonString".
 */
public class FileUploadActivity extends FileUploadBaseActivity {

    private UploadedFileCountView mCountView;
    private UploadFileInfoAdapter mAdapter;
    private Button mBtnDelete;
    private boolean mIsEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mTitle);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mCountView = new UploadedFileCountView(this);
        mCountView.setEditOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEdit(!mIsEdit);
            }
        });
        root.addView(mCountView);

        ListView listView = new ListView(this);
        mAdapter = new UploadFileInfoAdapter(this, mUploadedFiles, mSelectFiles);
        mAdapter.setOnCheckedChangeListener(new UploadFileInfoAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, UploadFileInfo data) {
                mSelectFiles.remove(data);
                if (isChecked) {
                    mSelectFiles.add(data);
                }
            }
        });
        listView.setAdapter(mAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        mBtnDelete = newButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadedFiles.removeAll(mSelectFiles);
                setEdit(false);
            }
        });
        root.addView(mBtnDelete);
        if (mSupportType != UploadSupportType.PC_TYPE) {
            root.addView(newButton("从手机上传", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneUpload();
                }
            }));
        }
        if (mSupportType != UploadSupportType.PHONE_TYPE) {
            root.addView(newButton("从电脑上传", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pcUpload();
                }
            }));
        }
        setContentView(root);
        setEdit(false);
    }

    private Button newButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void setEdit(boolean isEdit) {
        mIsEdit = isEdit;
        mSelectFiles.clear();
        mAdapter.setEdit(isEdit);
        mCountView.setIsEdit(isEdit);
        mBtnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        updateUploadFiles();
    }

    @Override
    public void uploadFailed() {
        ToastManager.show(this, "上传失败");
    }

    @Override
    public void updateUploadFiles() {
        mCountView.setUploadedFileCountText("已上传" + mUploadedFiles.size() + "个附件");
        mCountView.setShowEdit(!mUploadedFiles.isEmpty());
        mAdapter.notifyDataSetChanged();
    }
}
