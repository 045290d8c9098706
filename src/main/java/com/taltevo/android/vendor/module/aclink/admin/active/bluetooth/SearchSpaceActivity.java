/*
 * Lets the user choose a building and then a floor within the community passed in the
 * "communityId" extra, and returns both to the caller. onCreate registers with EventBus and reads
 * the id. initView builds the search bar, list and a Selector, then requests the community's
 * buildings. When the server returns buildings, a data provider is installed on the selector:
 * depth 0 offers the buildings and depth 1 offers the floors of the chosen building. Completing
 * both levels posts a ChooseBuildingEvent, sets building and floor ids and names as result extras,
 * and finishes with a custom close animation.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.ListBuildingsForAppRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.SearchRelativeAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.widget.selector.ISelectAble;
import com.taltevo.android.vendor.module.aclink.widget.selector.Selector;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingStatisticsForAppDTO;
import com.taltevo.rest.community.ListBuildingsForAppCommand;
import com.taltevo.rest.community.ListBuildingsForAppResponse;
import com.taltevo.rest.community.ListBuildingsForAppRestResponse;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 1.进入时请求服务器 拿到楼栋层的数据
 * 2.检索选中的楼栋层数据
 * 3.跳转到上一级页面并携带本次选中的数据
 */
public class SearchSpaceActivity extends BaseFragmentActivity implements UiProgress.Callback {

    public static final String TAG = SearchSpaceActivity.class.getSimpleName();

    public UiProgress mUiProgress;
    public RecyclerView mRecyclerView;
    public SearchRelativeAdapter mAdapter;
    public List<ChooseModel> mDatas = new ArrayList<>();

    public EditText mEditSearch;
    public String mKeyword;

    public FrameLayout mSelectorContainer;
    public Selector mSelector;

    /**
     * Community whose buildings are requested. It defaults to 0 when the extra is absent, and that
     * 0 is sent in the command unchanged.
     */
    public long mCommunityId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_search_space);

        // The isRegistered guard stops a second register call, which EventBus rejects with an
        // exception. It is paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must be read before initView, because initView ends by sending the building request that
        // uses mCommunityId.
        mCommunityId = getIntent().getLongExtra("communityId", 0l);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true)
                .init();

        initView();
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
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("搜索楼栋");

        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // mKeyword is still null at this point on creation, so the prefill is skipped.
        if (!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword);
            mEditSearch.setSelection(mKeyword.length());
        }

        // Cancel goes through the overridden finish, so it also plays the close animation.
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
        mUiProgress.loadingSuccess();

        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            final ChooseModel chooseModel = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("chooseModel", chooseModel);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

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

        mSelectorContainer = (FrameLayout) findViewById(R.id.selector_container);
        // The selected listener below reads positions 0 and 1, the building and then the floor,
        // matching the two depths the data provider answers.
        mSelector = new Selector(this, 2);
        mSelector.setSelectedListener(iSelectAbles -> {
            // The event carries the building name, building id and floor id. It is posted before
            // the result is set, so subscribers hear of the choice even if the caller ignores the
            // result.
            EventBus.getDefault().post(new ChooseBuildingEvent(iSelectAbles.get(0).getName(), iSelectAbles.get(0).getId(), iSelectAbles.get(1).getId()));
            Intent intent = new Intent();
            intent.putExtra("buildingId", iSelectAbles.get(0).getId());
            intent.putExtra("buildingName", iSelectAbles.get(0).getName());
            intent.putExtra("floorId", iSelectAbles.get(1).getId());
            intent.putExtra("floorName", iSelectAbles.get(1).getName());

            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        View view = mSelector.getView();
        // The selector's view is placed in its own container; it stays without data until the
        // building request succeeds.
        mSelectorContainer.addView(view);

        listBuildingForApp();
    }

    /**
     * Sends a ListBuildingsForAppCommand for mCommunityId through executeRequest. On completion it
     * installs the selector's data provider, whose lambdas capture the returned building list, so
     * later depth lookups need no further request.
     */
    private void listBuildingForApp() {
        ListBuildingsForAppCommand cmd = new ListBuildingsForAppCommand();
        cmd.setCommunityId(mCommunityId);

        ListBuildingsForAppRequest request = new ListBuildingsForAppRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ListBuildingsForAppResponse listBuildingsForAppResponse = ((ListBuildingsForAppRestResponse) response).getResponse();
                // With a null response body, the method returns before any provider is set, so the
                // selector stays empty.
                if (listBuildingsForAppResponse == null) {
                    return false;
                }
                List<BuildingStatisticsForAppDTO> buildingStatisticsForAppDTOS = listBuildingsForAppResponse.getResults();
                // An empty or null building list shows the empty state and also leaves the
                // selector without a provider.
                if (!CollectionUtils.isNotEmpty(buildingStatisticsForAppDTOS)) {
                    mUiProgress.loadingSuccessButEmpty();
                    return false;
                }
                // The provider is called with the depth being filled and the id chosen at the
                // previous depth, and it answers through receiver.send. Any depth other than 0 or
                // 1 gets no reply.
                mSelector.setDataProvider((currentDeep, preId, receiver) -> {
                    Log.d(TAG, "provideData: currentDeep >>> " + currentDeep + " preId >>> " + preId);
                    if (currentDeep == 0) {
                        List<ISelectAble> data = new ArrayList<>();
                        // 即根据之前拉取的楼栋列表 取出楼栋ID 填充到列表数据对象属性
                        for (BuildingStatisticsForAppDTO dto : buildingStatisticsForAppDTOS) {
                            // Each building is wrapped as an ISelectAble that reads its id and
                            // name from the DTO; getArg returns the wrapper itself.
                            ISelectAble iSelectAble = new ISelectAble() {
                                @Override
                                public long getId() {
                                    return dto.getBuildingId();
                                }

                                @Override
                                public String getName() {
                                    return dto.getBuildingName();
                                }

                                @Override
                                public Object getArg() {
                                    return this;
                                }
                            };
                            data.add(iSelectAble);
                        }
                        receiver.send(data);
                    } else if (currentDeep == 1) {
                        List<ISelectAble> data = new ArrayList<>();
                        for (BuildingStatisticsForAppDTO dto : buildingStatisticsForAppDTOS) {
                            // Only the building whose id equals preId contributes floors. If
                            // several DTOs share that id, their floor ranges are appended one
                            // after another.
                            if (dto.getBuildingId() != preId) {
                                continue;
                            }
                            // A null floor count is treated as 0, which still yields the floors
                            // from -5 up to 0.
                            int floorNumber = dto.getFloorNumber() == null ? 0 : dto.getFloorNumber();
                            // Floors run from -5 to floorNumber inclusive, and floor 0 is
                            // included. For floorNumber 3 that gives nine items, from -5 through
                            // 3. Each item's id is its floor number and its name is the number
                            // followed by "层", as in "3层".
                            for (int i = -5; i <= floorNumber; i++) {
                                // A copy of i is needed because the anonymous class may only
                                // capture an effectively final local, and i changes on each pass.
                                final int finali = i;
                                ISelectAble iSelectAble = new ISelectAble() {
                                    @Override
                                    public long getId() {
                                        return finali;
                                    }

                                    @Override
                                    public String getName() {
                                        return finali + "层";
                                    }

                                    @Override
                                    public Object getArg() {
                                        return this;
                                    }
                                };
                                data.add(iSelectAble);
                            }
                        }
                        receiver.send(data);
                    }
                });
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }


    /**
     * Every finish plays this close animation, whether it comes from a selection, a list tap or
     * the cancel button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit);
    }

    @Override
    public void onDestroy() {
        // Unregisters after super.onDestroy, so EventBus stops holding the destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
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
