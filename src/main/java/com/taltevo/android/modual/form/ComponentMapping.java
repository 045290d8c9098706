/*
 * Maps each form field type code to the component classes that render it: one class for editing,
 * one for vertical read-only display and one for horizontal read-only display. getClassByName
 * takes a Param holding a code and two mode flags. It scans the entries in declaration order and
 * picks one of the three classes from the first entry whose code equals the name. When no entry
 * matches, it falls back to UNSUPPORT's class. A null Param or a null name yields null. Entries
 * built with a single class use that class in every mode.
 */
package com.taltevo.android.modual.form;

import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.ClassifyTitleView;
import com.taltevo.android.modual.form.component.UnSupportComponent;
import com.taltevo.android.modual.form.component.editor.DateTimePickerView;
import com.taltevo.android.modual.form.component.editor.FileUploadView;
import com.taltevo.android.modual.form.component.editor.MediaInputView;
import com.taltevo.android.modual.form.component.editor.MomentPickerView;
import com.taltevo.android.modual.form.component.editor.MultiLineInputView;
import com.taltevo.android.modual.form.component.editor.NumberInputView;
import com.taltevo.android.modual.form.component.editor.SingleLineInputView;
import com.taltevo.android.modual.form.component.editor.SubFormInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.AskForLeaveInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.BusinessTripInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.ClassExchangeInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.DimissionInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.EmployApplicationInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.GoOutInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.OvertimeInputView;
import com.taltevo.android.modual.form.component.editor.custom.oa.PunchAbnormalInputView;
import com.taltevo.android.modual.form.component.editor.switcher.MultiSwitchInputView;
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchInputView;
import com.taltevo.android.modual.form.component.viewer.HAssetDepositSettledViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HContractChargeSettledViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HContractDepositSettledViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HContractPriceRulesViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HDateTimeViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HFileViewerCompenent;
import com.taltevo.android.modual.form.component.viewer.HMediaViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HMomentViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HMultiLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HMultiSwitchViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HNumberViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HSingleLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HSingleSwitchViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HSubFormViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VDateTimeViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VFileViewerCompenent;
import com.taltevo.android.modual.form.component.viewer.VMediaViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VMomentViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VMultiLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VMultiSwitchViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VNumberViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VSingleLineViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VSingleSwitchViewerComponent;
import com.taltevo.android.modual.form.component.viewer.VSubFormViewerComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HAskForLeaveComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HBusinessTripComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HClassExchangeComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HDimissionComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HEmployApplicationComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HGoOutComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HOverTimeComponent;
import com.taltevo.android.modual.form.component.viewer.oa.HPunchAbnormalComponent;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.GeneralFormV2FieldCustomType;

/**
 * Standard fields take their codes from GeneralFormFieldType and custom ones from
 * GeneralFormV2FieldCustomType. The scan calls equals on each entry's code, so no entry's code may
 * be null, or the scan throws when it reaches that entry.
 */
public enum  ComponentMapping {

    /**
     * Fallback entry: getClassByName returns its class whenever nothing else matches. It is built
     * with the single-class constructor, so that class is the same in every mode.
     */
    UNSUPPORT("", UnSupportComponent.class),
    /**
     * Standard fields give three distinct classes. With readMode false, SINGLELINE yields
     * SingleLineInputView. With readMode true, it yields VSingleLineViewerComponent or
     * HSingleLineViewerComponent, depending on verticalMode.
     */
    SINGLELINE(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode(), SingleLineInputView.class, VSingleLineViewerComponent.class, HSingleLineViewerComponent.class),
    MULTILINE(GeneralFormFieldType.MULTI_LINE_TEXT.getCode(), MultiLineInputView.class, VMultiLineViewerComponent.class, HMultiLineViewerComponent.class),
    NUMBER(GeneralFormFieldType.NUMBER.getCode(), NumberInputView.class, VNumberViewerComponent.class, HNumberViewerComponent.class),
    DATETIME(GeneralFormFieldType.DATE.getCode(), DateTimePickerView.class, VDateTimeViewerComponent.class, HDateTimeViewerComponent.class),
    MOMENT(GeneralFormFieldType.TIME.getCode(), MomentPickerView.class, VMomentViewerComponent.class, HMomentViewerComponent.class),
    FILE(GeneralFormFieldType.FILE.getCode(), FileUploadView.class, VFileViewerCompenent.class, HFileViewerCompenent.class),
    MEDIA(GeneralFormFieldType.IMAGE.getCode(), MediaInputView.class, VMediaViewerComponent.class, HMediaViewerComponent.class),
    MULTICHOICE(GeneralFormFieldType.CHECKBOX.getCode(), MultiSwitchInputView.class, VMultiSwitchViewerComponent.class, HMultiSwitchViewerComponent.class),
    RADIOBUTTONLIST(GeneralFormFieldType.RADIO.getCode(), SingleSwitchInputView.class, VSingleSwitchViewerComponent.class, HSingleSwitchViewerComponent.class),
    SUBFORM(GeneralFormFieldType.SUBFORM.getCode(), SubFormInputView.class, VSubFormViewerComponent.class, HSubFormViewerComponent.class),

    /**
     * Single-class entry, so a divider resolves to ClassifyTitleView whether the form is edited or
     * read, vertical or horizontal.
     */
    CLASSIFYTITLE(GeneralFormFieldType.DIVIDER.getCode(), ClassifyTitleView.class),

    // generalForm custom component
    CONTRACT_PRICE_RULES(GeneralFormV2FieldCustomType.PRICE_RULES.getCode(), HContractPriceRulesViewerComponent.class),
    /**
     * Like CONTRACT_PRICE_RULES above, these custom entries use the single-class constructor, so
     * even in edit mode they resolve to their horizontal viewer class.
     */
    CONTRACT_CHARGE_SETTLED(GeneralFormV2FieldCustomType.CHARGE_SETTLED.getCode(), HContractChargeSettledViewerComponent.class),
    CONTRACT_DEPOSIT_SETTLED(GeneralFormV2FieldCustomType.CONTRACT_DEPOSITSETTLED.getCode(), HContractDepositSettledViewerComponent.class),
    ASSET_DEPOSIT_SETTLED(GeneralFormV2FieldCustomType.ASSET_DEPOSITDETAIL.getCode(), HAssetDepositSettledViewerComponent.class),

    /**
     * OA entries pass the same H component as both the vertical and the horizontal viewer, so
     * verticalMode has no effect in read mode. Edit mode still returns the dedicated input view,
     * for example OvertimeInputView.
     */
    OA_APPROVAL_OVERTIME(GeneralFormV2FieldCustomType.OVERTIME.getCode(), OvertimeInputView.class, HOverTimeComponent.class, HOverTimeComponent.class),
    OA_APPROVAL_ASK_FOR_LEAVE(GeneralFormV2FieldCustomType.ASK_FOR_LEAVE.getCode(), AskForLeaveInputView.class, HAskForLeaveComponent.class, HAskForLeaveComponent.class),
    OA_APPROVAL_GO_OUT(GeneralFormV2FieldCustomType.GO_OUT.getCode(), GoOutInputView.class, HGoOutComponent.class, HGoOutComponent.class),
    OA_APPROVAL_BUSINESS_TRIP(GeneralFormV2FieldCustomType.BUSINESS_TRIP.getCode(), BusinessTripInputView.class, HBusinessTripComponent.class, HBusinessTripComponent.class),
    OA_APPROVAL_PUNCH_ABNORMAL(GeneralFormV2FieldCustomType.ABNORMAL_PUNCH.getCode(), PunchAbnormalInputView.class, HPunchAbnormalComponent.class, HPunchAbnormalComponent.class),
    OA_APPROVLA_EMPLOY_APPLICATION(GeneralFormV2FieldCustomType.EMPLOY_APPLICATION.getCode(), EmployApplicationInputView.class, HEmployApplicationComponent.class, HEmployApplicationComponent.class),
    OA_APPROVAL_DIMISSION(GeneralFormV2FieldCustomType.DISMISS_APPLICATION.getCode(), DimissionInputView.class, HDimissionComponent.class, HDimissionComponent.class),
    OA_APPROVAL_CLASS_EXCHANGE(GeneralFormV2FieldCustomType.EXCHANGE.getCode(), ClassExchangeInputView.class, HClassExchangeComponent.class, HClassExchangeComponent.class),
    ;


    /**
     * Compared with Param.name using exact, case-sensitive equals.
     */
    public String componentName;
    // 编辑组件
    public Class<? extends BaseComponent> editClazz;
    // 竖排展示
    public Class<? extends BaseComponent> vViewerClazz;
    // 横排展示 （左边是label，右边是content）
    public Class<? extends BaseComponent> hViewerClazz;

    /**
     * Single-class form: vViewerClazz and hViewerClazz both receive editClazz, so getClassByName
     * returns the same class for any readMode and verticalMode.
     */
    ComponentMapping(String componentName, Class<? extends BaseComponent> editClazz) {
        this.componentName = componentName;
        this.editClazz = editClazz;
        this.hViewerClazz = this.vViewerClazz = this.editClazz;
    }

    /**
     * Full form, for entries that need a different class for editing and for each display
     * orientation. The arguments are stored without checks.
     */
    ComponentMapping(String componentName,
                     Class<? extends BaseComponent> editClazz,
                     Class<? extends BaseComponent> vViewerClazz,
                     Class<? extends BaseComponent> hViewerClazz) {
        this.componentName = componentName;
        this.editClazz = editClazz;
        this.vViewerClazz = vViewerClazz;
        this.hViewerClazz = hViewerClazz;
    }

    public String getComponentName() {
        return componentName;
    }

    public Class<? extends BaseComponent> getEditClazz() {
        return editClazz;
    }

    public Class<? extends BaseComponent> gethViewerClazz() {
        return hViewerClazz;
    }

    public Class<? extends BaseComponent> getvViewerClazz() {
        return vViewerClazz;
    }

    /**
     * Lookup key for getClassByName. A fresh Param has a null name, for which the lookup returns
     * null. Both flags start false, which selects the edit class once a name is set.
     */
    public static class Param {
        public Param() {
        }

        /**
         * Must equal an entry's componentName to get that entry's classes; any other non-null
         * value falls back to the UNSUPPORT class.
         */
        public String name;
        // 是否竖排展示
        public boolean verticalMode;
        // true:展示, false:编辑
        public boolean readMode;
    }

    /**
     * Resolves a Param to a component class. Worked case: with NUMBER's code, readMode true and
     * verticalMode false, it returns HNumberViewerComponent. The same name with readMode false
     * returns NumberInputView, whatever verticalMode is. An unmatched name with readMode true
     * returns UnSupportComponent.
     */
    public static Class<? extends BaseComponent> getClassByName(Param param) {
        Class clazz = null;
        // A null Param or a null name skips both the scan and the fallback, so the method returns
        // null and callers must handle it.
        if (param != null && param.name != null) {
            // values() follows declaration order, so if two entries share a code, the earlier one
            // wins.
            for (ComponentMapping componentMapping : ComponentMapping.values()) {
                if (componentMapping.getComponentName().equals(param.name)) {
                    // readMode chooses between the edit class and a viewer; verticalMode is only
                    // consulted in read mode.
                    if (param.readMode) {
                        if (param.verticalMode) {
                            clazz = componentMapping.getvViewerClazz();
                        } else {
                            clazz = componentMapping.gethViewerClazz();
                        }
                    } else {
                        clazz = componentMapping.getEditClazz();
                    }

                    // Stops at the first match so that the reset below cannot overwrite the chosen
                    // class.
                    break;
                }
                // Reached only for non-matching entries. It keeps clazz null so that the fallback
                // below can detect that nothing matched.
                clazz = null;
            }

            // No entry matched, so fall back to UNSUPPORT. verticalMode is ignored here because
            // UNSUPPORT uses one class for all three slots.
            if (clazz == null) {
                if (param.readMode) {
                    clazz = ComponentMapping.UNSUPPORT.getvViewerClazz();
                } else {
                    clazz = ComponentMapping.UNSUPPORT.getEditClazz();
                }
            }
        }

        // Null only when param or its name was null. Otherwise it is always a class from some
        // entry.
        return clazz;
    }
}
