package com.taltevo.android.scan.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachment screen of a form: lists the files uploaded so far and uploads more from the phone
 * or, through the desktop, from a computer; leaving it hands the list back as "jsonString".
 */
public class FileUploadActivity extends FileUploadBaseActivity {

    private ArrayAdapter<String> mAdapter;
    private final List<String> mFileNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(mTitle);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mFileNames);
        listView.setAdapter(mAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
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
        updateUploadFiles();
    }

    private Button newButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public void uploadFailed() {
        ToastManager.show(this, "上传失败");
    }

    @Override
    public void updateUploadFiles() {
        mFileNames.clear();
        for (UploadFileInfo info : mUploadedFiles) {
            mFileNames.add(info.getFileName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
