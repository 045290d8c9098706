/*
 * Shows a read-only list of attachments handed in as JSON, and lets the user open one or send them
 * all to a PC download flow. actionActivity wraps the list in CheckAttachmentInfo, serializes it
 * into the arguments and launches the fragment through FragmentLaunch. onViewCreated restores
 * mFiles with parseArg and then builds the list in initView, so mFiles is filled before any click
 * can read it. Tapping a row opens AttachmentInfoActivity with an icon chosen from the file name.
 * The download button turns every attachment into an UploadFileInfo inside a BusinessUploadInfo
 * and passes its JSON to PcDownloadStepActivity.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.vendor.modual.attachment.AttachmentInfoActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.FileListAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 查看附件的页面
 */
public class CheckAttachmentFragment extends BaseFragment{

    /**
     * Argument key shared by actionActivity, which writes the JSON, and parseArg, which reads it.
     */
    private static final String KEY_FILES_JSON = "key_files_json";
    /**
     * Stays null until parseArg runs in onViewCreated; the list adapter, the row clicks and the
     * download step all read it.
     */
    private List<AttachmentDTO> mFiles;

    public CheckAttachmentFragment(){
    }

    /**
     * A null or empty list launches nothing. The list is wrapped in a class with a typed field so
     * that Gson can restore AttachmentDTO elements when parseArg reads it back with
     * CheckAttachmentInfo.class.
     */
    public static void actionActivity(Context context, List<AttachmentDTO> files){
        if (CollectionUtils.isNotEmpty(files)){
            CheckAttachmentInfo info = new CheckAttachmentInfo();
            info.setFiles(files);
            String json = GsonHelper.toJson(info);

            Bundle args = new Bundle();
            args.putString(KEY_FILES_JSON, json);
            FragmentLaunch.launch(context, CheckAttachmentFragment.class.getName(), args);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_check_attachment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initView, which hands mFiles to the adapter.
        parseArg();

        initView();
    }

    private void parseArg() {
        Log.d("aaa", getArguments().getString(KEY_FILES_JSON));
        // Assumes the fragment was started with KEY_FILES_JSON in its arguments, as actionActivity
        // does.
        mFiles = GsonHelper.fromJson(getArguments().getString(KEY_FILES_JSON), CheckAttachmentInfo.class).getFiles();
    }

    private void initView(){
        setTitle("查看附件");

        ListView lv = (ListView) findViewById(R.id.attachment_list);
        lv.setAdapter(new FileListAdapter(getActivity(), mFiles, false));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the item through the adapter at the tapped position, so it matches the row
                // the user sees.
                AttachmentDTO dto = (AttachmentDTO) adapterView.getItemAtPosition(i);
                int id = FileUtils.getFileImageResourceId(dto.getName());
                AttachmentInfoActivity.actionActivity(getActivity(), dto, id);
            }
        });

        findViewById(R.id.download_tv).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                gotoPCFilesDownload();
            }
        });
    }

    private void gotoPCFilesDownload() {
        // Does nothing when there are no files.
        if(mFiles != null && mFiles.size() > 0){
            List<UploadFileInfo> infoList = new ArrayList<>();
            BusinessUploadInfo uploadInfo = new BusinessUploadInfo();
            uploadInfo.setTitle("文件下载");
            // A flag value of 1 marks the download session as read-only.
            uploadInfo.setReadOnly((byte) 1);

            for (AttachmentDTO dto : mFiles) {
                UploadFileInfo info = new UploadFileInfo();
                info.setFileName(dto.getName());
                // An attachment with no size is sent with a size of 100 instead.
                if(dto.getFileSize() != null) {
                    info.setSize(dto.getFileSize().longValue());
                } else {
                    info.setSize(100L);
                }
                info.setUri(dto.getContentUri());
                info.setUrl(dto.getContentUrl());
                infoList.add(info);
            }

            uploadInfo.setInfos(infoList);

            PcDownloadStepActivity.actionActivity(getActivity(), GsonHelper.toJson(uploadInfo));
        }
    }

    /**
     * Serialization wrapper used only for the round trip through the arguments bundle.
     */
    private static class CheckAttachmentInfo{
        private List<AttachmentDTO> files;

        public List<AttachmentDTO> getFiles() {
            return files;
        }

        public void setFiles(List<AttachmentDTO> files) {
            this.files = files;
        }
    }

}
