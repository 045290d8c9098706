/*
 * Hosts the file manager's list screens in one container, starting from the index list and
 * swapping in a directory list or search results as the user goes deeper. Each list is wired
 * through show, which sets its parameters, registers this activity for item clicks and load
 * results, commits the replacement and then calls load; the list reports back through
 * onRequestCompelete, which drives the shared UiProgress overlay. Folders and catalogs open
 * another list, while plain files open in a separate viewer with a download permission flag. Back
 * pops one level and registers again on the restored list.
 */
package com.taltevo.android.oa.filemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.fragment.FileManagerDirectoryFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerIndexSearchFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.fragment.IFileManagerListFragment;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.FileContentType;

/**
 * 文件管理：目录列表，逐级进入文件夹，点文件预览；可按关键字搜索
 */
public class FileManagerMainActivity extends BaseFragmentActivity implements UiProgress.Callback,
        IFileManagerListFragment.OnItemClickListener<Object>, IFileManagerListFragment.OnRequestCompeleteListener {

    private UiProgress mProgress;
    /**
     * List currently shown; retries and load results act on it, so it is reassigned whenever the
     * shown list changes.
     */
    private IFileManagerListFragment mCurrent;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FileManagerMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager_main);
        String displayName = getIntent().getStringExtra("displayName");
        // A missing or empty displayName extra falls back to the default title.
        setTitle(TextUtils.isEmpty(displayName) ? "文件管理" : displayName);
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.fl_filemanager_container), findViewById(R.id.fl_filemanager_content));
        SearchView searchView = (SearchView) findViewById(R.id.sv_filemanager_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored yet reported as handled, so the SearchView takes
                // no default action.
                if (!TextUtils.isEmpty(query)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", query);
                    // Passes the catalog response cached in local preferences under the same key,
                    // or an empty string when none is stored.
                    bundle.putString("list_file_catalog_response", LocalPreferences.getString(TaltevoApp.getContext(), "list_file_catalog_response", ""));
                    show(new FileManagerIndexSearchFragment(), bundle, true);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // The root list gets no back stack entry, so back from it leaves the activity.
        show(new FileManagerIndexFragment(), new Bundle(), false);
    }

    /**
     * 换上一页列表，参数设好后载入；addToBackStack时返回键回到上一页
     */
    private void show(Fragment fragment, Bundle parameters, boolean addToBackStack) {
        mCurrent = (IFileManagerListFragment) fragment;
        // Parameters and listeners are set before the commit so they are in place when load runs.
        mCurrent.setParameters(parameters);
        mCurrent.addOnItemClickListener(this);
        mCurrent.addOnRequestCompeleteListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filemanager_content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        mProgress.loading();
        // Runs the commit now so the fragment is attached before load is called on the next line.
        getSupportFragmentManager().executePendingTransactions();
        mCurrent.load();
    }

    @Override
    public void onBackPressed() {
        // Pops one pushed list per press; with none left the activity handles back normally.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Immediate pop so findFragmentById already returns the restored list.
            getSupportFragmentManager().popBackStackImmediate();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_filemanager_content);
            if (fragment instanceof IFileManagerListFragment) {
                mCurrent = (IFileManagerListFragment) fragment;
                mCurrent.addOnItemClickListener(this);
                mCurrent.addOnRequestCompeleteListener(this);
                mCurrent.reload();
                // The overlay is cleared right after reload is called instead of waiting for
                // onRequestCompelete.
                mProgress.loadingSuccess();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(Object item) {
        Bundle bundle = new Bundle();
        if (item instanceof FileCatalogDTO) {
            bundle.putLong("catalog_id", ((FileCatalogDTO) item).getId());
            show(new FileManagerDirectoryFragment(), bundle, true);
        } else if (item instanceof FileContentDTO) {
            FileContentDTO dto = (FileContentDTO) item;
            // Content types are compared as strings, so the folder check works whatever numeric
            // types getCode and getContentType return.
            if (String.valueOf(FileContentType.FOLDER.getCode()).equals(String.valueOf(dto.getContentType()))) {
                bundle.putLong("catalog_id", dto.getCatalogId());
                bundle.putLong("folder_id", dto.getId());
                show(new FileManagerDirectoryFragment(), bundle, true);
            } else {
                Bundle args = FileManagerUtil.getFileBundle(dto);
                // The viewer gets the file's bundle plus the havePermission result for the file's
                // catalog, under key download_permision.
                args.putBoolean("download_permision", FileManagerUtil.havePermission(this, dto.getCatalogId()));
                // Files open in a separate screen, leaving this container, mCurrent and the back
                // stack as they are.
                FragmentLaunch.launch(this, FileManagerViewerFragment.class.getName(), args);
            }
        }
    }

    @Override
    public void onRequestCompelete(int status) {
        // SUCCESS clears the overlay, SUCCESS_BUT_EMPTY shows the empty page, QUIT the no-network
        // page, and any other status an error page with retry.
        switch (status) {
            case SUCCESS:
                mProgress.loadingSuccess();
                break;
            case SUCCESS_BUT_EMPTY:
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无文件", null);
                break;
            case QUIT:
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), getString(R.string.retry));
                break;
            default:
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "加载失败", getString(R.string.retry));
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        reloadCurrent();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reloadCurrent();
    }

    private void reloadCurrent() {
        // Uses load, the same call a list gets when first shown, not reload.
        mProgress.loading();
        mCurrent.load();
    }
}
