/*
 * Lets the user pick the enterprise or community an authorization belongs to, from entries already
 * held in AddressCache and CommunityCache, and hands the pick back to the caller as an activity
 * result. onCreate builds the search bar, progress view and list first. loadCompany then flattens
 * the cached addresses (enterprise owner type) and communities (community owner type) into
 * communitiesList and shows every entry in mDatas. Submitting a keyword clears mDatas, and search
 * refills it with the matching entries. Tapping a row returns that ChooseModel under "chooseModel"
 * and finishes.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.SearchRelativeAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 搜索授权所属企业/小区
 */
public class SearchRelativeActivity extends BaseFragmentActivity implements UiProgress.Callback {

    public static final String TAG = SearchRelativeActivity.class.getSimpleName();

    public UiProgress mUiProgress;
    public RecyclerView mRecyclerView;
    public SearchRelativeAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is changed in place and then notifyDataSetChanged is
     * called, so assigning a new list here would no longer reach the adapter.
     */
    public List<ChooseModel> mDatas = new ArrayList<>();

    public EditText mEditSearch;
    /**
     * Last submitted keyword, already trimmed. It is still null when initSearchBar first runs, so
     * the prefill branch there is skipped on creation.
     */
    public String mKeyword;

    /**
     * Unfiltered source for every search, built by loadCompany. Enterprises come first, then
     * communities in the pinyin order the cache returns.
     */
    public ArrayList<AccessCategory> communitiesList = new ArrayList<>();


    /**
     * Launches with startActivityForResult and request code 20, so the caller's onActivityResult
     * must match 20 to read "chooseModel". The context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SearchRelativeActivity.class);
        ((Activity) context).startActivityForResult(intent, 20);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_search_relative);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // initView has to run before loadCompany, because loadCompany calls notifyDataSetChanged
        // on mAdapter.
        initView();
        loadCompany();
    }

    private void initSearchBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SearchView searchView = findViewById(R.id.searchView);

        // 去掉该控件内部的背景
        View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        plate.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // Expands the view and keeps it un-iconified, so the text field is shown at once instead
        // of only a search icon.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("所属公司/项目名称");

        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        // Puts a search key on the soft keyboard, which the editor-action listener below checks
        // for.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword);
            mEditSearch.setSelection(mKeyword.length());
        }
        // On the keyboard search key, this hides the keyboard and trims the text. An empty keyword
        // shows a toast and returns false, leaving the event unconsumed and the list unchanged.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchRelativeActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mKeyword = mEditSearch.getText().toString().trim();
                if (Utils.isNullString(mKeyword)) {
                    ToastManager.showToastShort(this, "请填写所属所属公司/项目名称");
                    return false;
                }
                // Clearing before search makes results replace the previous list rather than add
                // to it. For example, the keyword "花园" leaves only entries whose names contain
                // "花园".
                mDatas.clear();
                search(mKeyword);
                return true;
            }
            return false;
        });

        MildClickListener cancelListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        };
        View btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(cancelListener);
    }

    private void initTipView() {
        // Passes this activity as the UiProgress callback; its three hooks at the end of the class
        // do nothing.
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((ViewGroup) findViewById(R.id.root_container), mRecyclerView);
    }

    private void initView() {
        initSearchBar();
        initTipView();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new SearchRelativeAdapter(mDatas);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        // Switches straight to the content state because the rows come from local caches, with no
        // network wait.
        mUiProgress.loadingSuccess();

        // The tapped row's ChooseModel goes back as RESULT_OK under "chooseModel". The data field
        // holds the owner-type code, which is how the caller tells an enterprise from a community.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            final ChooseModel chooseModel = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("chooseModel", chooseModel);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // A touch-down anywhere on the list hides the soft keyboard. Returning false lets the
        // RecyclerView still scroll and deliver item clicks.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * Runs once, from onCreate. It appends to communitiesList without clearing it first, so each
     * call adds the cached entries again.
     */
    private void loadCompany() {
        //获取企业
        List<AddressModel> addressModels = AddressCache.getAll(this);
        if (CollectionUtils.isNotEmpty(addressModels)) {
            for (AddressModel addressModel : addressModels) {
                // Null entries in either cache are skipped rather than turned into blank rows.
                if (addressModel == null) {
                    continue;
                }
                AccessCategory accessCategory = new AccessCategory();
                accessCategory.setName(addressModel.getDisplayName());
                accessCategory.setId(addressModel.getId());
                // The owner-type code travels into ChooseModel.setData, so the result still says
                // which cache the entry came from.
                accessCategory.setOwnerType(AclinkValueOwnerType.ENTERPRISE.getCode());

                communitiesList.add(accessCategory);
            }
        }

        // 加载小区
        List<CommunityModel> communityModelList = CommunityCache.getAllOrderByPinyin(this);
        if (CollectionUtils.isNotEmpty(communityModelList)) {
            for (CommunityModel communityModel : communityModelList) {
                if (communityModel == null) {
                    continue;
                }
                AccessCategory accessCategory = new AccessCategory();
                accessCategory.setName(communityModel.getName());
                accessCategory.setId(communityModel.getId());
                accessCategory.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());

                communitiesList.add(accessCategory);
            }
        }

        // The first screen lists every entry. The adapter is notified once after the loop, not per
        // row.
        if (CollectionUtils.isNotEmpty(communitiesList)) {
            for (AccessCategory model : communitiesList) {
                ChooseModel chooseModel = new ChooseModel();
                chooseModel.setName(model.getName());
                chooseModel.setId(model.getId());
                chooseModel.setData(model.getOwnerType());
                mDatas.add(chooseModel);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Case-sensitive substring match via String.contains. It only appends to mDatas, which is why
     * the caller clears the list first.
     */
    private void search(String keyword) {
        if (CollectionUtils.isNotEmpty(communitiesList)) {
            for (AccessCategory model : communitiesList) {
                if (!model.getName().contains(keyword)) {
                    continue;
                }

                ChooseModel chooseModel = new ChooseModel();
                chooseModel.setName(model.getName());
                chooseModel.setId(model.getId());
                chooseModel.setData(model.getOwnerType());
                mDatas.add(chooseModel);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty, error and network-blocked callbacks are left without handling here.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

}
