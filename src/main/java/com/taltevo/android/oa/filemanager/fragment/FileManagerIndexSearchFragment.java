/*
 * Runs a keyword search over a set of file catalogs for the current organization and shows the
 * matched catalogs, folders and files in one list. The host first calls setParameters to store the
 * keyword and the catalog ids, then load to send the request. The REST callbacks fill the adapter
 * and report a status code to the host: 1 for results, 2 for an empty result, 0 for an error and
 * -1 when the request quits. Item clicks are passed straight on to the host's listener.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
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
import com.taltevo.android.oa.filemanager.adapter.FileManagerListAdapter;
import com.taltevo.android.oa.filemanager.rest.SearchFilesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogResponse;
import com.taltevo.rest.filemanagement.SearchFileCommand;
import com.taltevo.rest.filemanagement.SearchFileResponse;
import com.taltevo.rest.filemanagement.SearchFilesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理索引搜索
 */
public class FileManagerIndexSearchFragment extends BaseFragment implements
        FileManagerListAdapter.OnFileManagerListItemClickListener , IFileManagerListFragment, RestCallback{
    private static final String TAG = FileManagerIndexSearchFragment.class.getSimpleName();

    private RecyclerView mRvFileManagerList;
    private FileManagerListAdapter mFileManagerListAdapter;
    private String mKeyword;
    /**
     * Rebuilt on each setParameters call; it stays empty when the JSON is missing or has no
     * catalogs, and is sent to the search as it is.
     */
    private List<Long> mCatalogIdList = new ArrayList<>();
    /**
     * Both host listeners are optional and are cleared in onDestroyView, so no callbacks reach the
     * host once the view is gone.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnRequestCompeleteListener mOnRequestCompeleteListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_filemanager_index_search, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvFileManagerList = (RecyclerView) findViewById(R.id.rv_filemanager_list);
        mRvFileManagerList.setLayoutManager(new LinearLayoutManager(getContext()));
        mFileManagerListAdapter = new FileManagerListAdapter();
        mRvFileManagerList.setAdapter(mFileManagerListAdapter);
        mFileManagerListAdapter.setOnFileManagerListItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows when the fragment returns to the foreground; the guard covers
        // the adapter not yet being built.
        if (mFileManagerListAdapter != null) {
            mFileManagerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOnItemClickListener = null;
        mOnRequestCompeleteListener = null;
    }

    @Override
    public void setParameters(Bundle arguments) {
        // Reads the keys "keyword" and "list_file_catalog_response", the second being a
        // ListFileCatalogResponse serialized as JSON.
        mKeyword = arguments.getString("keyword");
        String json = arguments.getString("list_file_catalog_response");
        ListFileCatalogResponse response = GsonHelper.fromJson(json, ListFileCatalogResponse.class);
        // Cleared before refilling so that calling this again does not keep ids from earlier
        // arguments.
        mCatalogIdList.clear();
        if (response != null) {
            List<FileCatalogDTO> catalogs = response.getCatalogs();
            if (catalogs != null) {
                for (FileCatalogDTO catalog : catalogs) {
                    mCatalogIdList.add(catalog.getId());
                }
            }
        }
    }

    @Override
    public void load() {
        searchFiles();
    }

    @Override
    public void reload() {
        // Does not query again; it only redraws whatever the adapter already holds.
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    private void searchFiles() {
        SearchFileCommand command = new SearchFileCommand();
        command.setKeywords(mKeyword);
        command.setCatalogIds(mCatalogIdList);
        // The search is always scoped to the organization owner type, with the org id taken from
        // WorkbenchHelper.
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(WorkbenchHelper.getOrgId());
        SearchFilesRequest request = new SearchFilesRequest(TaltevoApp.getContext(), command);
        // This fragment receives the result, error and state callbacks below.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void addOnItemClickListener(IFileManagerListFragment.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void addOnRequestCompeleteListener(IFileManagerListFragment.OnRequestCompeleteListener onRequestCompeleteListener) {
        mOnRequestCompeleteListener = onRequestCompeleteListener;
    }

    @Override
    public void clear() {
        // Clearing and reloading use the adapter, so they need onViewCreated to have run first.
        mFileManagerListAdapter.setFileCatalogList(null);
        mFileManagerListAdapter.setFileDirectoryList(null);
        mFileManagerListAdapter.setFileFileList(null);
        mFileManagerListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on SearchFilesRequest answering with a SearchFilesRestResponse.
        SearchFilesRestResponse restResponse = (SearchFilesRestResponse) response;
        SearchFileResponse searchFileResponse = restResponse.getResponse();
        if (searchFileResponse != null) {
            List<FileCatalogDTO> catalogs = searchFileResponse.getCatalogs();
            List<FileContentDTO> directorys = searchFileResponse.getFolders();
            List<FileContentDTO> files = searchFileResponse.getFiles();
            // All three lists are replaced, including with null, so results from an earlier search
            // never remain alongside new ones.
            mFileManagerListAdapter.setFileCatalogList(catalogs);
            mFileManagerListAdapter.setFileDirectoryList(directorys);
            mFileManagerListAdapter.setFileFileList(files);
            if (mOnRequestCompeleteListener != null) {
                // Any non-empty list counts as a hit. For example, no catalogs, null folders and
                // three files give 1, while all three empty or null give 2.
                if ((catalogs != null && catalogs.size() > 0) || (directorys != null && directorys.size() > 0) || (files != null && files.size() > 0)) {
                    mOnRequestCompeleteListener.onRequestCompelete(1);
                } else {
                    mOnRequestCompeleteListener.onRequestCompelete(2);
                }
            }
        } else {
            if (mOnRequestCompeleteListener != null) {
                mOnRequestCompeleteListener.onRequestCompelete(2);
            }
        }
        // Runs on both paths, so an absent response also redraws the list with whatever the
        // adapter holds.
        mFileManagerListAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (mOnRequestCompeleteListener != null) {
            mOnRequestCompeleteListener.onRequestCompelete(0);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only QUIT is handled, reported as -1; every other state is ignored.
        switch (restState) {
            case QUIT:
                if (mOnRequestCompeleteListener != null) {
                    mOnRequestCompeleteListener.onRequestCompelete(-1);
                }
                break;
        }
    }

    @Override
    public void onFileManagerListItemClick(View view, int position, Object item) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(item);
        }
    }
}
