/*
 * Shows an express-delivery workflow case: the case title plus an order stored as JSON in the
 * case's custom object string, parsed into an ExpressOrderDTO with GsonHelper. getView inflates
 * the layout once and caches every label; bindData calls it when needed, reads title and custom
 * object from either DTO type, then fills sender details, item type, shipping way, target, remark,
 * order number and create time. Most labels are written only when the order carries a value, so an
 * absent value keeps the label's existing text; the remark falls back to "无" when empty.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.express.ExpressOrderDTO;
import com.taltevo.rest.express.ExpressTargetType;
import com.taltevo.rest.express.ExpressTypeType;
import com.taltevo.rest.express.ExpressWayType;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExpressView extends BaseCaseInfoView {
    private static final String TAG = ExpressView.class.getSimpleName();
    /**
     * Formats the order create time as year-month-day with 24-hour time to the second; one
     * formatter per view instance, used only by bindData.
     */
    private SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private TextView mTvTitle;
    private TextView mTvSendName;//发件人：
    private TextView mTvSendPhone;//联系电话：
    private TextView mTvSendCompany;//公司：
    private TextView mTvSendAddress;//地址：
    private TextView mTvExpressType;//物品种类：
    private TextView mTvExpressWay;
    private TextView mTvExpressTarget;
    private TextView mTvExpressRemark;//备注：
    private TextView mTvOrderNo;//订单编号：
    private TextView mTvCreateTime;//下单时间：

    private TableRow mExpressRemarkContainer;

    /**
     * Set in the constructor and used by this class's inflation and color lookups.
     */
    private Context mContext;

    public ExpressView(Context context, Bundle bundle) {
        super(context, bundle);
        mContext = context;
    }

    @Override
    public View getView() {
        // Inflates once; the view lookups below run only on the first call and later calls return
        // the cached container.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_express, null);
            mTvTitle = (TextView) mContainer.findViewById(R.id.tv_title);
            mTvSendName = (TextView) mContainer.findViewById(R.id.tv_send_name);
            mTvSendPhone = (TextView) mContainer.findViewById(R.id.tv_send_phone);
            mTvSendCompany = (TextView) mContainer.findViewById(R.id.tv_send_company);
            mTvSendAddress = (TextView) mContainer.findViewById(R.id.tv_send_address);
            mTvExpressType = (TextView) mContainer.findViewById(R.id.tv_express_type);
            mTvExpressWay = (TextView) mContainer.findViewById(R.id.tv_express_way);
            mTvExpressTarget = (TextView) mContainer.findViewById(R.id.tv_express_target);
            mExpressRemarkContainer = (TableRow) mContainer.findViewById(R.id.tr_express_remark_container);
            mTvExpressRemark = (TextView) mContainer.findViewById(R.id.tv_express_remark);
            mTvOrderNo = (TextView) mContainer.findViewById(R.id.tv_order_no);
            mTvCreateTime = (TextView) mContainer.findViewById(R.id.tv_create_time);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object) {
        if(mContainer == null){
            getView();
        }
        if (object != null) {
            String title ;
            String customObject;
            // Any other non-null object is cast to FlowCaseDetailDTOV2, so it must be one or a
            // ClassCastException is thrown.
            if(object instanceof FlowCaseBriefDTO){
                FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO)object;
                title = briefDTO.getTitle();
                customObject = briefDTO.getCustomObject();

            }else{
                FlowCaseDetailDTOV2 detailDTO = (FlowCaseDetailDTOV2) object;
                title = detailDTO.getTitle();
                customObject = detailDTO.getCustomObject();
            }

            // An empty title keeps the label's existing text instead of clearing it.
            if (!Utils.isNullString(title)) {
                mTvTitle.setText(title);
            }

            // A customObject that is missing or parses to null leaves the order fields as they are.
            ExpressOrderDTO expressOrderDTO = GsonHelper.fromJson(customObject, ExpressOrderDTO.class);
            if (expressOrderDTO == null) {
                return;
            }

            // Sender name and phone are overwritten only when non-empty.
            if (!Utils.isNullString(expressOrderDTO.getSendName())) {
                mTvSendName.setText(expressOrderDTO.getSendName());
            }

            if (!Utils.isNullString(expressOrderDTO.getSendPhone())) {
                mTvSendPhone.setText(expressOrderDTO.getSendPhone());
            }

            if (!Utils.isNullString(expressOrderDTO.getSendOrganization())) {
                // The span covers indices 0 to 4, exactly the four characters of the bracketed
                // label, so only the label gets color sdk_color_099 while the space and
                // organization keep the default color.
                SpannableStringBuilder ssb = new SpannableStringBuilder("[公司] " + expressOrderDTO.getSendOrganization());
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sdk_color_099)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvSendCompany.setText(ssb);
            } else {
                // With no organization the company line is hidden rather than left empty.
                mTvSendCompany.setVisibility(View.GONE);
            }

            if (!Utils.isNullString(expressOrderDTO.getSendDetailAddress())) {
                // Address parts are joined with no separator and each empty part becomes "", e.g.
                // province P, no city, county C and detail D give the label followed by PCD; the
                // whole line is set only when the detail address is non-empty.
                SpannableStringBuilder ssb = new SpannableStringBuilder("[地址] " + (Utils.isNullString(expressOrderDTO.getSendProvince())?"":expressOrderDTO.getSendProvince()) + (Utils.isNullString(expressOrderDTO.getSendCity())?"":expressOrderDTO.getSendCity())+ (Utils.isNullString(expressOrderDTO.getSendCounty())?"":expressOrderDTO.getSendCounty())+ (Utils.isNullString(expressOrderDTO.getSendDetailAddress())?"":expressOrderDTO.getSendDetailAddress()));
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sdk_color_099)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvSendAddress.setText(ssb);
            }

            // The byte code maps through ExpressTypeType.fromCode; GOODS, FILE and OTHER show
            // their own description, any other constant shows "无", and a null code leaves the
            // label unchanged.
            if(expressOrderDTO.getExpressType() != null){
                Byte expressType = expressOrderDTO.getExpressType();
                switch (ExpressTypeType.fromCode(expressType)) {
                    case GOODS:
                        mTvExpressType.setText(ExpressTypeType.GOODS.getDescription());
                        break;
                    case FILE:
                        mTvExpressType.setText(ExpressTypeType.FILE.getDescription());
                        break;
                    case OTHER:
                        mTvExpressType.setText(ExpressTypeType.OTHER.getDescription());
                        break;
                    default:
                        mTvExpressType.setText("无");
                        break;
                }
            }

            if(expressOrderDTO.getExpressWay() != null){
                Byte expressWay = expressOrderDTO.getExpressWay();
                // Same pattern for the shipping way: land or air carriage show their description,
                // other constants show "无".
                switch (ExpressWayType.fromCode(expressWay)) {
                    case LAND_CARRIAGE:
                        mTvExpressWay.setText(ExpressWayType.LAND_CARRIAGE.getDescription());
                        break;
                    case AIR_TRANSPORTATION:
                        mTvExpressWay.setText(ExpressWayType.AIR_TRANSPORTATION.getDescription());
                        break;
                    default:
                        mTvExpressWay.setText("无");
                        break;
                }
            }

            if(expressOrderDTO.getExpressTarget() != null){
                Byte expressWay = expressOrderDTO.getExpressTarget();
                // Same pattern for the target, with same-city and other-cities as the described
                // constants.
                switch (ExpressTargetType.fromCode(expressWay)) {
                    case THE_SAME_CITY:
                        mTvExpressTarget.setText(ExpressTargetType.THE_SAME_CITY.getDescription());
                        break;
                    case OTHER_CITIES:
                        mTvExpressTarget.setText(ExpressTargetType.OTHER_CITIES.getDescription());
                        break;
                    default:
                        mTvExpressTarget.setText("无");
                        break;
                }
            }

            // Unlike the other text fields, the remark is always written, with "无" when empty.
            if (!Utils.isNullString(expressOrderDTO.getExpressRemark())) {
                mTvExpressRemark.setText(expressOrderDTO.getExpressRemark());
            }else{
                mTvExpressRemark.setText("无");
            }

            if (!Utils.isNullString(expressOrderDTO.getOrderNo())) {
                mTvOrderNo.setText(expressOrderDTO.getOrderNo());
            }

            // Skipped when the order has no create time, leaving the previous text.
            if (expressOrderDTO.getCreateTime() != null) {
                mTvCreateTime.setText(FORMAT.format(expressOrderDTO.getCreateTime()));
            }
        }
    }
}
