/*
 * Shows one level of file-manager contents, the folders and files under a catalog and folder,
 * optionally filtered by a keyword. A host sets the ids and keyword through setParameters,
 * registers listeners, then calls load, which sends a list request whose outcome arrives through
 * the RestCallback methods. A successful response fills the adapter and is written to
 * FileManagerCacheUtil under that catalog and folder. On an error or a QUIT state, and only when
 * no keyword is set, the cached rows are read back and fed through the same parseResponse path.
 * The request-complete listener, when one is registered, receives an integer status on every path.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.filemanager.adapter.FileManagerListAdapter;
import com.taltevo.android.oa.filemanager.rest.ListFileContentsRequest;
import com.taltevo.android.oa.filemanager.utils.FileManagerCacheUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.ListFileContentCommand;
import com.taltevo.rest.filemanagement.ListFileContentResponse;
import com.taltevo.rest.filemanagement.ListFileContentsRestResponse;

import java.util.List;

public class FileManagerDirectoryFragment extends BaseFragment implements FileManagerListAdapter.OnFileManagerListItemClickListener,
        IFileManagerListFragment, RestCallback {
    private static final String TAG = FileManagerDirectoryFragment.class.getSimpleName();

    private RecyclerView mRvFileManagerList;
    private FileManagerListAdapter mFileManagerListAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnRequestCompeleteListener mOnRequestCompeleteListener;
    /**
     * Search keyword; null or empty means plain browsing, and only then is the cache consulted
     * after a failed or quit request.
     */
    private String mKeyword;
    /**
     * Catalog and folder ids, where 0 means not set; 0 is sent as null in the command, yet the
     * cache calls still receive the raw 0.
     */
    private long mCatalogId;
    private long mFolderId;
    /**
     * Posts cache results back after a 500 ms delay; it is also created on demand in the REST
     * callbacks in case onViewCreated has not run.
     */
    private Handler mHandler;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflater does not apply the layout root's LayoutParams.
        return inflater.inflate(R.layout.fragment_filemanager_directory, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvFileManagerList = (RecyclerView) findViewById(R.id.rv_filemanager_list);
        mRvFileManagerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field outlives view recreation, so lists already set on it are shown again
        // when the view is rebuilt.
        if (null == mFileManagerListAdapter) {
            mFileManagerListAdapter = new FileManagerListAdapter();
        }
        mRvFileManagerList.setAdapter(mFileManagerListAdapter);
        mFileManagerListAdapter.setOnFileManagerListItemClickListener(this);
        if (null == mHandler) {
            // A Handler built with no looper argument binds to the calling thread's looper, the
            // main thread here, so posted runnables can touch the adapter.
            mHandler = new Handler();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are dropped with the view so later callbacks skip them through their null
        // checks; the host must add them again after the view is recreated.
        mOnItemClickListener = null;
        mOnRequestCompeleteListener = null;
    }

    private void listFileContents() {
        ListFileContentCommand cmd = new ListFileContentCommand();
        // Example: with catalog_id 7 and no folder_id, the command carries catalogId 7 and
        // contentId null.
        cmd.setCatalogId(0 == mCatalogId ? null : mCatalogId);
        cmd.setContentId(0 == mFolderId ? null : mFolderId);
        cmd.setKeywords(mKeyword);
        ListFileContentsRequest request = new ListFileContentsRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void setParameters(Bundle parameters) {
        // Missing keys give 0 for the ids and null for the keyword; the new values take effect
        // only on the next load.
        mCatalogId = parameters.getLong("catalog_id", 0l);
        mFolderId = parameters.getLong("folder_id", 0l);
        mKeyword = parameters.getString("keyword");
    }

    @Override
    public void load() {
        listFileContents();
    }

    @Override
    public void reload() {
        // Redraws the adapter's current data only; no request is sent.
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener onRequestCompeleteListener) {
        mOnRequestCompeleteListener = onRequestCompeleteListener;
    }

    @Override
    public void clear() {
        // Empties all three adapter lists and redraws; the cache and the stored ids are left as
        // they are.
        mFileManagerListAdapter.setFileCatalogList(null);
        mFileManagerListAdapter.setFileDirectoryList(null);
        mFileManagerListAdapter.setFileFileList(null);
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFileManagerListItemClick(View v, int position, Object item) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(item);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes this fragment only receives responses from the list request it issued
        // in listFileContents.
        final ListFileContentResponse r = ((ListFileContentsRestResponse)response).getResponse();
        parseResponse(r);
        return true;
    }

    private void parseResponse(final ListFileContentResponse response) {
        if (null != response) {
            final List folders = response.getFolders();
            final List files = response.getFiles();
            // The cache rows for this catalog and folder are deleted before the new folders and
            // files are inserted; mCatalogId and mFolderId are read when the task runs, so a
            // setParameters call in between changes which rows are touched.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    FileManagerCacheUtil.deleteContent(mCatalogId, mFolderId);
                    FileManagerCacheUtil.insertContentList(folders);
                    FileManagerCacheUtil.insertContentList(files);
                    return null;
                }
            });
            // Covers a response that arrives before onViewCreated, so the lists are kept until the
            // view attaches the adapter.
            if (null == mFileManagerListAdapter) {
                mFileManagerListAdapter = new FileManagerListAdapter();
            }
            mFileManagerListAdapter.setFileDirectoryList(folders);
            mFileManagerListAdapter.setFileFileList(files);
            if (null != mOnRequestCompeleteListener) {
                // Status 1 when either list has an entry, 2 when both are null or empty; for
                // example 0 folders and 3 files gives 1.
                if ((null != files && files.size() > 0) || (null != folders && folders.size() > 0)) {
                    mOnRequestCompeleteListener.onRequestCompelete(1);
                } else {
                    mOnRequestCompeleteListener.onRequestCompelete(2);
                }
            }
        } else {
            // A null response also reports 2.
            if (null != mOnRequestCompeleteListener) {
                mOnRequestCompeleteListener.onRequestCompelete(2);
            }
        }
        if (null != mFileManagerListAdapter) {
            mFileManagerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onRestError(final RestRequestBase request, int errorCode, final String errorDescription) {
        // A Handler created here binds to the looper of the thread delivering this callback.
        if (null == mHandler) {
            mHandler = new Handler();
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // Cache fallback runs only for plain browsing; a keyword search skips the cache
                // and just reports 0 after the same delay.
                if (Utils.isNullString(mKeyword)) {
                    final List folderDTOs = FileManagerCacheUtil.queryFolderContentList(mCatalogId, mFolderId);
                    final List fileDTOs = FileManagerCacheUtil.queryFileContentList(mCatalogId, mFolderId);
                    // The cache is read inside the task, and the outcome is posted after 500 ms so
                    // the listener and adapter are touched on the handler's thread.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With cached rows the listener gets 1 and the rows go through
                            // parseResponse, which reports 1 again and writes the same rows back
                            // to the cache; with none the listener gets 0.
                            if ((null != folderDTOs && folderDTOs.size() > 0) || (null != fileDTOs && fileDTOs.size() > 0)) {
                                if (null != mOnRequestCompeleteListener) {
                                    mOnRequestCompeleteListener.onRequestCompelete(1);
                                }
                                ListFileContentResponse res = new ListFileContentResponse();
                                res.setFolders(folderDTOs);
                                res.setFiles(fileDTOs);
                                parseResponse(res);
                            } else {
                                if (null != mOnRequestCompeleteListener) {
                                    mOnRequestCompeleteListener.onRequestCompelete(0);
                                }
                            }
                        }
                    }, 500);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mOnRequestCompeleteListener) {
                                mOnRequestCompeleteListener.onRequestCompelete(0);
                            }
                        }
                    }, 500);
                }
                return null;
            }
        });
        return false;
    }

    @Override
    public void onRestStateChanged(final RestRequestBase request, final RestRequestBase.RestState state) {
        switch (state) {
            // QUIT follows the same cache fallback as onRestError but reports -1 instead of 0 when
            // nothing is cached or a keyword is set; other states are ignored.
            case QUIT:
                if (null == mHandler) {
                    mHandler = new Handler();
                }
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                    @Override
                    protected Object doInBackground(Object ref, Object... params) {
                        if (Utils.isNullString(mKeyword)) {
                            final List folderDTOs = FileManagerCacheUtil.queryFolderContentList(mCatalogId, mFolderId);
                            final List fileDTOs = FileManagerCacheUtil.queryFileContentList(mCatalogId, mFolderId);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if ((null != folderDTOs && folderDTOs.size() > 0) || (null != fileDTOs && fileDTOs.size() > 0)) {
                                        if (null != mOnRequestCompeleteListener) {
                                            mOnRequestCompeleteListener.onRequestCompelete(1);
                                        }
                                        ListFileContentResponse res = new ListFileContentResponse();
                                        res.setFolders(folderDTOs);
                                        res.setFiles(fileDTOs);
                                        parseResponse(res);
                                    } else {
                                        if (null != mOnRequestCompeleteListener) {
                                            mOnRequestCompeleteListener.onRequestCompelete(-1);
                                        }
                                    }
                                }
                            }, 500);
                        } else {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mOnRequestCompeleteListener) {
                                        mOnRequestCompeleteListener.onRequestCompelete(-1);
                                    }
                                }
                            }, 500);
                        }
                        return null;
                    }
                });
                break;
        }
    }
}
