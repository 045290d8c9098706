/*
 * Shows the top summary of a parking case: its title, state, queue position, and the vehicle and
 * owner details parsed from the case's custom JSON object. getView inflates the layout once and
 * caches it in mContainer; bindData calls it first if needed, then fills the rows. The JSON is
 * read as a car verification when the case's refer type says so, and as a parking card request
 * otherwise; each row with no value is hidden. The raw JSON is also kept so the info row can open
 * the verification details screen with it. The static parking lot mode of ParkActivity decides
 * some labels and the info row's first visibility.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.workflow.VerifyInfoActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingCardRequestStatus;
import com.taltevo.rest.parking.ParkingRequestFlowType;

import org.apache.commons.collections4.CollectionUtils;

public class ApplyProgressDetailsTopView extends BaseCaseInfoView {
    private static final String TAG = ApplyProgressDetailsTopView.class.getSimpleName();
    private LinearLayout mLayoutInfo;
    private TextView mTitle;
    private TextView mTvState;
    private LinearLayout mLayoutRanking;
    private TextView mTvRankingNum;
    private TextView mTvPlateNum;
    private TextView mTvCardType;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvIdentity;
    private TextView mTvCompany;
    private TextView mTvApartment;
    private TextView mTvInvoiceType;
    private TextView mTvBrand;
    private TextView mTvColor;

    /**
     * Raw custom object of the last bound case, handed unchanged to the verification details
     * screen.
     */
    private String mJsonData;

    /**
     * Hides the base class's mContext; the constructor sets both to the same context.
     */
    private Context mContext;
    /**
     * Refer type of the last bound case; it picks which DTO the JSON is parsed into.
     */
    private String mReferType;
    /**
     * Parsed card request, set only on the non-verification path.
     */
    private ParkingCardRequestDTO mData;
    /**
     * Parsed verification, set only when the refer type matches car verification.
     */
    private ParkingCarVerificationDTO mDTO;

    public ApplyProgressDetailsTopView(Context context, Bundle bundle) {
        super(context, bundle);
        mContext = context;
    }

    @Override
    public View getView() {
        // Inflates and looks up the views only on the first call. Later calls return the same
        // container, so the listener below is attached only once.
        if (mContainer == null) {
            // Inflated with a null parent, so the root's layout params are not applied until the
            // view is added to a parent.
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_apply_progress_details_top, null);

            mTitle = (TextView) mContainer.findViewById(R.id.case_title);
            mLayoutInfo = (LinearLayout) mContainer.findViewById(R.id.layout_info);

            mTvState = (TextView) mContainer.findViewById(R.id.tv_state);
            mLayoutRanking = (LinearLayout) mContainer.findViewById(R.id.layout_ranking);
            mTvRankingNum = (TextView) mContainer.findViewById(R.id.tv_ranking_num);
            mTvPlateNum = (TextView) mContainer.findViewById(R.id.tv_plate_num);
            mTvCardType = (TextView) mContainer.findViewById(R.id.tv_card_type);
            mTvUserName = (TextView) mContainer.findViewById(R.id.tv_user_name);
            mTvMobile = (TextView) mContainer.findViewById(R.id.tv_mobile);
            mTvIdentity = (TextView) mContainer.findViewById(R.id.tv_identity);
            mTvCompany = (TextView) mContainer.findViewById(R.id.tv_company);
            mTvApartment = (TextView) mContainer.findViewById(R.id.tv_apartment);
            mTvInvoiceType = (TextView) mContainer.findViewById(R.id.tv_invoice_type);
            mTvBrand = (TextView) mContainer.findViewById(R.id.tv_brand);
            mTvColor = (TextView) mContainer.findViewById(R.id.tv_color);

            // Queue mode hides the info row, and semi-automatic or intelligent mode shows it; any
            // other mode keeps the layout's own visibility. bindData later overrides this from the
            // attachment list.
            if (ParkActivity.parkingLotMode == ParkingRequestFlowType.QUEQUE.getCode()) {
                mLayoutInfo.setVisibility(View.GONE);
            } else if (ParkActivity.parkingLotMode == ParkingRequestFlowType.SEMI_AUTOMATIC.getCode() ||
                    ParkActivity.parkingLotMode == ParkingRequestFlowType.INTELLIGENT.getCode()) {
                mLayoutInfo.setVisibility(View.VISIBLE);
            }

            mLayoutInfo.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // mJsonData is read at click time, so a click uses whatever the latest
                    // bindData stored. Before any bind it is empty, and only a toast shows.
                    if (TextUtils.isEmpty(mJsonData)) {
                        ToastManager.showToastShort(mContext, "无相关数据包");
                    } else {
                        VerifyInfoActivity.actionActivity(mContext, mJsonData);
                    }

                }
            });
        }

        return mContainer;
    }

    @Override
    public void bindData(Object bundle) {
        // Makes sure the child views exist before they are written, so bindData may be called
        // before getView.
        if (mContainer == null) {
            getView();
        }

        // A null bundle leaves every row as it was.
        if (bundle != null) {

            // Both DTO types supply the same three values; any other non-null type is cast to the
            // detailed DTO.
            if (bundle instanceof FlowCaseBriefDTO) {
                FlowCaseBriefDTO data = (FlowCaseBriefDTO) bundle;
                mJsonData = data.getCustomObject();
                mReferType = data.getReferType();
                if (!Utils.isNullString(data.getTitle())) {
                    mTitle.setText(data.getTitle());
                } else {
                    // This method only ever sets rows to GONE. A row hidden by one bind therefore
                    // stays hidden on later binds, even when a value arrives.
                    mTitle.setVisibility(View.GONE);
                }
            } else {
                FlowCaseDetailDTOV2 data = (FlowCaseDetailDTOV2) bundle;
                mJsonData = data.getCustomObject();
                mReferType = data.getReferType();
                if (!Utils.isNullString(data.getTitle())) {
                    mTitle.setText(data.getTitle());
                } else {
                    mTitle.setVisibility(View.GONE);
                }
            }

            // An empty custom object skips all detail rows, leaving them with their layout text.
            if (!Utils.isNullString(mJsonData)) {
                //车辆认证类型的CustomObject的json 对象是ParkingCarVerificationDTO
                if (!Utils.isNullString(mReferType) && EntityType.PARKING_CAR_VERIFICATION.getCode().equalsIgnoreCase(mReferType)) {
                    mDTO = GsonHelper.fromJson(mJsonData, ParkingCarVerificationDTO.class);
                    // A verification has no state, ranking, card type, apartment, invoice, brand
                    // or color, so those rows are hidden whatever the data holds.
                    mContainer.findViewById(R.id.state_container).setVisibility(View.GONE);
                    mLayoutRanking.setVisibility(View.GONE);
                    mContainer.findViewById(R.id.layout_card_type).setVisibility(View.GONE);
                    if (!Utils.isNullString(mDTO.getPlateNumber())) {
                        mTvPlateNum.setText(mDTO.getPlateNumber());
                    } else {
                        mContainer.findViewById(R.id.plate_num_container).setVisibility(View.GONE);
                    }
                    if (!Utils.isNullString(mDTO.getPlateOwnerName())) {
                        mTvUserName.setText(mDTO.getPlateOwnerName());
                    } else {
                        mContainer.findViewById(R.id.user_name_container).setVisibility(View.GONE);
                    }
                    // Captured as final so the click listener dials the number that was bound at
                    // this time.
                    final String mobile = mDTO.getPlateOwnerPhone();
                    if (!Utils.isNullString(mobile)) {
                        mTvMobile.setText(mobile);
                        // setFlags replaces all paint flags, so anti-aliasing is switched back on
                        // afterwards; the underline marks the number as tappable.
                        mTvMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        mTvMobile.getPaint().setAntiAlias(true);
                        // Tapping dials the captured number through DeviceUtils.
                        mTvMobile.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (!Utils.isNullString(mobile)) {
                                    DeviceUtils.call(mContext, mobile);
                                }
                            }
                        });
                    } else {
                        mContainer.findViewById(R.id.mobile_container).setVisibility(View.GONE);
                    }
                    if (!Utils.isNullString(mDTO.getRequestorEnterpriseName())) {
                        mTvCompany.setText(mDTO.getRequestorEnterpriseName());
                    } else {
                        mContainer.findViewById(R.id.company_container).setVisibility(View.GONE);
                    }
                    mContainer.findViewById(R.id.apartment_container).setVisibility(View.GONE);
                    mContainer.findViewById(R.id.invoice_type_container).setVisibility(View.GONE);
                    mContainer.findViewById(R.id.brand_container).setVisibility(View.GONE);
                    mContainer.findViewById(R.id.color_container).setVisibility(View.GONE);

                    // The info row shows only when there are attachments, which overrides the
                    // mode-based visibility set in getView.
                    if (CollectionUtils.isEmpty(mDTO.getAttachments())) {
                        mLayoutInfo.setVisibility(View.GONE);
                    } else {
                        mLayoutInfo.setVisibility(View.VISIBLE);
                    }

                    if (!Utils.isNullString(mDTO.getIdentityCard())) {
                        mTvIdentity.setText(mDTO.getIdentityCard());
                    } else {
                        mContainer.findViewById(R.id.id_container).setVisibility(View.GONE);
                    }
                } else {
                    // Any refer type other than car verification, including none, parses the JSON
                    // as a card request.
                    mData = GsonHelper.fromJson(mJsonData, ParkingCardRequestDTO.class);

                    // A null status becomes 0 and is then matched like any other code.
                    byte status = 0;
                    if (mData.getStatus() == null) {
                        status = 0;
                    } else {
                        status = mData.getStatus().byteValue();
                    }
                    // Only the queueing state shows the ranking row. A status that matches none of
                    // these codes leaves the state text unchanged and the ranking row as it was.
                    if (status == ParkingCardRequestStatus.INACTIVE.getCode()) {
                        mTvState.setText("已取消");
                        mLayoutRanking.setVisibility(View.GONE);
                    } else if (status == ParkingCardRequestStatus.AUDITING.getCode()) {
                        mTvState.setText("待审核");
                        mLayoutRanking.setVisibility(View.GONE);
                    } else if (status == ParkingCardRequestStatus.QUEUEING.getCode()) {
                        mTvState.setText("排队中");
                        mLayoutRanking.setVisibility(View.VISIBLE);
                    } else if (status == ParkingCardRequestStatus.PROCESSING.getCode()) {
                        mTvState.setText("待办理");
                        mLayoutRanking.setVisibility(View.GONE);
                    } else if (status == ParkingCardRequestStatus.SUCCEED.getCode()) {
                        // In intelligent mode a succeeded request is labelled as awaiting payment
                        // rather than as handled.
                        if (ParkActivity.parkingLotMode == ParkingRequestFlowType.INTELLIGENT.getCode()) {
                            mTvState.setText("待付款");
                        } else {
                            mTvState.setText("办理成功");
                        }
                        mLayoutRanking.setVisibility(View.GONE);
                    } else if (status == ParkingCardRequestStatus.OPENED.getCode()) {
                        mTvState.setText("已开通");
                        mLayoutRanking.setVisibility(View.GONE);
                    }


                    // A null ranking hides the row even while queueing. Example: status QUEUEING
                    // with ranking 3 shows the queueing label and "3"; with a null ranking only
                    // the label shows.
                    if (mData.getRanking() == null) {
                        mLayoutRanking.setVisibility(View.GONE);
                    } else {
                        mTvRankingNum.setText(String.valueOf(mData.getRanking()));
                    }

                    if (!Utils.isNullString(mData.getPlateOwnerEntperiseName())) {
                        mTvCompany.setText(mData.getPlateOwnerEntperiseName());
                    } else {
                        mContainer.findViewById(R.id.company_container).setVisibility(View.GONE);
                    }

                    if (!Utils.isNullString(mData.getPlateNumber())) {
                        mTvPlateNum.setText(mData.getPlateNumber());
                    } else {
                        mContainer.findViewById(R.id.plate_num_container).setVisibility(View.GONE);
                    }
                    if (!Utils.isNullString(mData.getCardTypeName())) {
                        mTvCardType.setText(mData.getCardTypeName());
                    } else {
                        mContainer.findViewById(R.id.layout_card_type).setVisibility(View.GONE);
                    }
                    if (!Utils.isNullString(mData.getPlateOwnerName())) {
                        mTvUserName.setText(mData.getPlateOwnerName());
                    } else {
                        mContainer.findViewById(R.id.user_name_container).setVisibility(View.GONE);
                    }
                    final String mobile = mData.getPlateOwnerPhone();
                    if (!Utils.isNullString(mobile)) {
                        mTvMobile.setText(mobile);
                        mTvMobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        mTvMobile.getPaint().setAntiAlias(true);
                        mTvMobile.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (!Utils.isNullString(mobile)) {
                                    DeviceUtils.call(mContext, mobile);
                                }
                            }
                        });
                    } else {
                        mContainer.findViewById(R.id.mobile_container).setVisibility(View.GONE);
                    }
                    // Apartment, invoice and color follow the same rule as the rows above: show
                    // the value or hide the whole row.
                    if (!Utils.isNullString(mData.getApartmentName())) {
                        mTvApartment.setText(mData.getApartmentName());
                    } else {
                        mContainer.findViewById(R.id.apartment_container).setVisibility(View.GONE);
                    }

                    if (!Utils.isNullString(mData.getInvoiceName())) {
                        mTvInvoiceType.setText(mData.getInvoiceName());
                    } else {
                        mContainer.findViewById(R.id.invoice_type_container).setVisibility(View.GONE);
                    }

                    // The row is hidden only when both brand and series are empty.
                    if (Utils.isNullString(mData.getCarBrand()) && Utils.isNullString(mData.getCarSerieName())) {
                        mContainer.findViewById(R.id.brand_container).setVisibility(View.GONE);
                    } else {
                        // Brand and series are joined with no separator, and an empty part counts
                        // as "". Example: brand "A" and series "B" show "AB"; a series alone shows
                        // just "B".
                        mTvBrand.setText((Utils.isNullString(mData.getCarBrand()) ? "" : (mData.getCarBrand())) +
                                (Utils.isNullString(mData.getCarSerieName()) ? "" : (mData.getCarSerieName())));
                    }

                    if (!Utils.isNullString(mData.getCarColor())) {
                        mTvColor.setText(mData.getCarColor());
                    } else {
                        mContainer.findViewById(R.id.color_container).setVisibility(View.GONE);
                    }


                    // Same attachment rule as on the verification path.
                    if (CollectionUtils.isEmpty(mData.getAttachments())) {
                        mLayoutInfo.setVisibility(View.GONE);
                    } else {
                        mLayoutInfo.setVisibility(View.VISIBLE);
                    }

                    if (!Utils.isNullString(mData.getIdentityCard())) {
                        mTvIdentity.setText(mData.getIdentityCard());
                    } else {
                        mContainer.findViewById(R.id.id_container).setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
