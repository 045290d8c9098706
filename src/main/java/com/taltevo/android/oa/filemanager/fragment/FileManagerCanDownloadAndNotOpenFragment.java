/*
 * Shows a file's name and size from the fragment arguments and, on a click of the download text,
 * saves it into the app's download folder. The work runs as a DownloadJob on the file manager's
 * shared thread pool with this fragment as its listener, whose start, progress, finish and error
 * callbacks update the progress bar and the button text.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.filemanager.DownloadJob;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;
import com.taltevo.android.manager.ToastManager;

import java.io.File;

/**
 * 能下载，不能预览：显示文件名与大小，点下载保存到下载目录
 */
public class FileManagerCanDownloadAndNotOpenFragment extends BaseFragment implements DownLoadThread.FileDownloadListener {

    private TextView mTvDownload;
    private ProgressBar mPbProgress;
    private File mTarget;
    private String mFileUrl;
    /**
     * Set from the click until finish or error, so clicks meanwhile submit nothing.
     */
    private boolean mDownloading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_can_download_and_not_open, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String name = arguments == null ? null : arguments.getString("file_name");
        // Without arguments the name and url are null and the size 0.
        long size = arguments == null ? 0 : arguments.getLong("file_size");
        mFileUrl = arguments == null ? null : arguments.getString("file_url");
        // getExternalFilesDir returns null when shared storage is unavailable, so internal files
        // storage is used.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getName keeps only the last path segment, so a name a/b/report.pdf saves as report.pdf
        // in that folder; with no name the file is called file.
        mTarget = new File(dir != null ? dir : getContext().getFilesDir(), name == null ? "file" : new File(name).getName());

        ((TextView) findViewById(R.id.tv_filemanager_name)).setText(name);
        ((TextView) findViewById(R.id.tv_filemanager_size)).setText(FileManagerUtil.formatSize(size));
        mPbProgress = (ProgressBar) findViewById(R.id.pb_filemanager_progress);
        mTvDownload = (TextView) findViewById(R.id.tv_filemanager_download);
        mTvDownload.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!mDownloading) {
                    mDownloading = true;
                    // The Handler is built here on the main thread's looper and handed to the job
                    // with the url, the target path and this listener.
                    FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new DownloadJob(new Handler(), mFileUrl, mTarget.getAbsolutePath(), FileManagerCanDownloadAndNotOpenFragment.this));
                }
            }
        });
    }

    @Override
    public void onDownloadStart() {
        mPbProgress.setVisibility(View.VISIBLE);
        mTvDownload.setText("正在下载");
    }

    @Override
    public void onDownloadFinish() {
        // Clearing the flag allows another download to the same target path.
        mDownloading = false;
        mPbProgress.setVisibility(View.GONE);
        mTvDownload.setText("已下载");
        ToastManager.show(getContext(), "已保存到" + mTarget.getAbsolutePath());
    }

    @Override
    public void onDownloadError() {
        mDownloading = false;
        mPbProgress.setVisibility(View.GONE);
        mTvDownload.setText("重新下载");
    }

    @Override
    public void onDownloadSize(int progress, int max) {
        mPbProgress.setMax(max);
        mPbProgress.setProgress(progress);
    }
}
