/*
 * Looks up the parking cards for an entered plate in a chosen lot and sends the user to the next
 * step based on what comes back. A submit click runs recharge(), which checks the inherited lot
 * and plate fields, saves and broadcasts the plate, then asks the ParkHandler built in
 * onActivityCreated to fetch the cards. The handler feeds request state into the submit button and
 * passes the response to onRequestComplete. That method opens a recharge or renewal screen for one
 * card, a picker dialog for several cards, or an apply-card prompt when none come back.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.recharge.adapter.CardAdapter;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RechargeFragment extends ParkFragment {

    /**
     * Created in onActivityCreated, and recharge() calls through it, so it must be assigned before
     * a submit click is handled.
     */
    private ParkHandler mHandler;

    /**
     * The arguments go through setArguments so the framework can restore them when it recreates
     * the fragment.
     */
    public static RechargeFragment newInstance(Bundle args) {
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Submit clicks go through the shared listener field, which dispatches on the view id.
        mSubmit.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Anonymous handler that binds network calls to this fragment: requests run through
        // executeRequest and cancel calls request.cancel(), while the progress callbacks and
        // requestForResult do nothing here.
        mHandler = new ParkHandler(getActivity()) {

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
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // 9999: parking card list request
                switch (state) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 9999:
                                mSubmit.updateState(2);
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 9999:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 9999:
                                mSubmit.updateState(1);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String msg) {
                // Returns true only for request 9999, after resetting the button; any other id
                // yields false, which reports the error as unhandled.
                boolean handled = true;
                switch (request.getId()) {
                    case 9999:
                        mSubmit.updateState(1);
                        break;
                    default:
                        handled = false;
                }
                return handled;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
    }

    /**
     * Set when the fragment is constructed, before onViewCreated attaches it to the button; clicks
     * on ids other than tv_submit are ignored.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    recharge();
                    break;
            }
        }
    };

    private void recharge() {
        // The checks short-circuit from left to right, so the plate is only checked once a lot is
        // chosen, and nothing is saved or sent if any check fails.
        if (checkParkingLotChoose()
                && checkPlateNumberValid()
                && checkLicensePlate(mCarNo)) {

            // Joins the two trimmed text views with the raw mCarNo: for example, prefix "A", area
            // code "B" and number "12345" give "AB12345".
            String plateNumber = (mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo);

            // The plate is stored and broadcast before the request is made, so other listeners get
            // the new plate even if the card lookup later fails.
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
            EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));

            mHandler.getParkingCards(mParkingLotDTO.getId(), plateNumber);
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The casts assume the completed request is the card list request; the command is kept so
        // the searched plate can be recovered later.
        GetParkingCardsCommand command = (GetParkingCardsCommand) request.getCommand();
        List<ParkingCardDTO> parkingCardDTOs = ((GetParkingCardsRestResponse) response).getResponse();
        // isNotEmpty treats null as empty, so a null list also falls through to the confirm
        // dialog.
        if (CollectionUtils.isNotEmpty(parkingCardDTOs)) {
            if (parkingCardDTOs.size() == 1) {
                ParkingCardDTO dto = parkingCardDTOs.get(0);
                // A single card with a null status, or with a status that matches none of the
                // three cases, leads to no dialog and no new screen.
                if (dto.getCardStatus() != null) {
                    switch (ParkingCardStatus.fromCode(dto.getCardStatus())) {
                        case NORMAL:
                            // The card travels as JSON together with the lot's monthly discount
                            // and invoice flags; the renewal branch also passes the card's end
                            // time.
                            CardRechargeActivity.actionActivity(getContext(), GsonHelper.toJson(dto), mParkingLotDTO.getMonthlyDiscount(), mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceTypeFlag());
                            break;
                        case EXPIRED:
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.dialog_title_hint)
                                    .setMessage("\u8be5\u8f66\u6708\u5361\u5df2\u8fc7\u671f\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5904")
                                    .setNegativeButton(R.string.button_confirm, null)
                                    .create()
                                    .show();
                            break;
                        case SUPPORT_EXPIRED_RECHARGE:
                            CardRenewalActivity.actionActivity(getContext(), GsonHelper.toJson(dto), mParkingLotDTO.getMonthlyDiscount(), mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceTypeFlag(), dto.getEndTime());
                            break;
                        default:
                            break;
                    }
                }
            } else {
                showCardListDialog(getContext(), parkingCardDTOs);
            }
        } else {
            // Skipped when the fragment is detached, because the dialog needs an Activity.
            if (getActivity() != null)
                showConfirmDialog(getActivity(), command.getPlateNumber());
        }
    }

    private void showCardListDialog(final Context context, final List<ParkingCardDTO> parkingCardDTOs) {
        // The dialog lists every card, and tapping the confirm text reads the list's checked
        // positions.
        Dialog dialog = new Dialog(context, R.style.WaitingDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_card_list, null);
        final ListView listView = (ListView) view.findViewById(R.id.list);
        TextView textView = (TextView) view.findViewById(R.id.text_confirm);
        textView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The sparse array can hold positions whose value is false, so only entries with a
                // true value are used; each key is a list position, so key 2 selects the third
                // card.
                SparseBooleanArray array = listView.getCheckedItemPositions();
                final int size = array.size();
                int i = 0;
                while (i < size ) {
                    if (array.valueAt(i)) {
                        int index = array.keyAt(i);
                        // 根据索引找出对应的卡
                        ParkingCardDTO dto = parkingCardDTOs.get(index);
                        CardRechargeActivity.actionActivity(context, GsonHelper.toJson(dto), mParkingLotDTO.getMonthlyDiscount(), mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceTypeFlag());
                        // The dialog is dismissed inside the loop, right after the screen for a
                        // checked card is started.
                        dialog.dismiss();
                    }
                    i++;
                }

            }
        });
        CardAdapter adapter = new CardAdapter(parkingCardDTOs);
        listView.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.show();
    }

    private void showConfirmDialog(final Activity context, final String plateNumber) {
        // mIsSupportApplyCard decides between an offer to apply for a card and a plain notice that
        // applying is disabled.
        if (mIsSupportApplyCard) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.dialog_open_card_msg)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.dialog_open_card_confirm_tips, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Returns without acting when the workflow is disabled or when
                            // showMonthCardMaxDialog returns true.
                            if(!isEnableWorkflow() || showMonthCardMaxDialog()){
                                return;
                            }
                            
                            // Both AUTH and SERVICE access must verify and a lot must be set; the
                            // cast requires the host activity to be a ParkActivity.
                            if (AccessController.verify(context, new Access[]{Access.AUTH, Access.SERVICE}) && mParkingLotDTO != null) {
                                ParkUtil.startApplyOrChooseActivity((ParkActivity)getActivity(), plateNumber, GsonHelper.toJson(mParkingLotDTO));
                            }
                        }
                    })
                    .create()
            .show();

        } else {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.dialog_disabled_open_card_msg)
                    .setPositiveButton(R.string.button_confirm, null)
                    .create()
                    .show();
        }


    }
}
