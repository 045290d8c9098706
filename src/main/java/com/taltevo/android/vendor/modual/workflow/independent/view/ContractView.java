/*
 * Shows a workflow case's title and its form fields read-only, filling in two custom field kinds
 * from the server before the form is drawn. bindData sets the title and hands the form values to
 * parseformFields. That method records where a price-rules field and a charge-settled field sit in
 * the list, and starts a contract lookup or a duration lookup for each one found with a value.
 * onRestComplete wraps each reply into its field's value and calls updateLoadSuccess, which draws
 * the form through FormLayoutController once every flagged request has replied. With neither field
 * present the form is drawn at once.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.vendor.modual.workflow.rest.FindContractRequest;
import com.taltevo.android.vendor.modual.workflow.rest.GetDurationRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;
import com.taltevo.rest.contract.DurationParamDTO;
import com.taltevo.rest.contract.FindContractCommand;
import com.taltevo.rest.contract.GetDurationParamCommand;
import com.taltevo.rest.contract.contract.FindContractRestResponse;
import com.taltevo.rest.contract.contract.GetDurationRestResponse;
import com.taltevo.rest.contract.contractFlow.ChargeSettledFormContractDTO;
import com.taltevo.rest.contract.contractFlow.ContractFormV2BusinessDataDTO;
import com.taltevo.rest.contract.contractFlow.PriceRulesFormContractDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.GeneralFormV2FieldCustomType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 合同
 */
public class ContractView extends BaseCaseInfoView implements RestCallback, UiProgress.Callback{

    public static final String TAG = "ContractView";
    public List<BaseComponent> mComponentViews = new ArrayList<>();
    /**
     * The field list last given to parseformFields; onRestComplete edits its entries in place by
     * the saved positions, and updateFormView inflates from it.
     */
    public List<GeneralFormFieldDTO> mComponents = new ArrayList<>();
    /**
     * Null when the context is not an Activity; updateFormView then draws nothing and the progress
     * view stays in the loading state.
     */
    public FormLayoutController layoutController;

    public TextView mTvTitle;

    public FrameLayout mFlRoot;
    public LinearLayout mLayoutForm;

    public UiProgress mProgress;

    /**
     * Request ids that onRestComplete switches on to tell the contract reply from the duration
     * reply.
     */
    public static final int FIND_CONTRACT = 1002;
    public static final int GET_DURATION = 1003;

    //计费规则
    public boolean isPriceRules;
    //费用结算
    public boolean isChargeSettled;

    //获取计费规则数据
    public ContractFormV2BusinessDataDTO mPriceRulesDTO;
    //获取费用结算数据
    public ChargeSettledFormContractDTO mChargeSettledDTO;

    /**
     * A non-null response, even one whose payload is null, marks that request as answered for
     * updateLoadSuccess.
     */
    public FindContractRestResponse mFindContractResponse;
    public GetDurationRestResponse mDurationResponse;

    /**
     * Indexes into mComponents of the last price-rules and charge-settled fields found; if a kind
     * appears several times, only its last field receives the reply.
     */
    public int mPriceRulesPosition;
    public int mChargeSettledPosition;

    public ContractView(Context context, Bundle bundle) {
        super(context, bundle);
        if(context instanceof Activity){
            layoutController = new FormLayoutController((Activity) context);
        }
    }

    /**
     * Looks up the contract named by the price-rules business data, sending the organization id as
     * party A, organization and org id alike; the reply arrives in onRestComplete under
     * FIND_CONTRACT.
     */
    private void findContractRequest(){
        if(mPriceRulesDTO == null) return;
        FindContractCommand command = new FindContractCommand();
        command.setId(mPriceRulesDTO.getContractId());
        command.setCommunityId(mPriceRulesDTO.getCommunityId());
        command.setContractNumber(mPriceRulesDTO.getContractNumber());
        command.setCategoryId(mPriceRulesDTO.getCategoryId());
        command.setPartyAId(mPriceRulesDTO.getOrganizationId());
        command.setOrganizationId(mPriceRulesDTO.getOrganizationId());
        command.setOrgId(mPriceRulesDTO.getOrganizationId());
        command.setNamespaceId(mPriceRulesDTO.getNamespaceId());
        FindContractRequest request = new FindContractRequest(mContext, command);
        request.setId(FIND_CONTRACT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Packs the field's existing value and a JSON string of fetched server data into one JSON
     * object, so the field keeps its original value beside the new data.
     */
    private String getCustomValue(String fieldValue, String customObject){
        GeneralFormFieldCustomValueDTO dto = new GeneralFormFieldCustomValueDTO();
        dto.setCustomObject(customObject);
        dto.setFieldValue(fieldValue);
        return GsonHelper.toJson(dto);
    }

    /**
     * Requests the contract duration, ending at the charge-settled denunciation time passed as
     * epoch milliseconds, for the contract in the business data; the reply arrives under
     * GET_DURATION.
     */
    private void getDurationRequest(){
        if(mChargeSettledDTO == null || mChargeSettledDTO.getBusinessData() == null) return;
        ContractFormV2BusinessDataDTO businessDataDTO = mChargeSettledDTO.getBusinessData();
        GetDurationParamCommand command = new GetDurationParamCommand();
        command.setEndTimeByDay(mChargeSettledDTO.getDenunciationTime().getTime());
        command.setCategoryId(businessDataDTO.getCategoryId());
        command.setCommunityId(businessDataDTO.getCommunityId());
        command.setContractId(businessDataDTO.getContractId());
        command.setNamespaceId(businessDataDTO.getNamespaceId());

        GetDurationRequest request = new GetDurationRequest(mContext, command);
        request.setId(GET_DURATION);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    /**
     * Scans the fields once, sets the flag and position for each custom kind, then starts a
     * request for each kind with a non-empty value. It relies on getView having run, because
     * updateFormView uses mLayoutForm and mProgress.
     */
    private void parseformFields(List<GeneralFormFieldDTO> fieldDTOS){
        // A null or empty list leaves mComponents and the flags untouched, so nothing is drawn and
        // the loading state stays.
        if(CollectionUtils.isEmpty(fieldDTOS)) {
            return;
        }
        mComponents = fieldDTOS;
        String priceRulesFieldValue = "";
        String chargeSettledfieldValue = "";
        for(int i = 0;  i < fieldDTOS.size(); i++){
            GeneralFormFieldDTO fieldDTO = fieldDTOS.get(i);
            String fieldType = fieldDTO.getFieldType();
            String customType = fieldDTO.getFieldCustomType();
            String fieldValue = fieldDTO.getFieldValue();
            // Only CUSTOM fields are checked for a custom kind; every other field reaches the form
            // with its value unchanged.
            GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldType);
            if(GeneralFormFieldType.CUSTOM.equals(formFieldType)){
                if(GeneralFormV2FieldCustomType.PRICE_RULES.getCode().equals(customType)){
                    isPriceRules = true;
                    mPriceRulesPosition = i;
                    priceRulesFieldValue = fieldValue;
                }else if(GeneralFormV2FieldCustomType.CHARGE_SETTLED.getCode().equals(customType)){
                    isChargeSettled = true;
                    mChargeSettledPosition = i;
                    chargeSettledfieldValue = fieldValue;
                }
            }
        }

        // An empty field value sends no request, so the flag is cleared and
        // updateLoadSuccess does not wait for a contract reply.
        if(TextUtils.isEmpty(priceRulesFieldValue)) isPriceRules = false;
        if(isPriceRules && !TextUtils.isEmpty(priceRulesFieldValue)){
            //获取计费规则，然后才获取合同信息
            PriceRulesFormContractDTO priceRulesFormContractDTO = GsonHelper.fromJson(priceRulesFieldValue, PriceRulesFormContractDTO.class);
            // The field value is parsed as JSON and only its business data is kept;
            // findContractRequest returns early if that is null.
            mPriceRulesDTO = priceRulesFormContractDTO.getBusinessData();
            findContractRequest();
        }

        if(isChargeSettled && !TextUtils.isEmpty(chargeSettledfieldValue)){
            //获取费用结算，然后才获取租期
            mChargeSettledDTO = GsonHelper.fromJson(chargeSettledfieldValue, ChargeSettledFormContractDTO.class);
            getDurationRequest();
        }

        // With no custom field to fetch, no reply will arrive to trigger drawing, so the form is
        // drawn here.
        if(!isPriceRules && !isChargeSettled){
            updateFormView();
        }
    }

    /**
     * Inflates the whole field list in view mode into mLayoutForm, then ends the progress view's
     * loading state.
     */
    private void updateFormView() {
        if(layoutController == null) return;

        if(CollectionUtils.isEmpty(mComponents)) return;
        // Clears the old views first, so a later bind replaces the form instead of adding a second
        // one.
        mLayoutForm.removeAllViews();

        FormLayoutController.Config config = new FormLayoutController.Config();
        config.isEditMode = false;
        config.isVerticalViewer = false;
        View formView = layoutController.inflateLayout(mComponents, config);
        mLayoutForm.addView(formView);

        mProgress.loadingSuccess();
    }

    /**
     * Returns while any flagged request still has no reply. For example, with both flags set and
     * only the contract reply in, it returns, and the duration reply's call then draws the form.
     */
    private void updateLoadSuccess(){
        if((isChargeSettled && mDurationResponse == null)
                || (isPriceRules && mFindContractResponse == null)) return;
        updateFormView();
    }

    /**
     * Shows the title alone; the form is drawn only from the values given to the two-argument bind.
     */
    @Override
    public void bindData(Object data) {
        bindData(data, null);
    }

    /**
     * Builds the view on first use, shows the title, resets the custom-field flags and positions,
     * then parses the form values. Any data that is not a FlowCaseBriefDTO is cast to
     * FlowCaseDetailDTOV2.
     */
    public void bindData(Object data, GeneralFormValueDTO formValueDTO) {
        if (mContainer == null) {
            getView();
        }

        if(data == null) return;
        String title = "";
        if(data instanceof FlowCaseBriefDTO){
            FlowCaseBriefDTO briefDTO = (FlowCaseBriefDTO) data;
            title = briefDTO.getTitle();
        }else {
            FlowCaseDetailDTOV2 dto = (FlowCaseDetailDTOV2) data;
            title = dto.getTitle();
        }

        // Cleared before parsing so flags from an earlier bind do not make updateLoadSuccess wait
        // for a request this bind never sends.
        isPriceRules = false;
        isChargeSettled = false;
        mPriceRulesPosition = 0;
        mChargeSettledPosition = 0;

        title = TextUtils.isEmpty(title) ? "" : title;
        mTvTitle.setText(title);
        if(formValueDTO != null) {
            parseformFields(formValueDTO.getFormFields());
        }
    }

    @Override
    public View getView() {
        // Inflates once; later calls return the same container.
        if (mContainer == null) {
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_flow_contract, null, false);

            mFlRoot = (FrameLayout) mContainer.findViewById(R.id.layout_root);
            mLayoutForm = (LinearLayout) mContainer.findViewById(R.id.layout_form);

            mTvTitle = (TextView) mContainer.findViewById(R.id.tv_title);

            mProgress = new UiProgress(mContext, this);
            mProgress.attach(mFlRoot, null);
            ViewGroup.LayoutParams layoutParams = mProgress.getView().getLayoutParams();
            // Sets the progress view to a fixed 426 dp, converted to pixels for the screen
            // density.
            layoutParams.height = DensityUtils.dp2px(mContext, 426f);
            // The view starts in the loading state; updateFormView or a REST callback ends it.
            mProgress.loading();
        }
        return mContainer;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed request leaves its response null, so later calls to updateLoadSuccess keep
        // returning and the error state stays in place.
        mProgress.error();
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case FIND_CONTRACT:
                mFindContractResponse = (FindContractRestResponse) response;
                ContractDetailDTO contractDetailDTO = mFindContractResponse.getResponse();
                // With a null payload the field keeps its raw value, but the reply still counts as
                // received.
                if(contractDetailDTO != null){
                    // The saved position indexes the same list parseformFields scanned, so the
                    // edit reaches the form that updateFormView inflates.
                    GeneralFormFieldDTO target = mComponents.get(mPriceRulesPosition);
                    target.setFieldValue(getCustomValue(target.getFieldValue(), GsonHelper.toJson(contractDetailDTO)));
                }
                updateLoadSuccess();
                break;
            case GET_DURATION:
                mDurationResponse = (GetDurationRestResponse) response;
                DurationParamDTO durationParamDTO = mDurationResponse.getResponse();
                if(durationParamDTO != null){
                    GeneralFormFieldDTO target = mComponents.get(mChargeSettledPosition);
                    target.setFieldValue(getCustomValue(target.getFieldValue(), GsonHelper.toJson(durationParamDTO)));
                }
                updateLoadSuccess();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled, switching to the network-blocked state; all other states are
        // ignored.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }
}
