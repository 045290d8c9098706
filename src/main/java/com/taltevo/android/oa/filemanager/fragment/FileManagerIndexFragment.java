/*
 * Shows the file catalogs available to the current organization and keeps a cached copy of them.
 * load sends a catalog-list request for the organization id that WorkbenchHelper returns, and the
 * RestCallback methods then handle the outcome. On success parseResponse fills the adapter,
 * replaces the cached catalogs through FileManagerCacheUtil, stores the response as JSON in
 * LocalPreferences and reports a status to the request-complete listener. On an error or a QUIT
 * state it reads the cached catalogs back and, if there are any, replays them through
 * parseResponse.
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
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.filemanager.adapter.FileManagerIndexAdapter;
import com.taltevo.android.oa.filemanager.rest.ListAvailableFileContentsRequest;
import com.taltevo.android.oa.filemanager.utils.FileManagerCacheUtil;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogResponse;
import com.taltevo.rest.filemanagement.ListFileCatalogsCommand;
import com.taltevo.rest.filemanagement.ListFileCatalogsRestResponse;

import java.util.List;

public class FileManagerIndexFragment extends BaseFragment implements FileManagerIndexAdapter.OnFileManagerIndexItemClickListener,
        IFileManagerListFragment, RestCallback {
    private static final String TAG = FileManagerIndexFragment.class.getSimpleName();
    private RecyclerView mRvFileManagerCatalogs;
    private FileManagerIndexAdapter mFileManagerIndexAdapter;
    /**
     * Typed to FileCatalogDTO while addOnItemClickListener takes the raw type, so that assignment
     * is unchecked.
     */
    private OnItemClickListener<FileCatalogDTO> mItemClickListener;
    private OnRequestCompeleteListener mOnRequstCompeleteListener;
    /**
     * Posts cache results back after 500 ms; it is also created on demand in the REST callbacks if
     * initData has not run.
     */
    private Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parseArgument();
        // With a null parent the inflater does not apply the layout root's LayoutParams.
        return inflater.inflate(R.layout.fragment_filemanager_idnex, null);
    }

    private void parseArgument(){
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        // The order matters: initListener needs the adapter that initViews creates.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are dropped with the view; their null checks then skip any later callback
        // until the host adds them again.
        mOnRequstCompeleteListener = null;
        mItemClickListener = null;
    }

    private void initViews() {
        mRvFileManagerCatalogs = (RecyclerView) findViewById(R.id.rv_filemanager_catalogs);
        mRvFileManagerCatalogs.setLayoutManager(new LinearLayoutManager(getContext()));
        if (null == mFileManagerIndexAdapter) {
            // The adapter field outlives view recreation, so catalogs already set on it are shown
            // again.
            mFileManagerIndexAdapter = new FileManagerIndexAdapter();
        }
        mRvFileManagerCatalogs.setAdapter(mFileManagerIndexAdapter);
    }

    private void initListener() {
        mFileManagerIndexAdapter.setOnFileManagerIndexItemClickListener(this);
    }

    private void initData() {
        if (null == mHandler) {
            mHandler = new Handler();
        }
    }

    private void listAvailableFileContents() {
        ListFileCatalogsCommand cmd = new ListFileCatalogsCommand();
        // The organization id is read at call time, so each load asks for whichever organization
        // is current.
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOwnerType("EhOrganizations");
        ListAvailableFileContentsRequest request = new ListAvailableFileContentsRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void setParameters(Bundle parameters) {

    }

    @Override
    public void load() {
        listAvailableFileContents();
    }

    @Override
    public void reload() {
        // Redraws the adapter's current data only; no request is sent.
        mFileManagerIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    @Override
    public void addOnRequestCompeleteListener(OnRequestCompeleteListener onRequestCompeleteListener) {
        mOnRequstCompeleteListener = onRequestCompeleteListener;
    }

    @Override
    public void clear() {
        // Empties the adapter and redraws; the cache and the saved preference entry are left as
        // they are.
        mFileManagerIndexAdapter.setDataList(null);
        mFileManagerIndexAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this fragment from the request before handling the response, as onRestError and
        // the QUIT branch also do.
        request.setRestCallback(null);
        // The cast assumes the response comes from the catalog request issued in
        // listAvailableFileContents.
        final ListFileCatalogResponse r = ((ListFileCatalogsRestResponse)response).getResponse();
        parseResponse(r);
        return true;
    }

    private void parseResponse(final ListFileCatalogResponse response) {
        if (null != response) {
            final List<FileCatalogDTO> catalogs = response.getCatalogs();
            if (null == mFileManagerIndexAdapter) {
                mFileManagerIndexAdapter = new FileManagerIndexAdapter();
            }
            mFileManagerIndexAdapter.setDataList(catalogs);
            mFileManagerIndexAdapter.notifyDataSetChanged();
            // After the adapter is updated, the task deletes all cached catalogs and then inserts
            // the new list.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    FileManagerCacheUtil.deleteCatalog();
                    FileManagerCacheUtil.insertCatalogList(catalogs);
                    return null;
                }
            });
        }
        if (null != mOnRequstCompeleteListener) {
            // Status 1 if the response holds at least one catalog; 2 if the response or its list
            // is null or empty.
            if (null != response && null != response.getCatalogs() && response.getCatalogs().size() > 0) {
                mOnRequstCompeleteListener.onRequestCompelete(1);
            } else {
                mOnRequstCompeleteListener.onRequestCompelete(2);
            }
        }
        // Saves the response as JSON under list_file_catalog_response, or an empty string when it
        // is null; replays from the cache also pass here and rewrite this entry.
        LocalPreferences.saveString(TaltevoApp.getContext(), "list_file_catalog_response", null != response ? GsonHelper.toJson(response) : "");
    }

    @Override
    public boolean onRestError(final RestRequestBase request, int errorCode, final String errorDescription) {
        request.setRestCallback(null);
        if (null == mHandler) {
            mHandler = new Handler();
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // Reads every cached catalog inside the task, then posts the outcome after 500 ms
                // to the handler's thread.
                final List<FileCatalogDTO> fileCatalogDTOs = FileManagerCacheUtil.queryCatalog();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With cached catalogs the listener gets 1, then parseResponse reports 1
                        // again and rewrites the cache and the preference entry; with none the
                        // listener gets 0.
                        if (null != fileCatalogDTOs && fileCatalogDTOs.size() > 0) {
                            if (null != mOnRequstCompeleteListener) {
                                mOnRequstCompeleteListener.onRequestCompelete(1);
                            }
                            ListFileCatalogResponse res = new ListFileCatalogResponse();
                            res.setCatalogs(fileCatalogDTOs);
                            parseResponse(res);
                        } else {
                            if (null != mOnRequstCompeleteListener) {
                                mOnRequstCompeleteListener.onRequestCompelete(0);
                            }
                        }
                    }
                }, 500);
                return null;
            }
        });
        return false;
    }

    @Override
    public void onRestStateChanged(final RestRequestBase request, final RestRequestBase.RestState state) {
        switch (state) {
            // QUIT mirrors onRestError but reports -1 when the cache is empty; other states are
            // ignored.
            case QUIT:
                request.setRestCallback(null);
                if (null == mHandler) {
                    mHandler = new Handler();
                }
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(toString()) {
                    @Override
                    protected Object doInBackground(Object ref, Object... params) {
                        final List<FileCatalogDTO> fileCatalogDTOs = FileManagerCacheUtil.queryCatalog();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != fileCatalogDTOs && fileCatalogDTOs.size() > 0) {
                                    if (null != mOnRequstCompeleteListener) {
                                        mOnRequstCompeleteListener.onRequestCompelete(1);
                                    }
                                    ListFileCatalogResponse res = new ListFileCatalogResponse();
                                    res.setCatalogs(fileCatalogDTOs);
                                    parseResponse(res);
                                } else {
                                    if (null != mOnRequstCompeleteListener) {
                                        mOnRequstCompeleteListener.onRequestCompelete(-1);
                                    }
                                }
                            }
                        }, 500);
                        return null;
                    }
                });
                break;
        }
    }

    @Override
    public void onFileManagerIndexItemClick(FileCatalogDTO fileCatalogDTO) {
        // The click is forwarded only while a listener is registered.
        if (null != mItemClickListener) {
            mItemClickListener.onItemClick(fileCatalogDTO);
        }
    }
}
