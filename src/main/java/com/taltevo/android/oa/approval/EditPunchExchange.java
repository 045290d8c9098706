/*
 * Form field for a shift exchange in an approval form. It shows two PunchExchangeView rows, one
 * for the exchange (换班) and one for the return shift (还班), and keeps the chosen values in
 * mTargetDto and mAlsoDto. Tapping a row, or the initiator or accepter part of a row, opens a
 * picker activity for a result. onActivityResult parses the JSON the picker returns, stores it and
 * redraws the rows. getString wraps both values in a ComponetExchangeValue as JSON, setText reads
 * that JSON back, and getView creates mView and the child views that the listeners, UI updates and
 * isEmpty use.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.activity.PunchAlsoClassActivity;
import com.taltevo.android.oa.punch.activity.PunchExchangeClassActivity;
import com.taltevo.android.oa.punch.view.PunchExchangeView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponetExchangeValue;
import com.taltevo.rest.techpark.punch.ExchangeTargetDTO;

public class EditPunchExchange extends EditView {

    public Activity mActivity;
    public View mView;
    public boolean isRequire = false;
    public boolean isEditable;
    public String mTag;
    /**
     * Read once when the field is constructed, then passed to both picker activities.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public LinearLayout mllPunchExchange;
    public LinearLayout mllPunchAlsoClass;
    public LinearLayout mllPunchAlsoContainer;

    /**
     * Tapping the exchange container opens the exchange picker with the current target. Tapping
     * the return container opens the return picker with both the target and the current return
     * value. Each uses its own request code so onActivityResult can tell the results apart.
     */
    public MildClickListener mildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.ll_punch_change_class){
                startActivityForResult(PunchExchangeClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto), EDIT_REQUEST);
            } else if (v.getId() == R.id.ll_punch_also_class){
                startActivityForResult(PunchAlsoClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto, mAlsoDto), ALSO_CLASS);
            }
        }
    };

    /**
     * Last parsed or built form value. getString reuses it and overwrites only its exchange and
     * return values.
     */
    public ComponetExchangeValue dto;
    /**
     * Chosen exchange; stays null until it is picked or loaded by setText.
     */
    public ExchangeTargetDTO mTargetDto;
    /**
     * Chosen return shift; it is reset to null whenever a new exchange is picked.
     */
    public ExchangeTargetDTO mAlsoDto;

    /**换班*/
    public PunchExchangeView mExchangeView;
    /**还班*/
    public PunchExchangeView mAlsoClassView;


    /**
     * The label goes to EditView. The tag is kept for getTag and setTag.
     */
    public EditPunchExchange(Activity activity, String tag, String label){
        super(label);
        mActivity = activity;
        mTag = tag;
    }
    public interface OnClickListener{
        void onClick();
    }

    private void parseArgument() {

    }

    /**
     * These two codes must stay distinct, because onActivityResult switches on them to decide
     * which DTO a result fills.
     */
    private static final int EDIT_REQUEST = 10004;
    private static final int ALSO_CLASS = 10005;
    /**
     * Must run after initPunchExchangeView, since both rows and their containers are dereferenced
     * here.
     */
    private void initListeners(){
        mView.setOnClickListener(mMildClickListener);
        mllPunchExchange.setOnClickListener(mildClickListener);
        mllPunchAlsoClass.setOnClickListener(mildClickListener);

        // Both the initiator and accepter parts of the exchange row open the same picker as
        // tapping the row.
        mExchangeView.setOnPunchExchageListener(new PunchExchangeView.OnPunchExchangeListener() {
            @Override
            public void onPunchInitiator() {
                //initiator
                startActivityForResult(PunchExchangeClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto), EDIT_REQUEST);
            }
            @Override
            public void onPunchAccpter() {
                //accpter
                startActivityForResult(PunchExchangeClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto), EDIT_REQUEST);
            }
        });

        // The return row's parts also open the return picker, passing the current mAlsoDto along
        // with the target.
        mAlsoClassView.setOnPunchExchageListener(new PunchExchangeView.OnPunchExchangeListener() {
            @Override
            public void onPunchInitiator() {
                //initiator
                startActivityForResult(PunchAlsoClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto, mAlsoDto), ALSO_CLASS);
            }
            @Override
            public void onPunchAccpter() {
                //accpter
                startActivityForResult(PunchAlsoClassActivity.buildIntent(mActivity, mOrganizationId, mTargetDto, mAlsoDto), ALSO_CLASS);
            }
        });
    }

    /**
     * Each row's view is added into its container. Passing null then puts the hint texts in place
     * of real values.
     */
    private void initPunchExchangeView(){
        mExchangeView = new PunchExchangeView(mActivity);
        View viewAll = mExchangeView.getView();
        mllPunchExchange.addView(viewAll);

        mAlsoClassView = new PunchExchangeView(mActivity);
        View viewAlso = mAlsoClassView.getView();
        mllPunchAlsoClass.addView(viewAlso);

        updateExchangeTargetUI(null);
        updateAlsoClassUI(null);
    }

    /**
     * With null, only hints are set. Otherwise both sides share one date, and any missing names
     * become empty strings.
     */
    private void updateAlsoClassUI(ExchangeTargetDTO dto){
        if (dto == null){
            mAlsoClassView.setInitiatorNameHint("我");
            mAlsoClassView.setInitiatorClassesHint("日期 班次");
            mAlsoClassView.setAccepterClassesHint("日期 班次");
        } else {
            Long accepterDate;
            String accepterClasses;
            String accepterName;
            String initiatorClasses;

            // A missing exchange date falls back to the current time, so the row always shows some
            // date.
            accepterDate = dto.getExchangeDate() == null ? System.currentTimeMillis() : dto.getExchangeDate();
            initiatorClasses = dto.getRequestTimeRuleName() == null ? "": dto.getRequestTimeRuleName();
            accepterName = dto.getTargetContactName() == null ? "": dto.getTargetContactName();
            accepterClasses = dto.getTargetTimeRuleName() == null ? "": dto.getTargetTimeRuleName();

            mAlsoClassView.setInitiatorName("我");
            mAlsoClassView.setAccepterName(accepterName);
            mAlsoClassView.setInitiatorClasses(accepterDate, initiatorClasses);
            mAlsoClassView.setAccepterClasses(accepterDate, accepterClasses);
        }
    }

    /**
     * Besides filling the exchange row, a non-null value also sets the return row's accepter hint
     * and shows or hides the return container.
     */
    private void updateExchangeTargetUI(ExchangeTargetDTO dto){
        if (dto == null){
            mExchangeView.setAccepterNameHint("换班对象");
            mExchangeView.setAccepterClassesHint("日期 班次");

            mExchangeView.setInitiatorClassesHint("日期 班次");
            mExchangeView.setInitiatorNameHint("我");
        } else {
            Long initiatorDate, accepterDate;
            String initiatorClasses, accepterClasses;
            String accepterName;

            initiatorDate = dto.getExchangeDate() == null ? System.currentTimeMillis() : dto.getExchangeDate();
            initiatorClasses = dto.getRequestTimeRuleName() == null ? "": dto.getRequestTimeRuleName();

            accepterName = dto.getTargetContactName() == null ? "": dto.getTargetContactName();
            accepterDate = initiatorDate;
            accepterClasses = dto.getTargetTimeRuleName() == null ? "": dto.getTargetTimeRuleName();

            mExchangeView.setInitiatorName("我");
            mExchangeView.setAccepterName(accepterName);
            mExchangeView.setInitiatorClasses(initiatorDate, initiatorClasses);
            mExchangeView.setAccepterClasses(accepterDate, accepterClasses);

            // The return row's accepter hint shows the same person as the exchange accepter.
            mAlsoClassView.setAccepterNameHint(accepterName);

            // This reads the field mTargetDto, which every non-null caller passes in as dto.
            // Example: a target time rule id of 5 means a single exchange, so the return container
            // is GONE. With an id of null or 0 the container is VISIBLE and a return shift is
            // expected.
            boolean isExchangeSingle = mTargetDto.getTargetTimeRuleId() != null && mTargetDto.getTargetTimeRuleId() > 0;
            mllPunchAlsoContainer.setVisibility(isExchangeSingle?View.GONE:View.VISIBLE);
        }
    }


    /**
     * A hidden field counts as empty. Otherwise it is non-empty only when both the exchange and
     * the return are set.
     */
    @Override
    public boolean isEmpty() {
        if (mView.getVisibility() != View.VISIBLE) {
            return true;
        }

        if (mTargetDto != null && mAlsoDto !=null){
            return false;
        }
        return true;
    }

    /**
     * A hidden field always passes. A field that is optional and has no exchange also passes. A
     * required field without an exchange shows a toast and fails.
     */
    @Override
    public boolean checkValid() {
        if (mView != null && mView.getVisibility() != View.VISIBLE) {
            return true;
        }
        //换班
        if (mTargetDto == null && !isRequire) {
            return true;
        }
        if (mTargetDto == null){
            ToastManager.show(mActivity,"请填写换班信息。");
            return false;
        }
        //还班
        boolean isExchangeSingle = mTargetDto.getTargetTimeRuleId() != null && mTargetDto.getTargetTimeRuleId() > 0;
        if (mAlsoDto == null && !isExchangeSingle){
            ToastManager.show(mActivity,"请填写还班信息。");
            return false;
        }
        return true;
    }

    /**
     * Either value may be null here. They are written into dto as they stand before serializing.
     */
    @Override
    public String getString() {
        if (dto == null) {
            dto = new ComponetExchangeValue();
        }
        dto.setExchangeVal(mTargetDto);
        dto.setExchangeBackVal(mAlsoDto);

        return GsonHelper.toJson(dto);
    }

    /**
     * A null or empty string leaves the state unchanged. A parse failure is swallowed, and any
     * fields already assigned before the failure keep their new values.
     */
    public void setText(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                dto = GsonHelper.newGson().fromJson(str, ComponetExchangeValue.class);
                mTargetDto = dto.getExchangeVal();
                mAlsoDto = dto.getExchangeBackVal();

                updateExchangeTargetUI(mTargetDto);
                updateAlsoClassUI(mAlsoDto);
            } catch (Exception e){
                // nothing
            }
        }
    }

    public void setRequire(boolean isRequire) {
        this.isRequire = isRequire;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public void setEditable(boolean is) {
        isEditable = is;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * The flag is mirrored onto mView only once it is inflated. getView applies the stored flag
     * when it inflates later.
     */
    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null){
            mView.setVisibility(super.visibility? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates only once and then returns the cached view. The containers are looked up first,
     * then the rows are added to them, and listeners are attached last, because each step needs
     * the views made by the one before.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.view_edit_punch_exchange, root, false);
            mView.setVisibility(super.visibility? View.VISIBLE : View.GONE);

            mllPunchExchange = mView.findViewById(R.id.ll_punch_change_class);
            mllPunchAlsoClass = mView.findViewById(R.id.ll_punch_also_class);
            mllPunchAlsoContainer = mView.findViewById(R.id.ll_punch_also_container);

            parseArgument();
            initPunchExchangeView();
            initListeners();
        }
        return mView;
    }

    /**
     * Only RESULT_OK results are handled. Both cases read the JSON string extra
     * "ExchangeTargetDTO", and a missing or empty extra changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT_REQUEST:
                    if (data != null && data.getExtras() != null) {
                        String dto = data.getExtras().getString("ExchangeTargetDTO");
                        if (!TextUtils.isEmpty(dto)) {
                            mTargetDto = GsonHelper.newGson().fromJson(dto, ExchangeTargetDTO.class);
                            //更新实体
                            updateExchangeTargetUI(mTargetDto);

                            // A new exchange drops the old return shift, because the return picker
                            // is built from the current target.
                            mAlsoDto = null;
                            updateAlsoClassUI(null);
                        }
                    }
                    break;
                case ALSO_CLASS:
                    if (data != null && data.getExtras() != null) {
                        String dto = data.getExtras().getString("ExchangeTargetDTO");
                        if (!TextUtils.isEmpty(dto)) {
                            mAlsoDto = GsonHelper.newGson().fromJson(dto, ExchangeTargetDTO.class);
                            //更新实体
                            updateAlsoClassUI(mAlsoDto);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void saveDraft(String formOriginId, SparseArray<String> contents) {

    }

    @Override
    public void useDraft(String formOriginId, SparseArray<String> contents) {

    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

        }
    };
}
