/*
 * Shows a household's property bills one at a time, with previous and next navigation, a pay
 * action and buttons to call support numbers. onViewCreated finds the views and then fires two
 * REST requests that share one callback. The bill response fills billsDTOList, points index at the
 * last entry and draws it through updateUi, bindData and wrapData, which refills the adapter's
 * backing list. Both responses are also copied into webLaunchData, which the bill-detail menu item
 * hands as JSON to a local web page. A RESULT_OK from the payment screen repeats both requests.
 */
package com.taltevo.android.modual.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.bill.adapter.PropertyBillItemAdapter;
import com.taltevo.android.modual.bill.modual.PmBillItem;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyBillingTransactionDTO;
import com.taltevo.rest.organization.pm.GetFamilyStatisticCommand;
import com.taltevo.rest.organization.pm.GetFamilyStatisticCommandResponse;
import com.taltevo.rest.organization.pm.GetFamilyStatisticRestResponse;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdCommand;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdCommandResponse;
import com.taltevo.rest.organization.pm.ListFamilyBillsAndPaysByFamilyIdRestResponse;
import com.taltevo.rest.organization.pm.PmBillsDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PropertyBillFragment extends BaseFragment {

    private static final String TAG = PropertyBillFragment.class.getSimpleName();

    /**
     * Starts FragmentLaunch with this class name, so onCreateView falls back to the default bill
     * title.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PropertyBillFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Also passes displayName; onCreateView uses mActionBarTitle when it is non-empty and the
     * default title otherwise.
     */
    public static void actionActivity(Context context, String actionBarTitle) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PropertyBillFragment.class.getName());
        intent.putExtra("displayName", actionBarTitle);
        context.startActivity(intent);
    }

    private View billEmptyLayout;
    private View billLayout;
    private TextView tvBillName, tvBillDate;
    private TextView tvTotal, tvPay;
    private TextView tvEmpthMsg;
    private View previous, next;
    private Button callPm, callTaltevo;
    private View loadingLayout;
    private TextView tvPayDate;
    private View paymentLayout;

    /**
     * Controls whether onPrepareOptionsMenu inflates the bill-detail menu. It is set true on a
     * bill response and set false when the response reports no property organisation.
     */
    private boolean propertyEnable = false;
    /**
     * Request ids that let the single restCallback tell the bill response from the statistic
     * response.
     */
    private static final int REST_ID_BILL      = 0x01;
    private static final int REST_ID_STATISTIC = 0x02;

    private ListFamilyBillsAndPaysByFamilyIdCommandResponse commandResponse;

    private List<PmBillsDTO> billsDTOList;
    /**
     * Position in billsDTOList. updateUi accepts 0 through size, where size is a slot past the
     * last bill that shows the empty hint. pay only accepts 0 through size - 1.
     */
    private int index;
    private ListView mListView;
    private PropertyBillItemAdapter mAdapter;
    /**
     * Shared with the adapter created in initViews. wrapData clears and refills this same
     * instance, so the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<PmBillItem> pmBillItemDTOList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        if (Utils.isNullString(mActionBarTitle))
            setTitle(R.string.title_property_bill);
        else
            setTitle(mActionBarTitle);

        View contentView = inflater.inflate(R.layout.fragment_property_bill, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        // Created before the requests start because both callback branches write into it. It is
        // rebuilt only when the view is created again, so reloads overwrite its keys.
        webLaunchData = new JSONObject();
        loadData();
        loadFamilyStatistic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any RESULT_OK reloads both requests, whatever the requestCode. pay launches the payment
        // screen with request code 0.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
            loadFamilyStatistic();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private JSONObject webLaunchData;

    /**
     * Builds the month the bill list is requested for. Calendar.MONTH is zero-based, hence the +1,
     * and there is no zero padding: a MONTH value of 2 gives "<year>-3".
     */
    private String getBillDate() {
        Calendar calendar = Calendar.getInstance();
        String format = "%d-%d";
        String billDate = String.format(format, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1);
        return billDate;
    }

    private void loadData() {
        ListFamilyBillsAndPaysByFamilyIdCommand cmd = new ListFamilyBillsAndPaysByFamilyIdCommand();
        // No family id is sent, only the current community id. The request always asks for the
        // first page of up to 20 bills.
        cmd.setFamilyId(null);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setBillDate(getBillDate());
        cmd.setPageSize(20);
        cmd.setPageOffset(0L);
        RestConfigs.executeCommand(getActivity(), cmd, restCallback, REST_ID_BILL, getActivity());
    }

    private void loadFamilyStatistic() {
        GetFamilyStatisticCommand cmd = new GetFamilyStatisticCommand();
        RestConfigs.executeCommand(getActivity(), cmd, restCallback, REST_ID_STATISTIC,
                getActivity());
    }

    @Override
    public void onDestroy() {
        // Cancels requests registered under the activity, which executeCommand received as its
        // last argument.
        RestRequestManager.cancelAll(getActivity());
        super.onDestroy();
    }

    private RestCallback restCallback = new RestCallback() {

        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

            if (request.getId() == REST_ID_BILL) {
                commandResponse = ((ListFamilyBillsAndPaysByFamilyIdRestResponse)response)
                        .getResponse();

                billsDTOList = commandResponse.getRequests();
                String zlTelephone = commandResponse.getZlTelephone();

                // Without a phone number the button keeps its layout text and a null tag, and the
                // click handler then does nothing.
                if (!Utils.isNullString(zlTelephone)) {
                    callTaltevo.setText(getString(R.string.property_contact_zuolin) + zlTelephone);
                    callTaltevo.setTag(zlTelephone);
                }

                // Set before the organisation check so that, when an organisation exists, the
                // invalidateOptionsMenu call further down shows the detail menu.
                propertyEnable = true;
                String orgTelephone = commandResponse.getOrgTelephone();
                if (Utils.isNullString(orgTelephone)) {
                    callPm.setVisibility(View.INVISIBLE);
                    callPm.setTag("");
                } else {
                    callPm.setVisibility(View.VISIBLE);
                    callPm.setText(getString(R.string.property_contact_org) + orgTelephone);
                    callPm.setTag(orgTelephone);
                }

                // Only an explicit 0 counts as no organisation. A null value is treated as an
                // existing one. The menu is invalidated here so the detail item disappears.
                if (commandResponse.getOrgIsExist() != null && commandResponse.getOrgIsExist() == 0) {
                    showEmptyHint(R.string.blank_property_bill_no_property_cooperation);
                    propertyEnable = false;
                    getActivity().invalidateOptionsMenu();
                    return true;
                }

                // Returns before index is set or the list is copied into webLaunchData, so
                // navigation stays as initViews left it.
                if (billsDTOList == null || billsDTOList.size() == 0) {
                    showEmptyHint(R.string.blank_property_bill_no_bill_this_month);
                    return true;
                }

                getActivity().invalidateOptionsMenu();

                try {
                    // Reverses a copy so billsDTOList keeps the server order that index relies on.
                    // The web page receives the bills in the opposite order.
                    ArrayList<PmBillsDTO> arrayList = new ArrayList<>(billsDTOList);
                    Collections.reverse(arrayList);
                    webLaunchData.put("billsDTOList", new JSONArray(GsonHelper.toJson(arrayList)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // update ui
                index = billsDTOList.size() - 1;
                // index was just set to the last bill. For example, with three bills index becomes
                // 2, which updateUi shows with the payment layout visible.
                updateUi();

            } else if (request.getId() == REST_ID_STATISTIC) {
                // The statistic is never drawn here. It is only stored for the bill-detail web
                // page.
                GetFamilyStatisticCommandResponse statisticResponse = ((GetFamilyStatisticRestResponse)response)
                        .getResponse();
                try {
                    webLaunchData.put("statistic", new JSONObject(GsonHelper.toJson(statisticResponse)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String message) {
            // Only bill-request errors change the screen. Code 506 asks for a valid address, and
            // any other code shows a generic load error and also hides the call button for the
            // property organisation.
            if (request.getId() == REST_ID_BILL) {
                switch (errorCode) {
                    case 506:
                        showEmptyHint(R.string.blank_property_bill_need_valid_address);
                        break;
                    default:
                        showEmptyHint(R.string.load_data_error_2);
                        callPm.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // The loading overlay belongs to the bill request alone, and it is hidden whether that
            // request finishes or quits.
            switch (state) {
                case QUIT:
                case DONE:
                    if (request.getId() == REST_ID_BILL)
                        loadingLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Replaces the bill area with the empty layout. A resId of 0 or less leaves the previous
     * message in place.
     */
    private void showEmptyHint(int resId) {
        // empth layout
        billEmptyLayout.setVisibility(View.VISIBLE);
        billLayout.setVisibility(View.GONE);
        tvBillName.setVisibility(View.INVISIBLE);

        if (resId > 0) {
            tvEmpthMsg.setText(resId);
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on each prepare, so invalidateOptionsMenu in the callback is what
        // adds or removes the detail item after propertyEnable changes.
        menu.clear();
        if (propertyEnable) {
            getActivity().getMenuInflater().inflate(R.menu.menu_bill_detail, menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Wraps the collected bills and statistic under "object", alongside the asset page
            // URL, and passes the result as a string to EngineActivity.
            case R.id.menu_option_bill_detail:
                JSONObject mWebLaunchData = new JSONObject();
                mWebLaunchData.put("url", "file:///android_asset/www/html/billDetail.html");
                mWebLaunchData.put("object", webLaunchData);

                Intent intent = new Intent(getActivity(), EngineActivity.class);
                intent.putExtra("start_mode", 0);
                intent.putExtra("content", mWebLaunchData.toString());
                getActivity().startActivity(intent);
                break;

            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    private void updateUi() {

        // An out-of-range index is clamped into 0 to size and the method returns without
        // redrawing. For example, -1 becomes 0 and the screen keeps the last bill that was drawn.
        // A null list only resets a negative index.
        if (billsDTOList == null || index < 0 || index > billsDTOList.size()) {

            // clamp index back into range
            if (index < 0) {
                index = 0;
            }
            if (billsDTOList != null && index > billsDTOList.size()) {
                index = billsDTOList.size();
            }
            return;
        }

        // index equal to size is the slot past the last bill. It shows the empty hint in the same
        // way as a month with no bill.
        if (index == billsDTOList.size()) {
            showEmptyHint(R.string.blank_property_bill_no_bill_this_month);
        } else {

            billEmptyLayout.setVisibility(View.GONE);
            billLayout.setVisibility(View.VISIBLE);
            tvBillName.setVisibility(View.VISIBLE);

            // 最新的这条才显示缴费按钮，其余情况均不显示缴费按钮
            paymentLayout.setVisibility(index == billsDTOList.size() - 1 ? View.VISIBLE : View.GONE);
            PmBillsDTO data = billsDTOList.get(index);
            bindData(data);
        }

        // For example, with three bills and index 2 both buttons show. Pressing next moves to 3,
        // which shows the empty hint and hides next. Pressing previous from 0 is not possible
        // because the button is hidden.
        enabledButton(previous, index != 0);
        enabledButton(next, index != billsDTOList.size());
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so the surrounding views do not shift when
     * it is turned off.
     */
    private void enabledButton(View view, boolean isEnabled) {
        view.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        view.setEnabled(isEnabled);
    }

    private void bindData(PmBillsDTO pmBillsDTO) {
        tvBillName.setText(pmBillsDTO.getName());
        // Uses the BigDecimal string form as shown, with no rounding or grouping.
        tvTotal.setText("￥" + pmBillsDTO.getWaitPayAmount());

        // 欠费 > 0 才启用缴费按钮
        if (pmBillsDTO.getWaitPayAmount().compareTo(BigDecimal.ZERO) > 0)
            tvPay.setEnabled(true);
        else
            tvPay.setEnabled(false);

        // One Calendar is reused for all three dates. Each is shown as zero-padded month-day
        // without the year: month 3, day 7 becomes "03-07".
        Calendar calendar = Calendar.getInstance();
        if (pmBillsDTO.getPayDate() != null) {
            calendar.setTimeInMillis(pmBillsDTO.getPayDate());
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvPayDate.setText(getActivity().getString(R.string.property_repay_date)
                    + String.format("%s-%s", month < 10 ? "0" + month : month,
                    day < 10 ? "0" + day : day));
        }

        // The range is written only when both ends exist. Otherwise tvBillDate keeps the text it
        // had from the previously shown bill, and the same holds for tvPayDate above.
        if (pmBillsDTO.getStartDate() != null && pmBillsDTO.getEndDate() != null) {
            calendar.setTimeInMillis(pmBillsDTO.getStartDate());
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String startDate = getActivity().getString(R.string.property_bill_date) + String.format("%s-%s",
                    month < 10 ? "0" + month : month,
                    day < 10 ? "0" + day : day);

            calendar.setTimeInMillis(pmBillsDTO.getEndDate());
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            String endDate = startDate + getActivity().getString(R.string.property_date_to) + String.format("%s-%s",
                    month < 10 ? "0" + month : month,
                    day < 10 ? "0" + day : day);

            tvBillDate.setText(endDate);
        }

        // Refills the rows before the adapter is notified, so the list shows this bill's
        // breakdown.
        wrapData(pmBillsDTO);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before loadData, because the callback writes to these views. The loading and empty
     * layouts get the click listener too, but their ids fall to the default branch, which does
     * nothing.
     */
    private void initViews() {
        billEmptyLayout = findViewById(R.id.bill_empty);
        billLayout = findViewById(R.id.layout_bill);
        paymentLayout = findViewById(R.id.layout_payment);

        tvBillName = (TextView)findViewById(R.id.tv_bill_name);
        tvBillDate = (TextView)findViewById(R.id.tv_bill_date);
        tvPayDate = (TextView)findViewById(R.id.tv_pay_date);

        tvTotal = (TextView)findViewById(R.id.tv_total);
        tvPay = (TextView)findViewById(R.id.tv_pay);

        tvEmpthMsg = (TextView)findViewById(R.id.tv_empth_msg);

        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        callPm = (Button)findViewById(R.id.btn_call_pm);
        callTaltevo = (Button)findViewById(R.id.btn_call_taltevo);

        loadingLayout = findViewById(R.id.layout_loading);
        mListView = (ListView)findViewById(R.id.list_bills);
        mAdapter = new PropertyBillItemAdapter(getActivity(), pmBillItemDTOList);
        mListView.setAdapter(mAdapter);

        tvPay.setOnClickListener(mMildClickListener);
        previous.setOnClickListener(mMildClickListener);
        next.setOnClickListener(mMildClickListener);
        callTaltevo.setOnClickListener(mMildClickListener);
        callPm.setOnClickListener(mMildClickListener);
        loadingLayout.setOnClickListener(mMildClickListener);
        billEmptyLayout.setOnClickListener(mMildClickListener);

        // Both navigation buttons stay hidden until a bill response sets index and calls updateUi.
        enabledButton(previous, false);
        enabledButton(next, false);
    }

    private void pay() {

        // Unlike updateUi, the slot past the last bill is out of range here. An index equal to
        // size is pulled back to size - 1, and no payment starts on that click.
        if (billsDTOList == null || index < 0 || index >= billsDTOList.size()) {

            // clamp index back into range
            if (index < 0) {
                index = 0;
            }
            if (billsDTOList != null && index >= billsDTOList.size()) {
                index = billsDTOList.size() - 1;
            }
            return;
        }

        PmBillsDTO pmBillsDTO = billsDTOList.get(index);
        if (pmBillsDTO == null) {
            return;
        }
        // Opens the amount screen with request code 0 and the property order type. The amount
        // still owed is passed as a string, and the bill id identifies what is paid.
        EnterPayAmountFragment.actionActivityForResult(
                this,
                0,
                PayConstant.OrderType.WUYE.getCode(),
                pmBillsDTO.getName(),
                pmBillsDTO.getDescription(),
                String.valueOf(pmBillsDTO.getWaitPayAmount()),
                pmBillsDTO.getId());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pay:
                    pay();
                    break;
                case R.id.previous:
                    // index may go out of range here; updateUi clamps it back and returns without
                    // redrawing.
                    index --;
                    updateUi();
                    break;
                case R.id.next:
                    index ++;
                    updateUi();
                    break;
                case R.id.btn_call_taltevo:
                    // The tag holds the phone number written by the bill callback. callPm gets an
                    // empty tag when there is no organisation phone, so no call starts then.
                    if (callTaltevo.getTag() != null && !Utils.isNullString(callTaltevo.getTag().toString())) {
                        DeviceUtils.call(getActivity(), callTaltevo.getTag().toString());
                    }
                    break;
                case R.id.btn_call_pm:
                    if (callPm.getTag() != null && !Utils.isNullString(callPm.getTag().toString())) {
                        DeviceUtils.call(getActivity(), callPm.getTag().toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Produces the due-amount row and the owed-amount row first, then one row per non-null payment
     * in payList order. Null payments are skipped.
     */
    private void wrapData(PmBillsDTO data) {
        pmBillItemDTOList.clear();
        pmBillItemDTOList.add(new PmBillItem(getString(R.string.property_bill_due_amount), null, "￥" + data.getDueAmount()));
        pmBillItemDTOList.add(new PmBillItem(getString(R.string.property_bill_owe_amount), null, "￥" + data.getOweAmount()));

        List<FamilyBillingTransactionDTO> payList = data.getPayList();
        if (payList != null) {
            for (FamilyBillingTransactionDTO pay : payList) {
                if (pay != null) {
                    pmBillItemDTOList.add(PmBillItem.wrap(pay));
                }
            }
        }
    }
}
