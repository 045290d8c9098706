/*
 * Shows a bottom sheet that switches between a date page and a month page with a segment control;
 * both pages are built from the index argument. Pages are created lazily and kept in fields, and
 * the child fragment manager hides and shows them instead of recreating them. mCurrentIndex
 * restores the segment selection when the view is rebuilt. While started, the sheet listens on the
 * default EventBus and dismisses itself on any ChooseTimeEvent; the cancel text also dismisses it.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sevenheaven.segmentcontrol.SegmentControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择日期或月份
 */
public final class TimeBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Read from the index argument, or 0 if it is absent, and forwarded to both pages.
     */
    public int index;
    /**
     * The segment last chosen, 0 for date and 1 for month; it outlives the view and is restored on
     * the segment control.
     */
    public int mCurrentIndex;
    public Fragment mCurrentFragment;
    public DateFragment mDateFragment;
    public MonthFragment mMonthFragment;

    /**
     * Holds the factory; the static newInstance below delegates to it.
     */
    public static final Companion Companion = new Companion();

    public TimeBottomSheetDialogFragment() {

    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Packing index into the arguments bundle lets onCreate read it back, even after the
         * system recreates the fragment.
         */
        public final TimeBottomSheetDialogFragment newInstance(int index) {
            TimeBottomSheetDialogFragment dialogFragment = new TimeBottomSheetDialogFragment();
            Bundle args = new Bundle();
            args.putInt("index", index);
            dialogFragment.setArguments(args);
            return dialogFragment;
        }
    }

    public static TimeBottomSheetDialogFragment newInstance(int index) {
        return Companion.newInstance(index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = (getArguments() != null ? getArguments().getInt("index", 0) : 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.aclink_fragment_date, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop ties the subscription to the started state,
        // so no event reaches a stopped dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onChooseEvent(ChooseTimeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first page is kept in both mCurrentFragment and mDateFragment, so choosing segment 0
        // later reuses it.
        if (mCurrentFragment == null) {
            mDateFragment = DateFragment.Companion.newInstance(index);
            mCurrentFragment = mDateFragment;
        }
        FragmentManager fm = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "childFragmentManager");
        FragmentTransaction transaction = fm.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
        // replace puts the current page, which is the month page if that segment was last chosen,
        // into the content container. Later switches use hide and show instead.
        transaction.replace(R.id.content, mCurrentFragment);
        transaction.commit();
        ((SegmentControl) getView().findViewById(R.id.segment_control)).setSelectedIndex(mCurrentIndex);
        ((SegmentControl) getView().findViewById(R.id.segment_control)).setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public final void onSegmentControlClick(int index) {
                // Segment 0 reuses or creates the date page, and segment 1 does the same for the
                // month page; other indexes do nothing. switchContent runs before mCurrentFragment
                // changes, so the old page is the one hidden.
                switch (index) {
                    case 0:
                        if (mDateFragment == null) {
                            mDateFragment = DateFragment.Companion.newInstance(TimeBottomSheetDialogFragment.this.index);
                        }
                        switchContent(mCurrentFragment, mDateFragment);
                        mCurrentFragment = mDateFragment;
                        mCurrentIndex = 0;
                        break;
                    case 1:
                        if (mMonthFragment == null) {
                            mMonthFragment = MonthFragment.Companion.newInstance(TimeBottomSheetDialogFragment.this.index);
                        }
                        switchContent(mCurrentFragment, mMonthFragment);
                        mCurrentFragment = mMonthFragment;
                        mCurrentIndex = 1;
                    default:
                }
            }
        });
        ((TextView) getView().findViewById(R.id.tv_cancel)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });
    }

    private final void switchContent(Fragment from, Fragment to) {
        // If either page is null, it returns without a transaction.
        if (to == null || from == null) {
            return;
        }
        // A page not yet added is added beside the hidden one, so both stay in the manager and
        // keep their views; a page already added is only shown again. commitAllowingStateLoss lets
        // the switch go through even after state has been saved, but then that change is not kept
        // in the saved state.
        if (!to.isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fm, "childFragmentManager");
            FragmentTransaction transaction = fm.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
            transaction.hide(from).add(R.id.content, to);
            transaction.commitAllowingStateLoss();
        } else {
            FragmentManager fm = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fm, "childFragmentManager");
            FragmentTransaction transaction = fm.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
            transaction.hide(from).show(to);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
