/*
 * Fetches one day's punch status and mirrors the result into PunchCacheUtil, keyed by the year,
 * month and day of the query time. The cache write runs inside a WeakAsyncTask built on the
 * request's context and started through ThreadUtil.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;

import java.util.Calendar;

public class GetPunchDayStatusRequest extends RestRequestBase {
    private static final String TAG = GetPunchDayStatusRequest.class.getSimpleName();
    public GetPunchDayStatusRequest(Context context, GetPunchDayStatusCommand comman) {
        super(context, comman);

        setApi("/techpark/punch/getPunchDayStatus");
        setResponseClazz(PunchGetPunchDayStatusRestResponse.class);
    }

    /**
     * The base handling runs first, and only then is the async task queued that reads
     * getRestResponse and getCommand.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object o, Object... objects) {

                GetPunchDayStatusResponse dayStatus = ((PunchGetPunchDayStatusRestResponse) getRestResponse()).getResponse();

                // With no queryTime, the current time is used, so the entry is keyed to today in
                // the device's default time zone through Calendar.getInstance.
                Long queryTime = ((GetPunchDayStatusCommand)getCommand()).getQueryTime();
                if (queryTime == null) {
                    queryTime = System.currentTimeMillis();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(queryTime);

                int currentYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so a query made in March is cached under month 2.
                int currentMonth = calendar.get(Calendar.MONTH);
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // A null response deletes that day's cached entry, so no earlier status for the
                // date survives.
                if (dayStatus != null) {
                    PunchCacheUtil.getInstance().insertDayStatus(currentYear, currentMonth, currentDay, dayStatus);
                } else {
                    PunchCacheUtil.getInstance().deleteDayStatus(currentYear, currentMonth, currentDay);
                }
                return null;
            }
        });
    }
}
