/*
 * Shows a file's icon and load progress, then hands the same arguments to a
 * FileManagerOpenFileFragment once a local copy exists. initData builds a cache path from the file
 * URI; if that file exists it opens at once, otherwise it submits a DownloadJob to the shared pool
 * with this fragment as listener. Progress callbacks update the bar and percentage text. When the
 * download finishes, a second pool job passes the downloaded file to XorCryptUtli.encrypt with the
 * cache path, deletes the download, and posts openFile back through mHandler.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.filemanager.DownloadJob;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;

/**
 * 不能下载，能预览
 */

public class FileManagerNotDownloadAndCanOpenFragment extends BaseFragment implements Progress.Callback, DownLoadThread.FileDownloadListener {
    private boolean mDownloadPermission;
    private long mFileId;
    private long mCatalogId;
    private String mFileName;
    private String mFileIconUrl;
    private String mFileUrl;
    private String mFileUri;
    private long mFileSize;
    private long mFileCreateTime;
    private Progress mProgress;
    /**
     * Path checked on entry and passed to XorCryptUtli.encrypt after a download; its presence is
     * what lets a later visit skip downloading.
     */
    private String mCachePath;
    /**
     * Temporary download target, deleted once the encrypt job has run.
     */
    private String mFilePath;
    /**
     * Created in initData on the thread that runs view setup, so runnables posted to it can touch
     * views.
     */
    private Handler mHandler;
    private FrameLayout mFlFileManagerPreview;
    private FrameLayout mFlFileManagerContainer;
    private FrameLayout mFllFileManagerContent;
    private LinearLayout mLlFileManagerPreview;
    private NetworkImageView mIvFileManagerIcon;
    private TextView mTvFileManagerHint;
    private ProgressBar mPbFileManagerProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filemanager_not_download_and_can_open, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData reads the parsed fields and the views found by initViews.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Key spelling is kept as is, since it must match whatever the caller put in the
            // bundle.
            mDownloadPermission = arguments.getBoolean("download_permision");
            mFileId = arguments.getLong("file_id");
            mCatalogId = arguments.getLong("catalog_id");
            mFileName = arguments.getString("file_name");
            mFileIconUrl = arguments.getString("file_icon_url");
            mFileUrl = arguments.getString("file_url");
            mFileUri = arguments.getString("file_uri");
            mFileSize = arguments.getLong("file_size");
            mFileCreateTime = arguments.getLong("file_create_time");
        }
    }

    private void initViews() {
        mFlFileManagerContainer = (FrameLayout) findViewById(R.id.frame_filemanager_container);
        mFllFileManagerContent = (FrameLayout) findViewById(R.id.frame_filemanager_content);
        mLlFileManagerPreview = (LinearLayout) findViewById(R.id.linear_filemanager_preview);
        mIvFileManagerIcon = (NetworkImageView) findViewById(R.id.iv_filemanager_icon);
        mTvFileManagerHint = (TextView) findViewById(R.id.tv_filemanager_hint);
        mPbFileManagerProgress = (ProgressBar) findViewById(R.id.pb_filemanager_progress);
        mFlFileManagerPreview = (FrameLayout) findViewById(R.id.frame_filemanager_to_open);
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlFileManagerContainer, mFllFileManagerContent);
        // Marks loading done right away so the content layout with its own progress bar stays
        // visible instead of a loading page.
        mProgress.loadingSuccess();
    }

    private void initListener() {
    }

    private void initData() {
        RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.filemanagement_preview_default, mFileIconUrl);
        mTvFileManagerHint.setText("正在加载 1%");
        mPbFileManagerProgress.setMax(100);
        mPbFileManagerProgress.setProgress(1);
        mHandler = new Handler();
        // The cache file name comes from the URI key, not the display name.
        mCachePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH + "/" + FileManagerUtil.getKeyByUri(mFileUri);
        // Only the base name is used, so a name containing directories cannot point outside the
        // cache directory.
        mFilePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH+"/"+baseNameOf(mFileName);
        File cached = new File(mCachePath);
        if(cached.exists()){
            openFile();
        } else {
            downloads();
        }
    }

    private void downloads() {
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new DownloadJob(mHandler, mFileUrl, mFilePath, this));
    }

    /**
     * Returns the last path segment: "a/../b.pdf" gives "b.pdf", while "", "." or ".." give "_". A
     * null name returns null, which string concatenation turns into the text "null".
     */
    private static String baseNameOf(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
            return "_";
        }
        return base;
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // The error page's retry action resubmits the same download.
        downloads();
    }

    @Override
    public void todoAfterNetworkBlocked() {
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadFinish() {
        mProgress.loadingSuccess();
        // Encryption and deletion run off the calling thread; the job returns the cache path.
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new ThreadPool.Job<String>() {
            @Override
            public String run(ThreadPool.JobContext jc) {
                File file = new File(mFilePath);
                XorCryptUtli.encrypt(file, new File(mCachePath));
                // The delete result is ignored.
                file.delete();
                return mCachePath;
            }
        }, new FutureListener<String>() {
            @Override
            public void onFutureDone(Future<String> future) {
                // Posting through mHandler moves openFile back onto the handler's thread before
                // views change.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        openFile();
                    }
                });
            }
        });
    }

    private void openFile() {
        // Nothing is added when isFinishing reports true, so a late download does not act on a
        // closing screen.
        if(!isFinishing()) {
            FileManagerOpenFileFragment fragment = new FileManagerOpenFileFragment();
            // The child receives the same bundle this fragment was given, including the file URI
            // and name.
            fragment.setArguments(getArguments());
            mLlFileManagerPreview.setVisibility(View.GONE);
            mFlFileManagerPreview.setVisibility(View.VISIBLE);
            // Allowing state loss keeps the commit from throwing if the download completes after
            // state has been saved.
            getFragmentManager().beginTransaction().add(R.id.frame_filemanager_to_open, fragment).show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDownloadError() {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "加载失败", "重新加载");
    }

    @Override
    public void onDownloadSize(int progress, int max) {
        mPbFileManagerProgress.setMax(max);
        mPbFileManagerProgress.setProgress(progress);
        // Integer math: progress 50 of max 200 gives 50*100/200 = 25, shown as "正在加载 25%".
        mTvFileManagerHint.setText("正在加载 " + String.format("%d", (progress*100/max)) + "%");
    }
}
