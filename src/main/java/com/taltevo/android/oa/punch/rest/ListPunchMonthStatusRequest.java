/*
 * Fetches a month of punch statuses and mirrors the per-day list into PunchCacheUtil, keyed by the
 * year and month of the query time. The cache update runs in a WeakAsyncTask on the request's
 * context, started through ThreadUtil.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;

import java.util.Calendar;

public class ListPunchMonthStatusRequest extends RestRequestBase {

    private static final String TAG = ListPunchMonthStatusRequest.class.getSimpleName();

    public ListPunchMonthStatusRequest(Context context, ListPunchMonthStatusCommand comman) {
        super(context, comman);

        setApi("/techpark/punch/listPunchMonthStatus");
        setResponseClazz(PunchListPunchMonthStatusRestResponse.class);
    }


    /**
     * The async task runs only after the base handling has finished, and it reads both the parsed
     * response and the original command.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object o, Object... objects) {

                ListPunchMonthStatusResponse monthStatus = ((PunchListPunchMonthStatusRestResponse) getRestResponse()).getResponse();

                // A null queryTime falls back to now, so the entry is keyed to the current month
                // in the default time zone.
                Long queryTime = ((ListPunchMonthStatusCommand)getCommand()).getQueryTime();
                if (queryTime == null) {
                    queryTime = System.currentTimeMillis();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(queryTime);

                int currentYear = calendar.get(Calendar.YEAR);
                // MONTH is zero-based: a December query is stored under 11.
                int currentMonth = calendar.get(Calendar.MONTH);
                // Only getDayStatus is cached. A null response removes the month's entry, so no
                // earlier data for that month survives.
                if (monthStatus != null) {
                    PunchCacheUtil.getInstance().insertMonthStatusList(currentYear, currentMonth, monthStatus.getDayStatus());
                } else {
                    PunchCacheUtil.getInstance().deleteMonthStaus(currentYear, currentMonth);
                }
                return null;
            }
        });

    }
}
