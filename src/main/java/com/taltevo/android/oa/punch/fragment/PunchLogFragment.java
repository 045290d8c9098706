/*
 * Shows a month calendar with today selected and the top bar hidden. Two lists of 31 day
 * decorators are added to it, each decorator sized to one of seven columns across the screen. The
 * first list is built with year and month 0; the second uses the current year and month. The
 * fragment is registered on the default EventBus only between onResume and onPause, for the month
 * and day status event types.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.event.PunchDayStatusEvent;
import com.taltevo.android.oa.punch.event.PunchMonthStatusEvent;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchLogFragment extends BaseFragment {
    private static final String TAG = "PunchLogFragment";

    private MaterialCalendarView mMcvPunchRecordMonth;
    private Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_log, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new Handler();
        mMcvPunchRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        // The default decorators are added before the dated record decorators.
        mMcvPunchRecordMonth.addDecorators(factoryPunchDefualtRecordDecoratorList());
        mMcvPunchRecordMonth.addDecorators(factoryPunchRecordDecoratorList());
        Date date = Calendar.getInstance().getTime();
        mMcvPunchRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // SELECTION_MODE_SINGLE is set first, so setting today's date leaves only that date
        // selected.
        mMcvPunchRecordMonth.setSelectedDate(date);
        mMcvPunchRecordMonth.setTopbarVisible(false);
        // Each calendar row is 53dp high, converted to pixels by StaticUtils.dpToPixel.
        mMcvPunchRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps a repeated resume from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Unregistering on pause means no events are delivered while the fragment is not in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList(){
        List<PunchDefualtRecordDecorator> list = new ArrayList<>();
        // Screen width minus 9dp on each side, split into seven columns. Example: at 1080 px, if
        // 9dp converts to 27 px, (1080 - 54) / 7 = 146 px.
        int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        // Days 1 to 31, each built with year 0 and month 0.
        for (int i = 0; i < 31; i ++){
            PunchDefualtRecordDecorator punchDefualtRecordDecorator = new PunchDefualtRecordDecorator(getContext(), new CalendarDay(0, 0, i + 1));
            punchDefualtRecordDecorator.setWidth(width);
            list.add(punchDefualtRecordDecorator);
        }
        return list;
    }

    private List<PunchRecordDecorator> factoryPunchRecordDecoratorList(){
        List<PunchRecordDecorator> list = new ArrayList<>();
        int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to CalendarDay unchanged.
        int month = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 31; i ++){
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(getContext(), new CalendarDay(year, month, i + 1));
            punchRecordDecorator.setWidth(width);
            list.add(punchRecordDecorator);
        }
        return list;
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunchMonthStatusEvent(PunchMonthStatusEvent punchMonthStatusEvent){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunchDayStatusEvent(PunchDayStatusEvent punchDayStatusEvent){
    }
}
