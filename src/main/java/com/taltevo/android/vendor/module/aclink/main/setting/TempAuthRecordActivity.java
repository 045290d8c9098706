/*
 * Shows, in a paged list, the authorizations the user gave, filtered by an auth type passed in the
 * starting intent. One ListDoorAuthCommand carries that type and the page anchor. It is created
 * once, given to the view model factory and re-sent through setCommand for every page. Status
 * changes drive the UiProgress overlay. Each batch of logs replaces the list when the anchor is
 * null, otherwise it is appended, and isLoadMore decides whether the adapter asks for more.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter;
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordFactory;
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel;
import com.taltevo.android.vendor.module.aclink.vo.Status;

import java.util.ArrayList;

/**
 * 授权记录: the authorizations the user gave, of the type the caller names, a page at a time as the list scrolls.
 */
public class TempAuthRecordActivity extends BaseFragmentActivity implements UiProgress.Callback {
    /**
     * Key written by actionActivity and read in onCreate; the value travels as a byte extra.
     */
    private static final String EXTRA_AUTH_TYPE = "authType";

    private final ListDoorAuthCommand mCommand = new ListDoorAuthCommand();
    private TempAuthRecordViewModel mViewModel;
    private UiProgress mUiProgress;
    private final TempAuthRecordAdapter mAdapter = new TempAuthRecordAdapter(new ArrayList<>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_record);
        setTitle("授权记录");
        // The type is set before the view model is created, so every request, the first page
        // included, carries it; a missing extra reads as 0.
        mCommand.setAuthType(getIntent().getByteExtra(EXTRA_AUTH_TYPE, (byte) 0));
        mViewModel = new ViewModelProvider(this, new TempAuthRecordFactory(getApplication(), mCommand)).get(TempAuthRecordViewModel.class);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // The next page uses the anchor the view model kept from the last reply; the auth type
            // set earlier stays on the command.
            mCommand.setPageAnchor(mViewModel.getNextPageAnchor());
            mViewModel.setCommand(mCommand);
        }, recyclerView);
        mUiProgress = new UiProgress(this, this).attach((FrameLayout) findViewById(R.id.root), recyclerView);
        mUiProgress.loading();
        // LOADING is ignored, so the overlay stays until a final status arrives; ERROR and QUIT
        // both show the same error text.
        mViewModel.getStatus().observe(this, status -> {
            if (status == Status.SUCCESS) {
                mUiProgress.loadingSuccess();
            } else if (status == Status.ERROR || status == Status.QUIT) {
                mUiProgress.error(getString(R.string.load_data_error_2));
            }
        });
        mViewModel.getLogs().observe(this, logs -> {
            // A null anchor marks a first page, from the initial load or a retry, so it replaces
            // the adapter's data with a copy of the list; only then does an empty result show the
            // empty state.
            if (mViewModel.getPageAnchor() == null) {
                mAdapter.setNewData(new ArrayList<>(logs));
                if (logs.isEmpty()) {
                    mUiProgress.loadingSuccessButEmpty();
                }
            } else {
                mAdapter.addData(logs);
            }
            // loadMoreEnd stops further load-more calls; loadMoreComplete re-arms the listener for
            // the next scroll to the bottom.
            if (mViewModel.isLoadMore()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        });
        mViewModel.setCommand(mCommand);
    }

    @Override
    public void todoAfterError() {
        // Resetting the anchor makes a retry start again from the first page with the same auth
        // type.
        mCommand.setPageAnchor(null);
        mViewModel.setCommand(mCommand);
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
        todoAfterError();
    }

    public static void actionActivity(Context context, byte authType) {
        Intent intent = new Intent(context, TempAuthRecordActivity.class);
        intent.putExtra(EXTRA_AUTH_TYPE, authType);
        context.startActivity(intent);
    }
}
