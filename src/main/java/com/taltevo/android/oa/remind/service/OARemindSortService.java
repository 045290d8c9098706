/*
 * Sends a user-chosen order of reminders or reminder categories to the server and reports the
 * outcome on the default EventBus. onHandleIntent reads the sort type and a JSON array of ids from
 * the intent and parses the array into a List<Long>. It then passes the list to one of two builder
 * methods, which wrap it in a command carrying the current organization id and queue a REST
 * request. Every path posts exactly one OARemindSortEvent: the builder posts one directly when the
 * list is null or empty, otherwise one of the three REST callbacks posts it. onDestroy cancels any
 * request still queued under this service's tag.
 */
package com.taltevo.android.oa.remind.service;

import android.content.Intent;
import androidx.annotation.Nullable;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.rest.BatchSortRemindCategoriesRequest;
import com.taltevo.android.oa.remind.rest.BatchSortRemindsRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.BatchSortRemindCategoryCommand;
import com.taltevo.rest.remind.BatchSortRemindCommand;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * OARemindSortService
 * 对OA提醒类型等几个数组排序服务
 * <ul>
 * <li>0：空</li>
 * <li>1：对提醒数组进行排序</li>
 * <li>2：对提醒类型数组进行排序</li>
 * </ul>
 */

public class OARemindSortService extends IntentServiceBase implements RestCallback {
    /**
     * Request ids stored on each outgoing request; the callbacks switch on request.getId() to tell
     * which sort finished, so each must stay distinct.
     */
    private static final int REQUEST_BATCH_SORT_REMIND = 1;//对提醒数组进行排序
    private static final int REQUEST_BATCH_SORT_REMIND_CATEGORY = 2;//对提醒类型数组进行排序

    public static final String SORT_TYPE = "sortType";//参数名：排序类型
    public static final String SORT_CONTENT = "sortContent";//参数名：排序内容(json数组转为json字符串)

    /**
     * These values are both the accepted SORT_TYPE extras and the type reported in
     * OARemindSortEvent, so listeners compare against the same constants.
     */
    public static final byte SORT_TYPE_NONE = 0;//排序类型：空
    public static final byte SORT_TYPE_REMIND_ID_LIST = 1;//对提醒数组进行排序
    public static final byte SORT_TYPE_REMIND_CATEGORY_ID_LIST = 2;//对提醒类型数组进行排序

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        String sortContent = intent.getStringExtra(SORT_CONTENT);
        // When the extra is absent, the type falls back to SORT_TYPE_NONE, which lands in the
        // default branch and posts a failed event with type NONE.
        byte sortType = intent.getByteExtra(SORT_TYPE,SORT_TYPE_NONE);

        switch (sortType){
            case SORT_TYPE_REMIND_ID_LIST:
                // The anonymous TypeToken subclass keeps the generic List<Long> type for Gson. For
                // example, sortContent "[3,1,2]" becomes the list 3, 1, 2 and is sent in that
                // order.
                Type sortIdListType = new TypeToken<List<Long>>() {
                }.getType();
                List<Long> targetIdList = GsonHelper.fromJson(sortContent, sortIdListType);
                sortRemindIdList(targetIdList);
                break;
            case SORT_TYPE_REMIND_CATEGORY_ID_LIST:
                Type idListParseType = new TypeToken<List<Long>>() {
                }.getType();
                List<Long> idList = GsonHelper.fromJson(sortContent, idListParseType);
                sortRemindCategoryIdList(idList);

                break;
            default:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_NONE,false));
                break;
        }
    }

    /**
     * A non-empty list becomes a BatchSortRemindCommand scoped to the current organization and is
     * queued as a request. A null or empty list skips the network and reports success at once.
     */
    private void sortRemindIdList(List<Long> idList){
        if(idList != null && idList.size() > 0){
            BatchSortRemindCommand command = new BatchSortRemindCommand();
            command.setOwnerId(WorkbenchHelper.getOrgId());
            command.setSortedRemindIds(idList);

            BatchSortRemindsRequest request = new BatchSortRemindsRequest(
                    TaltevoApp.getContext(), command);
            request.setId(REQUEST_BATCH_SORT_REMIND);
            request.setRestCallback(this);
            // The tag is this service's toString(), the same key onDestroy passes to cancelAll, so
            // the two calls must keep using the same string.
            RestRequestManager.addRequest(request.call(),toString());
        }else {
            // A null or empty list (for example, content "[]") is treated as nothing to reorder,
            // so listeners receive success without any server call.
            EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST,true));
        }
    }

    /**
     * Same flow as sortRemindIdList, but builds a BatchSortRemindCategoryCommand and tags the
     * request REQUEST_BATCH_SORT_REMIND_CATEGORY so the callbacks report the category type.
     */
    private void sortRemindCategoryIdList(List<Long> idList){
        if(idList != null && idList.size() > 0){
            BatchSortRemindCategoryCommand command = new BatchSortRemindCategoryCommand();
            command.setOwnerId(WorkbenchHelper.getOrgId());
            command.setSortedRemindCategoryIds(idList);

            BatchSortRemindCategoriesRequest request = new BatchSortRemindCategoriesRequest(
                    TaltevoApp.getContext(), command);
            request.setId(REQUEST_BATCH_SORT_REMIND_CATEGORY);
            request.setRestCallback(this);
            RestRequestManager.addRequest(request.call(),toString());
        }else {
            EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST,true));
        }
    }

    @Override
    public void onDestroy() {
        // Drops every request queued under this service's tag before the service goes away, so
        // unfinished sorts are cancelled with it.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
    }

    /**
     * 请求成功
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this service from the request before the result event is posted. An id matching
        // neither case posts nothing.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_BATCH_SORT_REMIND:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST,true));
                break;
            case REQUEST_BATCH_SORT_REMIND_CATEGORY:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST,true));
                break;
        }
        return false;
    }

    /**
     * 请求失败
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMsg) {
        // Any REST error maps to a failed event of the matching sort type; errorCode and errorMsg
        // are not forwarded to listeners.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_BATCH_SORT_REMIND:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST,false));
                break;
            case REQUEST_BATCH_SORT_REMIND_CATEGORY:
                EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST,false));
                break;
        }
        return false;
    }

    /**
     * 请求结束
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only the QUIT state is acted on. A request that quits is reported as a failure of
            // its sort type, and every other state is ignored.
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_BATCH_SORT_REMIND:
                        EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_ID_LIST,false));
                        break;
                    case REQUEST_BATCH_SORT_REMIND_CATEGORY:
                        EventBus.getDefault().post(new OARemindSortEvent(SORT_TYPE_REMIND_CATEGORY_ID_LIST,false));
                        break;
                }
                break;
            default:
                break;
        }
    }
}
