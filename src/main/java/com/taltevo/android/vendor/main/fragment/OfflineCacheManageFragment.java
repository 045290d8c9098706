/*
 * Lists offline cache entries, one for each file in the app's web file directory, and pairs each
 * entry with version metadata stored in local preferences under that file's name. Entries can be
 * deleted one at a time through a long-press dialog, or several at once in an edit mode.
 * mOfflineCaches is handed to the adapter at construction, so the fragment edits it in place and
 * then notifies the adapter. A data observer on the adapter switches the Progress overlay between
 * empty and content views and leaves edit mode when the list empties. The options menu offers an
 * edit/cancel toggle only while entries exist.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.vendor.main.adapter.OfflineCacheAdapter;
import com.taltevo.android.vendor.main.model.OfflineCache;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.version.VersionDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class OfflineCacheManageFragment extends BaseFragment implements Progress.Callback{

    private NestedRecyclerView mNestedRecyclerView;
    private OfflineCacheAdapter mAdapter;
    /**
     * The adapter receives this list in initViews, so it must be cleared and refilled in place
     * rather than replaced.
     */
    private List<OfflineCache> mOfflineCaches = new ArrayList<>();

    private FrameLayout mLayoutRoot;
    private Progress mProgress;
    private TextView mTvDelete;
    private CheckBox mCbCheckAll;
    private View mDivider;
    private View mBottomBarBg;
    /**
     * Flipped together with the adapter's edit mode from the menu, and forced false by the data
     * observer once the list becomes empty.
     */
    private boolean mEditing = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is not attached here; container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_offline_cache_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        loadOfflineCaches();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on each invalidateOptionsMenu call, so with zero entries it ends up
        // empty and the edit item disappears.
        menu.clear();
        if (mOfflineCaches != null && mOfflineCaches.size() > 0) {
            getActivity().getMenuInflater().inflate(R.menu.menu_edit, menu);

            MenuItem menuItem = menu.findItem(R.id.menu_edit);
            menuItem.setTitle(mEditing ? R.string.cancel : R.string.menu_edit);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_edit:
                // Flips the flag, retitles the item, switches the adapter's mode and then shows or
                // hides the bottom bar, all in that order.
                mEditing = !mEditing;
                item.setTitle(mEditing ? R.string.cancel : R.string.menu_edit);
                mAdapter.toogleEditMode();
                updateUI();
                break;
            default:
                ret = super.onOptionsItemMildSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Shared by the check-all box and the delete text; the view id picks the action.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    deleteOfflineCaches();
                    break;
                case R.id.cb_checkall:
                    // By the time the click arrives the box has already toggled, so isChecked
                    // gives the new state.
                    if (mCbCheckAll.isChecked()) {
                        mAdapter.checkAll();
                        configDeleteButtonEnable(true);
                    } else {
                        mAdapter.uncheckAll();
                        configDeleteButtonEnable(false);
                    }
                    break;
            }
        }
    };

    private void initViews() {
        setTitle(R.string.others_offline_cache_management);

        mLayoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        mNestedRecyclerView = (NestedRecyclerView)findViewById(R.id.recycler_view);
        mNestedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNestedRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.layer_list_divider_with_margin_xl), false));
        mAdapter = new OfflineCacheAdapter(getContext(), mOfflineCaches);
        mNestedRecyclerView.setAdapter(mAdapter);

        mProgress = new Progress(getContext(), this);
        // The overlay covers the list inside the root layout and shows loading until
        // loadOfflineCaches reports a result.
        mProgress.attach(mLayoutRoot, mNestedRecyclerView);
        mProgress.loading();

        mDivider = findViewById(R.id.divider);
        mBottomBarBg = findViewById(R.id.bottom_bar_bg);
        mCbCheckAll = (CheckBox)findViewById(R.id.cb_checkall);
        mTvDelete = (TextView)findViewById(R.id.tv_delete);
    }

    private void initListener()  {
        mAdapter.setOnCheckedChangeListener(new OfflineCacheAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(OfflineCache offlineCache, boolean isChecked) {
                List<OfflineCache> offlineCaches = mAdapter.getSelectedOfflineCaches();
                // 同步更新全选
                if (offlineCaches != null && mOfflineCaches != null
                        && offlineCaches.size() == mOfflineCaches.size()
                        && offlineCaches.containsAll(mOfflineCaches)) {
                    mCbCheckAll.setChecked(true);
                } else {
                    mCbCheckAll.setChecked(false);
                }
                configDeleteButtonEnable(mAdapter.getSelectedOfflineCachesCount() > 0);
            }
        });

        mAdapter.setOnItemLongClickListener(new OfflineCacheAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, View sideLayout) {
                OfflineCache offlineCache = null;
                // An out-of-range position leaves offlineCache null, so no dialog is shown.
                if (position >= 0 && position <  mOfflineCaches.size()) {
                    offlineCache = mOfflineCaches.get(position);
                }
                if (null != offlineCache) {
                    final OfflineCache cacheToDelete = offlineCache;
                    // 弹出删除提示框
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(getString(R.string.offline_cache_management_delete_dialog_message, offlineCache.toString()))
                            .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteSingleOfflineCache(cacheToDelete);
                                    // Notifying after the removal lets the observer below see the
                                    // new size and show the empty view if needed.
                                    mAdapter.notifyDataSetChanged(); // 刷新
                                }
                            })
                            .setNegativeButton(R.string.dialog_cancel_button_text, null)
                            .create().show();
                }
            }
        });

        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Runs on every notifyDataSetChanged, including the one in loadOfflineCaches and the
            // one after a single delete.
            @Override
            public void onChanged() {
                if (mOfflineCaches.size() == 0) {
                    mProgress.loadingSuccessButEmpty(); // 显示为空视图
                    // 退出编辑状态
                    mEditing = false;
                    updateUI();
                } else {
                    mProgress.loadingSuccess();
                }
            }
        });

        // 全选
        mCbCheckAll.setOnClickListener(mMildClickListener);
        // 删除按钮
        mTvDelete.setOnClickListener(mMildClickListener);
    }

    private void configDeleteButtonEnable(boolean enable) {
        mTvDelete.setEnabled(enable);
        // A bold label is the visual cue that deletion is available.
        mTvDelete.setTypeface(enable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private void loadOfflineCaches() {
        String cachePath = FileManager.getWebFileDir(getContext()).getAbsolutePath() + File.separator;
        // listFiles returns null when the directory is missing or cannot be read;
        // ArrayUtils.isNotEmpty treats null and zero-length arrays alike.
        File[] cacheFiles = new File(cachePath).listFiles();
        // Clearing first keeps a reload from duplicating entries.
        mOfflineCaches.clear();
        if (ArrayUtils.isNotEmpty(cacheFiles)) {
            for (File cacheFile : cacheFiles) {
                // A failure on one file is caught and logged, so only that file is skipped and the
                // rest still load.
                try {
                    // Metadata is keyed by the file name, with an empty string when none is
                    // stored.
                    String jsonData = LocalPreferences.getString(getContext(), cacheFile.getName(), "");
                    VersionDTO versionDTO = GsonHelper.fromJson(jsonData, VersionDTO.class);
                    OfflineCache offlineCache = new OfflineCache(cacheFile, versionDTO);
                    mOfflineCaches.add(offlineCache);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This notification already drives the observer; the branch below sets the same Progress
        // state directly.
        mAdapter.notifyDataSetChanged();
        // 若无离线包，则显示空页面并且隐藏编辑按钮
        if (mOfflineCaches.size() == 0) {
            mProgress.loadingSuccessButEmpty(); // 显示为空视图
        } else {
            mProgress.loadingSuccess();
        }
        // Refreshes the menu so the edit item matches whether entries now exist.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Every edit-bar view follows mEditing. Leaving edit mode also clears check-all, and the
     * delete button's state is always recomputed from the adapter's selection count.
     */
    private void updateUI() {
        mDivider.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        mBottomBarBg.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        mCbCheckAll.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        if (!mEditing) {
            mCbCheckAll.setChecked(false);
        }

        configDeleteButtonEnable(mAdapter.getSelectedOfflineCachesCount() > 0);
    }

    private void deleteSingleOfflineCache(OfflineCache offlineCache) {
        // If the file is already gone, nothing happens and the entry stays in the list and in
        // preferences.
        if (offlineCache.cacheFile.exists()) {
            FileUtils.delFiles(offlineCache.cacheFile);
            // The preference entry is removed under cacheName, while loading looked it up by the
            // file name.
            LocalPreferences.remove(getActivity(), offlineCache.cacheName);
            mOfflineCaches.remove(offlineCache);
        }
    }
    
    /**
     * Deletes each selected entry, then clears the selection, refreshes the menu and resets
     * check-all and the delete button to their idle state.
     */
    private void deleteOfflineCaches() {
        for (OfflineCache offlineCache : mAdapter.getSelectedOfflineCaches()) {
            deleteSingleOfflineCache(offlineCache);
        }
        mAdapter.uncheckAll();
        getActivity().invalidateOptionsMenu();
        mCbCheckAll.setChecked(false);
        configDeleteButtonEnable(false);
    }


    /**
     * The Progress.Callback hooks for blocked network, empty and error are left without actions
     * here.
     */
    @Override
    public void todoAfterNetworkBlocked() {
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
    }
}
