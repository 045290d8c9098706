/*
 * Shows the car series rows fetched for one parent id and announces picks on the default EventBus.
 * onCreateView builds the list, hooks the click listener and then starts the request through a
 * ParkHandler whose onComplete forwards to onRequestComplete. A reply with rows fills mCarSeries
 * behind the adapter, checks the first row and posts a SelectCategoryEvent for it. Each completion
 * then posts a CategoryLoadedEvent. Later row clicks post a SelectCategoryEvent with that row's
 * id, which SubCategoryFragment subscribes to.
 */
package com.taltevo.android.vendor.modual.park.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.BrandCategoryAdapter;
import com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 加载汽车主品牌列表
 */
public class CategoryFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes and onCreate reads; both must use it for the parent id to
     * arrive.
     */
    private final static String PARENT_ID_EXTRA_NAME = "parent_id";

    private long mParentId;

    private ListView mListCategories;

    /**
     * Created with the object and never reassigned, so the adapter is built with a non-null list
     * whose contents onRequestComplete replaces.
     */
    private List<ParkingCarSerieDTO> mCarSeries = new ArrayList<>();

    private BrandCategoryAdapter mAdapter;

    private ParkHandler mHandler;

    /**
     * Build through this factory, since onCreate reads the parent id from the arguments set here.
     */
    public static Fragment newInstance(long parentId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putLong(PARENT_ID_EXTRA_NAME, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing key yields 0, which is then sent as the parent id.
        mParentId = args.getLong(PARENT_ID_EXTRA_NAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        initView(view);
        initListener();
        // loadData runs after initView because the reply handler writes to mAdapter and
        // mListCategories.
        loadData();

        return view;
    }

    private void initView(View view) {
        mListCategories = view.findViewById(R.id.list_categories);

        mAdapter = new BrandCategoryAdapter(mCarSeries);
        mListCategories.setAdapter(mAdapter);
    }

    private void initListener() {
        mListCategories.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs every adapter item to be a ParkingCarSerieDTO, as the list given
                // in initView holds.
                ParkingCarSerieDTO dto = (ParkingCarSerieDTO) parent.getItemAtPosition(position);

                EventBus.getDefault().post(new SelectCategoryEvent(dto.getId()));
            }
        });
    }

    private void loadData() {
        // Only call, cancel and onComplete act; the progress, state and result hooks are empty,
        // and onError just returns false.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {

            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener l, Intent intent, int requestCode) {

            }
        };

        mHandler.listParkingCarSeries(mParentId);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because this handler sends only the car series list request issued in
        // loadData.
        ListParkingCarSeriesResponse carSeriesResponse = ((ListParkingCarSeriesRestResponse) response).getResponse();
        if (carSeriesResponse != null) {
            List<ParkingCarSerieDTO> series = carSeriesResponse.getCarSeries();
            if (CollectionUtils.isNotEmpty(series)) {
                // Replaces earlier rows, so a second completion does not show the rows twice.
                mCarSeries.clear();
                mCarSeries.addAll(series);
                mAdapter.notifyDataSetChanged();

                // 默认选中第一项
                mListCategories.setItemChecked(0, true);
                ParkingCarSerieDTO firstItem = series.get(0);
                // Posting the first id lets the sub list load with no click; EventBus.post is not
                // sticky, so a subscriber registered later misses it.
                EventBus.getDefault().post(new SelectCategoryEvent(firstItem.getId()));
            }
        }

        // Posted on each completion, even with a null or empty reply. Example: a reply with 3 rows
        // gives isEmpty false, and a first reply with none gives true. Rows from an earlier reply
        // stay when a later reply is empty, so the flag then stays false.
        EventBus.getDefault().post(new CategoryLoadedEvent(mAdapter.getCount() == 0));
    }

}
