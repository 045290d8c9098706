/*
 * Form input component for a class-exchange request that holds two targets, an exchange target and
 * a pay-back target, each shown in its own PunchExchangeView. createView inflates the layout,
 * binds the views, wires click handlers, then tries to restore both targets from the field's
 * stored JSON. Taps launch one of two picker activities with request codes 10004 and 10005.
 * onActivityResult parses the returned ExchangeTargetDTO JSON into mTargetDto or mAlsoDto and
 * refreshes the matching view. Both update methods post a FormInputUpdateEvent, and getInput
 * writes both targets back into the field as JSON.
 */
package com.taltevo.android.modual.form.component.editor.custom.oa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.event.FormInputUpdateEvent;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.activity.PunchAlsoClassActivity;
import com.taltevo.android.oa.punch.activity.PunchExchangeClassActivity;
import com.taltevo.android.oa.punch.view.PunchExchangeView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponetExchangeValue;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

import org.greenrobot.eventbus.EventBus;

public class ClassExchangeInputView extends BaseComponent {

    public Activity mActivity;
    /**
     * Read once when the component is constructed, then passed to both picker activities.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public LinearLayout mllPunchExchange;
    public LinearLayout mllPunchAlsoContainer;
    public LinearLayout mllPunchAlsoClass;
    public TextView mTvClassExchangeTitle;

    public PunchExchangeView mAlsoClassView;   //pay-back class
    public PunchExchangeView mExchangeView;//exchange class

    public View mRootView;
    //exchange class target
    public ExchangeTargetDTO mTargetDto;
    public ExchangeTargetDTO mAlsoDto;     //pay-back class target

    //combined value stored in the form field
    public ComponetExchangeValue mExchangeValue;

    /**
     * Shared by both clickable rows, where the view id picks the picker. The exchange picker gets
     * only the current exchange target, while the pay-back picker gets both the exchange target
     * and the current pay-back target. The request codes must match those checked in
     * onActivityResult.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.ll_punch_change_class) {
                //exchange class
                startActivityForResult(PunchExchangeClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto),10004);
            }else if(v.getId() == R.id.ll_punch_also_class) {
                //pay-back class
                startActivityForResult(PunchAlsoClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto, mAlsoDto),10005);
            }


        }
    };

    public ClassExchangeInputView(Context context, FormLayoutController formLayoutController,
                                  GeneralFormFieldDTO formFieldDTO) {
        super(context, formLayoutController, formFieldDTO);
    }

    @Override
    public View createView() {
        mRootView = mLayoutInflator.inflate(R.layout.form_component_input_class_exchange, null, false);

        // Order matters: parseArgument sets mActivity, which the click handlers use. initView
        // creates both PunchExchangeViews, which must exist before initListener attaches listeners
        // and before initData updates them.
        parseArgument();
        initView();
        initListener();

        // Any exception from parsing or from initData is swallowed, so the views keep the hint
        // state set in initPunchExchangeView. If parsing yields null, initData's first line throws
        // a NullPointerException that is also caught here.
        try {
            String fieldValue = mFormFieldDTO.getFieldValue();
            mExchangeValue = GsonHelper. fromJson(fieldValue, ComponetExchangeValue.class);
            initData();
        } catch (Exception e) {
            // a missing or unparsable value leaves the empty state
        }

        return mRootView;
    }

    /**
     * Either target may be null, in which case its update method shows hints instead of values.
     */
    private void initData() {
        mTargetDto = mExchangeValue.getExchangeVal();
        mAlsoDto = mExchangeValue.getExchangeBackVal();

        updateExchangeTargetUI(mTargetDto);
        updateAlsoClassUI(mAlsoDto);
    }

    private void initListener() {
        mllPunchExchange.setOnClickListener(mildClickListener);
        mllPunchAlsoClass.setOnClickListener(mildClickListener);
        mExchangeView.setOnPunchExchageListener(new PunchExchangeView.OnPunchExchangeListener() {
            @Override
            public void onPunchInitiator() {
                startActivityForResult(PunchExchangeClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto),10004);
            }

            @Override
            public void onPunchAccpter() {
                startActivityForResult(PunchExchangeClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto),10004);
            }
        });
        mAlsoClassView.setOnPunchExchageListener(new PunchExchangeView.OnPunchExchangeListener() {
            @Override
            public void onPunchInitiator() {
                startActivityForResult(PunchAlsoClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto, mAlsoDto),10005);
            }

            @Override
            public void onPunchAccpter() {
                startActivityForResult(PunchAlsoClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto, mAlsoDto),10005);
            }
        });
    }

    private void initPunchExchangeView() {
        //exchange class
        mExchangeView = new PunchExchangeView(mContext);
        View view = mExchangeView.getView();
        mllPunchExchange.addView(view);

        //pay-back class
        mAlsoClassView = new PunchExchangeView(mContext);
        View alsoView = mAlsoClassView.getView();
        mllPunchAlsoClass.addView(alsoView);

        // Starting both views empty means a field with no stored value still shows hints; these
        // calls also post FormInputUpdateEvent while the view is being created.
        updateExchangeTargetUI(null);
        updateAlsoClassUI(null);
    }

    private void initView() {
        mllPunchExchange = (LinearLayout) mRootView.findViewById(R.id.ll_punch_change_class);
        mllPunchAlsoClass = (LinearLayout) mRootView.findViewById(R.id.ll_punch_also_class);
        mllPunchAlsoContainer = (LinearLayout) mRootView.findViewById(R.id.ll_punch_also_container);
        mTvClassExchangeTitle = (TextView) mRootView.findViewById(R.id.tv_class_exchange_title);

        initPunchExchangeView();

    }

    /**
     * mActivity feeds the picker intents' buildIntent calls; a non-Activity context makes this
     * cast throw ClassCastException.
     */
    private void parseArgument() {
        mActivity = (Activity) mContext;
    }

    /**
     * Pads to two digits: 7 gives "07", while 10 gives "10".
     */
    public static String formatTime(int time) {
        return time > 9 ?  "" + time : "0" + time;
    }

    //update the pay-back class UI
    private void updateAlsoClassUI(ExchangeTargetDTO targetDto) {
        // A null target shows placeholder hints. Otherwise, null DTO fields fall back to the
        // current time for the date and to empty strings for the names, so the setters never
        // receive null.
        if (targetDto == null) {
            mAlsoClassView.setInitiatorNameHint("\u6211");
            mAlsoClassView.setInitiatorClassesHint("\u65e5\u671f \u73ed\u6b21");
            mAlsoClassView.setAccepterClassesHint("\u65e5\u671f \u73ed\u6b21");
        } else {
            // The initiator and accepter classes are both shown against the single exchange date.
            long date = targetDto.getExchangeDate() == null ? System.currentTimeMillis() : targetDto.getExchangeDate();
            String requestTime = targetDto.getRequestTimeRuleName() == null ? "" : targetDto.getRequestTimeRuleName();
            String accepterName = targetDto.getTargetContactName() == null ? "" : targetDto.getTargetContactName();
            String accepterClasses = targetDto.getTargetTimeRuleName() == null ? "" : targetDto.getTargetTimeRuleName();

            mAlsoClassView.setInitiatorName("\u6211");
            mAlsoClassView.setAccepterName(accepterName);
            mAlsoClassView.setInitiatorClasses(date, requestTime);
            mAlsoClassView.setAccepterClasses(date, accepterClasses);

        }
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }

    //update the exchange class UI
    private void updateExchangeTargetUI(ExchangeTargetDTO targetDto) {
        if (targetDto == null) {
            mExchangeView.setAccepterNameHint("\u6362\u73ed\u5bf9\u8c61");
            mExchangeView.setAccepterClassesHint("\u65e5\u671f \u73ed\u6b21");
            mExchangeView.setInitiatorClassesHint("\u65e5\u671f \u73ed\u6b21");
            mExchangeView.setInitiatorNameHint("\u6211");

        } else {
            long date = targetDto.getExchangeDate() == null ? System.currentTimeMillis() : targetDto.getExchangeDate();
            String initClass = targetDto.getRequestTimeRuleName() == null ? "" : targetDto.getRequestTimeRuleName();
            String accepterName = targetDto.getTargetContactName() == null ? "" : targetDto.getTargetContactName();
            String accepterClass = targetDto.getTargetTimeRuleName() == null ? "" : targetDto.getTargetTimeRuleName();

            mExchangeView.setInitiatorName("\u6211");
            mExchangeView.setAccepterName(accepterName);
            mExchangeView.setInitiatorClasses(date, initClass);
            mExchangeView.setAccepterClasses(date, accepterClass);

            // The pay-back view's accepter hint takes the exchange target's contact name.
            // updateAlsoClassUI(null) does not reset the accepter name hint, so this text survives
            // the pay-back reset that follows a new exchange choice.
            mAlsoClassView.setAccepterNameHint(accepterName);

            //the pay-back section is hidden when the target already has a class
            boolean isBack = mTargetDto.getTargetTimeRuleId() == null || mTargetDto.getTargetTimeRuleId() <= 0 ? false:true;
            // isBack is true only for a positive target time rule id. For example, an id of null
            // or 0 keeps the pay-back container visible, while an id of 12 hides it.
            mllPunchAlsoContainer.setVisibility(isBack ? View.GONE: View.VISIBLE);

        }

        // Posted in both branches, so subscribers see every change, including a reset to hints.
        EventBus.getDefault().post(new FormInputUpdateEvent());
    }


    @Override
    public CheckResult checkInput(boolean from) {
        // A missing exchange target is reported before anything else is checked.
        if (mTargetDto == null) {
            return new CheckResult(true, true, "\u8bf7\u586b\u5199\u6362\u73ed\u4fe1\u606f\u3002");
        }

        // a pay-back class is required unless the target already has a class
        ExchangeTargetDTO exchangeTargetDTO = mTargetDto;

        // Uses the same positive-id rule as updateExchangeTargetUI. With a target time rule id of
        // null or 0, a pay-back target is required; with an id of 5, it may stay null.
        boolean isBack = exchangeTargetDTO.getTargetTimeRuleId() == null || exchangeTargetDTO.getTargetTimeRuleId() <= 0 ? false :true;
        if(mAlsoDto == null && !isBack) {
            return new CheckResult(true, true, "\u8bf7\u586b\u5199\u8fd8\u73ed\u4fe1\u606f\u3002");
        }
        // Base validation runs only after both component-specific checks pass.
        return super.checkInput(from);
    }

    @Override
    public int getTitleViewWidth() {
        if (mTvClassExchangeTitle != null) {
            // A measure spec of 0 is UNSPECIFIED, so the measured width is the title's natural
            // width, unconstrained by any parent.
            mTvClassExchangeTitle.measure(0, 0);
            return mTvClassExchangeTitle.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    @Override
    public boolean isInputEmpty() {
        // Counts as empty only when neither target is set; a pay-back target alone counts as
        // input.
        return mTargetDto == null && mAlsoDto == null;
    }

    @Override
    public GeneralFormFieldDTO getInput() {
        // Reusing the restored wrapper keeps whatever else was parsed into it, and only the two
        // targets are overwritten before serializing.
        if (mExchangeValue == null) {
            mExchangeValue = new ComponetExchangeValue();
        }
        mExchangeValue.setExchangeVal(mTargetDto);
        mExchangeValue.setExchangeBackVal(mAlsoDto);

        mFormFieldDTO.setFieldValue(GsonHelper.toJson(mExchangeValue));
        return mFormFieldDTO;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, for any request code, fall through to the base class.
        if (resultCode == Activity.RESULT_OK) {

            // Once the code matches, both branches return true even when no data came back, so the
            // base class never handles these two codes on an OK result.
            if(requestCode == 10004) {
                //exchange class
                if (data != null && data.getExtras() != null) {
                    String json = data.getExtras().getString("ExchangeTargetDTO");
                    if (!TextUtils.isEmpty(json)) {
                        mTargetDto = GsonHelper.newGson().fromJson(json, ExchangeTargetDTO.class);
                        updateExchangeTargetUI(mTargetDto);

                        //reset the pay-back class
                        mAlsoDto = null;
                        // A new exchange target discards the earlier pay-back choice. checkInput
                        // then requires a new pay-back target unless the new exchange target has a
                        // positive time rule id.
                        updateAlsoClassUI(null);
                    }
                }
                return true;
            }

            if(requestCode == 10005) {
                //pay-back class
                if (data != null && data.getExtras() != null) {
                    // Both pickers return their JSON under the same extra key, and this branch
                    // leaves mTargetDto untouched.
                    String json = data.getExtras().getString("ExchangeTargetDTO");
                    if (!TextUtils.isEmpty(json)) {
                        mAlsoDto = GsonHelper.newGson().fromJson(json, ExchangeTargetDTO.class);
                        updateAlsoClassUI(mAlsoDto);

                    }
                }
                return true;
            }
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

}
