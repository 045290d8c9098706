/*
 * Lets the user pick one apartment of a building and hands it back to the launching screen as an
 * activity result. onViewCreated reads the community and building arguments, builds two lists over
 * their adapters, then requests every apartment for the building name. mRestCallback refills
 * mApartments and moves mUiProgress through its loading, empty, success, error and blocked states.
 * Typing in the search box runs a background fuzzy filter over mApartments into mResultApartments,
 * which is shown in an overlay panel. A tap in either list puts buildingId and the apartment as
 * JSON into the result and finishes the activity.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.form.adapter.ApartmentAdapter;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.pm.ListApartmentsByMultiStatusRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentBriefInfoDTO;
import com.taltevo.rest.address.ListApartmentsByMultiStatusResponse;
import com.taltevo.rest.organization.pm.ListApartmentsByMultiStatusCommand;
import com.taltevo.rest.organization.pm.ListApartmentsByMultiStatusRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as the UiProgress.Callback for both progress views, since this is passed to each UiProgress
 * when it is constructed.
 */
public class SwitchApartmentFragment extends BaseFragment implements UiProgress.Callback {

    public FrameLayout mLayoutContainer;

    public RecyclerView mRecyclerView;
    public ApartmentAdapter mAdapter;
    /**
     * Full apartment list from the server. mAdapter holds this same list, so it is cleared and
     * refilled in place rather than replaced, and it is also the source that search filters.
     */
    public List<ApartmentBriefInfoDTO> mApartments = new ArrayList<>();

    public RecyclerView mResultRecyclerView;
    public ApartmentAdapter mResultAdapter;
    /**
     * Filtered subset shown in the search overlay. It is also changed in place, because
     * mResultAdapter holds this same list.
     */
    public List<ApartmentBriefInfoDTO> mResultApartments = new ArrayList<>();

    public SearchHintBar mSearchHintBar;
    public SearchView mSearchView;
    public EditText mEtSearchKeyword;
    public FrameLayout mLayoutSearchResult;
    public TextView mTvSearchHint;

    public UiProgress mUiProgress;
    /**
     * Attached to the search-result panel and its list, separate from mUiProgress, which covers
     * the main list.
     */
    public UiProgress mSearchProgress;

    /**
     * Set as the title at startup and again whenever search mode ends.
     */
    public String mTitle = "选择门牌";
    /**
     * Shared by both adapters, so a pick from the full list and a pick from search results produce
     * the same result. The extras are buildingId (the argument value, 0 if none was passed) and
     * apartment (the DTO serialized to JSON by GsonHelper). The activity check keeps a result from
     * being set on a detached or finishing screen.
     */
    public ApartmentAdapter.OnItemClickListener mOnItemClickListener = (dto) -> {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putLong("buildingId", this.mBuildingId);
            String json = GsonHelper.toJson(dto);
            bundle.putString("apartment", json);
            data.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    };

    public long mCommunityId;
    public String mBuildingName;
    public long mBuildingId;

    /**
     * Handles the apartment list request. A null response body and a null apartment list both end
     * as an empty mApartments, which selects the empty state instead of success.
     */
    public RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            List<ApartmentBriefInfoDTO> apartments;
            ListApartmentsByMultiStatusResponse result = ((ListApartmentsByMultiStatusRestResponse) response).getResponse();

            // Cleared before the null checks, so a retried request never shows old rows alongside
            // new ones.
            mApartments.clear();
            if (result != null) {
                apartments = result.getApartments();
                if (apartments != null) {
                    mApartments.addAll(apartments);
                }
            }
            mAdapter.notifyDataSetChanged();

            if (CollectionUtils.isEmpty(mApartments)) {
                mUiProgress.loadingSuccessButEmpty();
            } else {
                mUiProgress.loadingSuccess();
            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String message) {
            mUiProgress.error();
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only RUNNING and QUIT change the progress view; other states are ignored.
            switch (state) {
                case RUNNING:
                    mUiProgress.loading();
                    break;
                case QUIT:
                    mUiProgress.networkblocked();
                    break;
            }
        }
    };

    /**
     * Holds the latest search task, so the next keystroke can cancel it and onPostExecute can tell
     * whether its own result is still current.
     */
    public WeakAsyncTask<Object, Object, Object, Object> mSearchTask;


    public SwitchApartmentFragment() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_switch_doorplate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. Arguments must be read before requestData uses them. Views and
        // adapters must exist before listeners are attached and before the callback touches
        // mAdapter and mUiProgress.
        parseArguments();
        initViews();
        initListeners();
        requestData();
    }

    /**
     * communityId and buildingId are written only when non-null. parseArguments reads them back
     * with Bundle.getLong, which yields 0 for a missing key.
     */
    public static void launchForResult(Fragment from, int requestCode, Param param) {
        Bundle bundle = new Bundle();
        if (param.communityId != null) {
            bundle.putLong("communityId", param.communityId);
        }
        if (param.buildingId != null) {
            bundle.putLong("buildingId", param.buildingId);
        }
        bundle.putString("buildingName", param.buildingName);
        FragmentLaunch.launchForResult(from, SwitchApartmentFragment.class.getName(), bundle, requestCode);
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCommunityId = bundle.getLong("communityId");
            mBuildingId = bundle.getLong("buildingId");
            mBuildingName = bundle.getString("buildingName");
        }
    }

    private void initViews() {
        setTitle(mTitle);

        mLayoutContainer = findViewById(R.id.layout_container);
        mSearchHintBar = findViewById(R.id.search_hint_bar);

        // search view
        mSearchView = new SearchView(getContext());
        // The search view is built in code and put into the action bar only by configSearch(true).
        // Its text field stays disabled until then, so the watcher cannot start a search while the
        // view is hidden.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(getString(R.string.menu_search));
        mSearchView.clearFocus();
        mSearchView.onActionViewExpanded();
        // search_src_text is the inner text field of the AppCompat SearchView. The text watcher
        // and the enable and focus calls act on this field directly.
        mEtSearchKeyword = mSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        mEtSearchKeyword.setEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mLayoutSearchResult = findViewById(R.id.layout_search_result);

        // recycler view
        mRecyclerView = findViewById(R.id.recycler_view);
        // This one decoration instance is added to both the full list and the result list.
        DividerItemDecoration divider = new DividerItemDecoration(
                ModuleApplication.getContext(),
                1,
                ContextCompat.getDrawable(ModuleApplication.getContext(), R.drawable.layer_list_divider_with_leftright_margin_xl),
                false
        );
        divider.setHeight(ModuleApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_tiny));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // search result
        mResultRecyclerView = findViewById(R.id.recycler_view_result);
        mResultRecyclerView.addItemDecoration(divider);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvSearchHint = findViewById(R.id.tv_search_hint);

        mAdapter = new ApartmentAdapter(mApartments);
        mRecyclerView.setAdapter(mAdapter);

        mResultAdapter = new ApartmentAdapter(mResultApartments);
        mResultRecyclerView.setAdapter(mResultAdapter);

        mUiProgress = new UiProgress(getContext(), this);
        // mUiProgress covers the main list inside mLayoutContainer. loading() is shown at once,
        // before the request is even issued.
        mUiProgress.attach(mLayoutContainer, mRecyclerView);
        mUiProgress.loading();

        mSearchProgress = new UiProgress(getContext(), this);
        mSearchProgress.attach(mLayoutSearchResult, mResultRecyclerView);
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mSearchHintBar.setOnSearchBarClickListener((view) -> {
            configSearch(true);
        });

        mResultAdapter.setOnItemClickListener(mOnItemClickListener);
        // An empty click listener makes the overlay clickable, so taps on its blank area are
        // consumed instead of reaching the full list beneath it.
        mLayoutSearchResult.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {}
        });
        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deletions, restarts the search with the whole current
                // text.
                search(s.toString());
            }
        });

        getBaseActionBar().setOnToolbarClickListener(new BaseActionBar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
            @Override
            public void onTitleClick(String title) {}
        });
    }

    /**
     * true enters search mode: the search view replaces the title area, its field gets focus and
     * the result panel appears. false restores the title and back arrow, removes the custom view,
     * disables the field, hides the panel and closes the keyboard. onBackPressed uses whether the
     * search view has a parent to decide when to call this with false.
     */
    private void configSearch(boolean search) {
        if (search) {
            getBaseActionBar().setCustomView(mSearchView);
            mEtSearchKeyword.setEnabled(true);
            mEtSearchKeyword.requestFocus();
            mLayoutSearchResult.setVisibility(View.VISIBLE);
        } else {
            // restore
            setTitle(mTitle);
            getBaseActionBar().setBackArrowType(0);
            getBaseActionBar().removeCustomView();
            // hide search result view
            mEtSearchKeyword.setEnabled(false);
            mEtSearchKeyword.clearFocus();
            mLayoutSearchResult.setVisibility(View.GONE);
            hideSoftInputFromWindow();
        }
    }

    private void requestData() {
        // Only the namespace, community and building name are sent. mBuildingId is not part of the
        // query and only travels back in the result.
        ListApartmentsByMultiStatusCommand cmd = new ListApartmentsByMultiStatusCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setCommunityId(mCommunityId);
        cmd.setBuildingName(mBuildingName);

        ListApartmentsByMultiStatusRequest request = new ListApartmentsByMultiStatusRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void search(String keyWord) {
        // Empty text shows the prompt hint and hides the result list without starting a task.
        if (Utils.isNullString(keyWord)) {
            mTvSearchHint.setText("请输入关键字查询");
            mTvSearchHint.setVisibility(View.VISIBLE);
            mResultRecyclerView.setVisibility(View.GONE);
            return;
        }
        // Cancels the previous task so fast typing does not pile up one filter per keystroke. Its
        // result would in any case be dropped by the check in onPostExecute.
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
        }
        mSearchTask = new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            public void onPreExecute(Object caller) {
                // Runs before filtering, so matches for the previous keyword are not left on
                // screen meanwhile.
                mResultApartments.clear();
                mResultAdapter.notifyDataSetChanged();
            }

            @Override
            public Object doInBackground(Object caller, Object... params) {
                // fuzzy match: the keyword's characters in order, anything in between
                String match = ".*?";
                // For keyword 3A the pattern becomes .*?\Q3\E.*?\QA\E.*?, so 3A02 and Unit 3-A
                // match but A3 does not. Pattern.quote makes characters such as . or ( literal.
                // The leading and trailing .*? are needed because String.matches must cover the
                // whole name.
                for (char c : keyWord.toCharArray()) {
                    match = match + Pattern.quote(String.valueOf(c)) + ".*?";
                }

                List<ApartmentBriefInfoDTO> results = new ArrayList<>();
                // Reads mApartments off the main thread. Entries that are null, or whose name is
                // null, never match.
                if (mApartments != null) {
                    for (ApartmentBriefInfoDTO dto : mApartments) {
                        if (dto != null && dto.getApartmentName() != null) {
                            if (dto.getApartmentName().matches(match)) {
                                results.add(dto);
                            }
                        }
                    }
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onPostExecute(Object caller, Object result) {
                // A task that a newer search has replaced returns here without touching the list,
                // so only the latest keyword's matches are shown.
                if (this != mSearchTask) {
                    return;
                }
                mResultApartments.clear();
                mResultApartments.addAll((List<ApartmentBriefInfoDTO>) result);
                // Non-empty results show the list. Zero matches show the no-results hint and hide
                // the list instead.
                if (mResultApartments != null && mResultApartments.size() > 0) {
                    mTvSearchHint.setVisibility(View.GONE);
                    mResultRecyclerView.setVisibility(View.VISIBLE);
                    mResultAdapter.notifyDataSetChanged();
                } else {
                    mTvSearchHint.setText("找不到更多结果");
                    mTvSearchHint.setVisibility(View.VISIBLE);
                    mResultRecyclerView.setVisibility(View.GONE);
                }
            }
        };

        ThreadUtil.executeAsyncTask(mSearchTask);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // A parent on the search view is the sign that search mode is showing. In that case back
        // only leaves search mode; otherwise it closes the activity without setting a result.
        if (mSearchView != null && mSearchView.getParent() != null) {
            configSearch(false);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void todoAfterError() {
        requestData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        requestData();
    }

    @Override
    public void todoAfterEmpty() {}

    /**
     * Uses the window token of whichever view currently has focus. If there is no focused view, no
     * input manager or no activity, the keyboard is left as it is.
     */
    public void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) ModuleApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity() != null && getActivity().getCurrentFocus() != null) {
            IBinder windowToken = getActivity().getCurrentFocus().getWindowToken();
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The boxed fields let a caller leave communityId or buildingId as null, in which case
     * launchForResult leaves them out of the arguments.
     */
    public static class Param {
        public Long communityId;
        public Long buildingId;
        public String buildingName;
    }

}
