/*
 * Shows the sub-rows for whichever top row was last selected and reports the final pick. Between
 * registering in onCreateView and unregistering in onDestroyView, each SelectCategoryEvent clears
 * the rows, stores its id in mSelectedId and asks the ParkHandler built in onActivityCreated for
 * that parent's rows. onRequestComplete keeps only the reply whose parent id matches mSelectedId,
 * appends its rows and posts a SubCategoryLoadedEvent. A row click posts a GetBrandEvent carrying
 * the brand string from the arguments, then calls AppManager.finishAllActivity.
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
import com.taltevo.android.vendor.modual.park.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.SubBrandCategoryAdapter;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载某个汽车主品牌对应的子品牌列表
 */
public class SubCategoryFragment extends BaseFragment {

    /**
     * Holds "car_brand", unlike Constant.CAR_BRAND_EXTRA_NAME ("carBrand"), so only newInstance
     * and onCreate pair up on it.
     */
    private final static String EXTRA_CAR_BRAND = "car_brand";

    private ListView mListSubCategories;

    private List<ParkingCarSerieDTO> mSubCarSeries = new ArrayList<>();

    private SubBrandCategoryAdapter mAdapter;

    private ParkHandler mHandler;

    private String mCarBrand;

    /**
     * Parent id of the latest SelectCategoryEvent; it is 0 until one arrives, and replies for any
     * other parent id are ignored.
     */
    private long mSelectedId;

    /**
     * The brand given here is passed unchanged into each GetBrandEvent.
     */
    public static Fragment newInstance(String carBrand) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CAR_BRAND, carBrand);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Null when the key is absent, and that null then travels in GetBrandEvent.carBrand.
        mCarBrand = args.getString(EXTRA_CAR_BRAND);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered with each new view, as onDestroyView unregisters; the isRegistered guard
        // avoids EventBus throwing on a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);

        initView(view);
        initListener();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adds the host activity to AppManager, the same class whose finishAllActivity runs after
        // a row is picked.
        AppManager.addActivity(getActivity());

        // onSelectCategoryEvent calls mHandler, so this must have run before the first
        // SelectCategoryEvent reaches the fragment.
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
    }

    private void initView(View view) {
        mListSubCategories = view.findViewById(R.id.list_sub_categories);

        mAdapter = new SubBrandCategoryAdapter(mSubCarSeries);
        mListSubCategories.setAdapter(mAdapter);
    }

    private void initListener() {
        mListSubCategories.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs every adapter item to be a ParkingCarSerieDTO, as the list given
                // in initView holds.
                ParkingCarSerieDTO dto = (ParkingCarSerieDTO) parent.getItemAtPosition(position);

                EventBus.getDefault().post(new GetBrandEvent(mCarBrand, dto.getName(), dto.getId()));

                // Skips finishAllActivity when the host activity is gone or already closing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AppManager.finishAllActivity();
                }
            }
        });
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // A reply for an earlier selection is dropped, so only the latest selection's rows show.
        if (((ListParkingCarSeriesCommand) request.getCommand()).getParentId() != mSelectedId) {
            return;
        }
        // Example: picking id 5 and then id 7 quickly sets mSelectedId to 7, so the reply for 5
        // returns above and only the reply for 7 reaches this cast.
        ListParkingCarSeriesResponse carSeriesResponse = ((ListParkingCarSeriesRestResponse) response).getResponse();
        if (carSeriesResponse != null) {
            List<ParkingCarSerieDTO> series = carSeriesResponse.getCarSeries();
            if (CollectionUtils.isNotEmpty(series)) {
                // No clear here; clearing happens in onSelectCategoryEvent, and replies for
                // earlier selections are dropped above.
                mSubCarSeries.addAll(series);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Only replies that pass the id check post this, so a dropped reply sends no loaded event.
        // isEmpty is true when the list, cleared on selection, received no rows.
        EventBus.getDefault().post(new SubCategoryLoadedEvent(mAdapter.getCount() == 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCategoryEvent(SelectCategoryEvent event) {
        if (event != null) {
            // Clearing before the request makes the old parent's rows vanish at once, even if the
            // new reply is slow or never comes.
            mSubCarSeries.clear();
            mAdapter.notifyDataSetChanged();

            // Set before the request so that onRequestComplete's id check compares against this
            // selection.
            mSelectedId = event.id;
            mHandler.listParkingCarSeries(event.id);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here rather than in onDestroy stops events from reaching a fragment whose
        // views are gone; onCreateView registers again when the view is re-created.
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
