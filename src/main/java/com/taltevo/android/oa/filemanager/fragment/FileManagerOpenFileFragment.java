/*
 * Shows a loading screen with a spinning icon while a cached file, found by a key taken from its
 * URI, is decrypted on a background pool into a plain file named after the file's base name. When
 * the job ends, the result goes back to the main thread through a Handler and, after a one-second
 * delay, a preview fragment for the decrypted path is added into the preview frame. The volatile
 * mViewDestroyed flag is shared by the worker and the main thread so that neither keeps working on
 * a dead view. The decrypted copy is deleted when the view is destroyed. parseArgument must run
 * before initData, because both paths are built from the arguments.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerOpenListener;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;

/**
 * 解密缓存文件并打开预览
 */

public class FileManagerOpenFileFragment extends BaseFragment implements FutureListener<String> , ThreadPool.Job<String>, FileManagerOpenListener {
    /**
     * Filled by parseArgument; the whole argument bundle is also copied onto the child preview
     * fragment.
     */
    private boolean mDownloadPermission;
    private long mFileId;
    private long mCatalogId;
    private String mFileName;
    private String mFileIconUrl;
    private String mFileUrl;
    private String mFileUri;
    private long mFileSize;
    private long mFileCreateTime;
    /**
     * Created on the main thread in initData, so the runnables posted to it run on the main
     * thread. It must exist before the job is submitted.
     */
    private Handler mHandler;
    /**
     * Written on the main thread and read by the pool thread in run, hence volatile.
     */
    private volatile boolean mViewDestroyed;
    private String mCachePath;
    /**
     * Holds the decrypted plain copy, which onDestroyView deletes.
     */
    private String mFilePath;
    private LinearLayout mLlFileManagerLoading;
    private FrameLayout mFlFileManagerPreview;
    private ProgressBar mPbFileManagerProgress;
    private TextView mTvFileManagerHint;
    private NetworkImageView mIvFileManagerIcon;
    private ImageView mIvFileManagerLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's top-level layout_ attributes are not resolved against the
        // container.
        View view =  inflater.inflate(R.layout.fragment_filemanager_open_file, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset because the same fragment instance can get a new view after an earlier
        // onDestroyView.
        mViewDestroyed = false;
        parseArgument();
        initViews();
        initListener();
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
        // Drops the pending delayed runnable so that no preview is added to a view that is gone.
        mHandler.removeCallbacksAndMessages(null);
        File file = new File(mFilePath);
        if(file.exists()){
            file.delete();
        }
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match the ones the caller put into the bundle.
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
        mLlFileManagerLoading = (LinearLayout) findViewById(R.id.linear_filemanger_loading);
        mIvFileManagerIcon = (NetworkImageView) findViewById(R.id.iv_filemanager_icon);
        mIvFileManagerLoading = (ImageView) findViewById(R.id.iv_filemanager_loading);
        mTvFileManagerHint = (TextView) findViewById(R.id.tv_filemanger_hint);
        mPbFileManagerProgress = (ProgressBar) findViewById(R.id.pb_filemanager_progress);
        mFlFileManagerPreview = (FrameLayout) findViewById(R.id.frame_filemanager_preview);

        // The linear interpolator makes the spinner turn at a constant speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mIvFileManagerLoading.startAnimation(operatingAnim);
    }

    private void initListener() {
    }

    private void initData() {
        mHandler = new Handler();
        RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.filemanagement_preview_default, mFileIconUrl);
        mCachePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH + "/" + FileManagerUtil.getKeyByUri(mFileUri);
        // The name is reduced to its base name, so "docs/a.pdf" is written as CACHE_PATH/a.pdf.
        mFilePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH+"/"+baseNameOf(mFileName);
        // This fragment is both the job and its completion listener.
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(this ,this);
    }

    /**
     * Keeps only the last path element, so "../x/report.doc" becomes "report.doc". Empty, "." or
     * ".." (as in "a/..") becomes "_". A null name returns null.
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
    public void onFutureDone(Future<String> future) {
        // The fixed 1000 ms delay keeps the loading screen visible for one more second after the
        // job ends.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = future.get();
                // A null path means decryption failed or the view was destroyed; the loading
                // screen then stays as it is.
                if(!Utils.isNullString(path) && !mViewDestroyed) {
                    // If this returns null, no child is added and the preview frame stays hidden.
                    BaseFragment childFragment = FileManagerUtil.newInstanceOpenFragment(path, FileManagerOpenFileFragment.this);
                    FragmentManager fm = getFragmentManager();
                    if (childFragment != null && fm != null) {
                        Bundle arguments = childFragment.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        // Where keys are the same, this fragment's arguments overwrite the child's
                        // own.
                        arguments.putAll(getArguments());
                        childFragment.setArguments(arguments);
                        // commitAllowingStateLoss lets the add go through even if the state was
                        // saved during the delay.
                        fm.beginTransaction().add(R.id.frame_filemanager_preview, childFragment).show(childFragment).commitAllowingStateLoss();
                        mFlFileManagerPreview.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public String run(ThreadPool.JobContext jc) {
        String filePath = mFilePath;
        boolean decrypt = XorCryptUtli.decrypt(new File(mCachePath), new File(filePath));
        // A copy finished after the view was destroyed is deleted here, because onDestroyView may
        // already have run before the file existed.
        if (mViewDestroyed) {
            new File(filePath).delete();
            return null;
        }
        return decrypt ? filePath : null;
    }

    @Override
    public void success() {
    }

    @Override
    public void failure() {
    }

    @Override
    public void unsupport() {
    }
}
