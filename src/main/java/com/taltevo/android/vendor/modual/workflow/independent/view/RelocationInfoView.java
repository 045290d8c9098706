/*
 * Shows a relocation request held as JSON in the flow case's custom object: bindData parses it and
 * spreads it over labelled rows, an item list and an optional QR code. The flow user type is read
 * from the bundle once, in the constructor. Both getView and bindData check it, so a processor
 * never sees the QR area and no QR code is generated for one. getView inflates and caches every
 * view on its first call, and bindData calls it first so every field lookup is non-null. Each
 * value that is present is written to its row, and each missing one hides that row.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.independent.view.adapter.RelocationAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.relocation.RelocationRequestDTO;
import com.taltevo.rest.relocation.RelocationRequestItemDTO;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class RelocationInfoView extends BaseCaseInfoView {
    private static final String TAG = RelocationInfoView.class.getSimpleName();
    private ImageView mQRCode;
    private LinearLayout mQRContainer;
    private LinearLayout mApplyNameContainer;
    private TextView mTvApplyName;
    private LinearLayout mApplyTimeContainer;
    private TextView mTvApplyTime;
    private LinearLayout mMoveTimeContainer;
    private TextView mTvMoveTime;
    private LinearLayout mCompanyNameContainer;
    private TextView mTvCompanyName;
    private LinearLayout mCompanyAddressContainer;
    private TextView mTvCompanyAddress;
    private NoScrollListView mListView;
    private TextView mTvRequestNo;
    /**
     * Each format is one instance shared by every view of this class. Creation times are shown to
     * the minute, the relocation date only to the day.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private RelocationAdapter mAdapter;
    /**
     * Holds the last QR bitmap generated; a later bind with a QR URL replaces it.
     */
    private Bitmap qrBitmap;
    /**
     * This field is set in the constructor, and getView and bindData in this class use it rather
     * than the base class's context field.
     */
    private Context mContext;
    private String mFlowUserType;

    public RelocationInfoView(Context context, Bundle bundle) {
        super(context, bundle);
        mContext = context;
        // Read only once, so changing the bundle afterwards does not change which user type this
        // view renders for.
        mFlowUserType = mBundle.getString("flowUserType");
    }

    @Override
    public View getView() {
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_relocation_info, null);
            mQRContainer = (LinearLayout) mContainer.findViewById(R.id.qr_container);
            mQRCode = (ImageView) mContainer.findViewById(R.id.img_qr);

            //处理人都不显示二维码
            if (FlowUserType.PROCESSOR.getCode().equals(mFlowUserType)) {
                // Hiding the QR container at inflate time works together with the same check in
                // bindData, so processors never see the container and no bitmap is encoded for
                // them.
                mQRContainer.setVisibility(View.GONE);
            }

            mApplyNameContainer = (LinearLayout) mContainer.findViewById(R.id.apply_name_container);
            mTvApplyName = (TextView) mContainer.findViewById(R.id.tv_apply_name);
            mApplyTimeContainer = (LinearLayout) mContainer.findViewById(R.id.apply_time_container);
            mTvApplyTime = (TextView) mContainer.findViewById(R.id.tv_apply_time);
            mMoveTimeContainer = (LinearLayout) mContainer.findViewById(R.id.move_time_container);
            mTvMoveTime = (TextView) mContainer.findViewById(R.id.tv_move_time);
            mCompanyNameContainer = (LinearLayout) mContainer.findViewById(R.id.company_name_container);
            mTvCompanyName = (TextView) mContainer.findViewById(R.id.tv_company_name);
            mCompanyAddressContainer = (LinearLayout) mContainer.findViewById(R.id.company_address_container);
            mTvCompanyAddress = (TextView) mContainer.findViewById(R.id.tv_company_address);
            mListView = (NoScrollListView) mContainer.findViewById(R.id.list);
            mTvRequestNo = (TextView) mContainer.findViewById(R.id.tv_request_no);
        }
        return mContainer;
    }

    @Override
    public void bindData(Object object) {
        if (mContainer == null) {
            getView();
        }
        if (object != null) {
            String customObject = null;
            // Any object that is not a brief DTO is cast to the detail DTO, so the caller must
            // pass one of these two types.
            if (object instanceof FlowCaseBriefDTO) {
                customObject = ((FlowCaseBriefDTO) object).getCustomObject();
            } else {
                customObject = ((FlowCaseDetailDTOV2) object).getCustomObject();
            }

            // Only a non-empty custom object is parsed, and one that gives no DTO leaves every
            // field as previously bound.
            RelocationRequestDTO relocationRequestDTO = Utils.isNullString(customObject) ? null : GsonHelper.fromJson(customObject, RelocationRequestDTO.class);
            if (relocationRequestDTO != null) {

                //处理人都不显示二维码
                if (!FlowUserType.PROCESSOR.getCode().equals(mFlowUserType)) {
                    //二维码
                    String qrCodeUrl = relocationRequestDTO.getQrCodeUrl();
                    if (!Utils.isNullString(qrCodeUrl)) {
                        // Encoding runs only when a URL is present. If the encoder returns null,
                        // the image view keeps whatever it showed before.
                        qrBitmap = Encoder.createQRCodeBitmap(qrCodeUrl, mContext, true);
                        if (mQRCode != null && qrBitmap != null) {
                            mQRCode.setImageBitmap(qrBitmap);
                        }
                    }
                }

                //申请人
                String appertainerNames = relocationRequestDTO.getRequestorName();
                if(!Utils.isNullString(appertainerNames)){
                    mTvApplyName.setText(appertainerNames);
                }else{
                    mApplyNameContainer.setVisibility(View.GONE);
                }

                //申请时间
                Timestamp createTime = relocationRequestDTO.getCreateTime();
                // A null creation time hides the whole apply-time row, label included, rather than
                // leaving an empty value; the other rows below follow the same rule.
                if(createTime != null){
                    mTvApplyTime.setText(SIMPLE_DATE_FORMAT.format(createTime));
                }else{
                    mApplyTimeContainer.setVisibility(View.GONE);
                }

                //搬迁日期
                Timestamp relocationDate = relocationRequestDTO.getRelocationDate();
                if(relocationDate != null){
                    mTvMoveTime.setText(DATE_FORMAT.format(relocationDate));
                }else{
                    mMoveTimeContainer.setVisibility(View.GONE);
                }

                //企业名称
                String companyName = relocationRequestDTO.getRequestorEnterpriseName();
                if(!Utils.isNullString(companyName)){
                    mTvCompanyName.setText(companyName);
                }else{
                    mCompanyNameContainer.setVisibility(View.GONE);
                }

                //企业地址
                String companyAddress = relocationRequestDTO.getRequestorEnterpriseAddress();
                if(!Utils.isNullString(companyAddress)){
                    mTvCompanyAddress.setText(companyAddress);
                }else{
                    mCompanyAddressContainer.setVisibility(View.GONE);
                }

                //物品列表
                List<RelocationRequestItemDTO> requestItemDTOs = relocationRequestDTO.getItems();
                // Each bind with a non-empty item list builds a new adapter. Its constructor adds
                // the expand footer to the list view, and setData decides whether three items or
                // all of them appear. A null or empty item list leaves the list as it was.
                if(CollectionUtils.isNotEmpty(requestItemDTOs)){
                    mAdapter = new RelocationAdapter (mContext, mListView);
                    mAdapter.setData(requestItemDTOs);
                    mListView.setAdapter(mAdapter);
                }

                //申请编号
                String requestNo = relocationRequestDTO.getRequestNo();
                if(!Utils.isNullString(requestNo)){
                    // The number follows a fixed label, so a request number "R1" is shown as that
                    // label followed by "R1".
                    mTvRequestNo.setText("申请单编号："+requestNo);
                }else{
                    mTvRequestNo.setVisibility(View.GONE);
                }

            }
        }

    }


}
