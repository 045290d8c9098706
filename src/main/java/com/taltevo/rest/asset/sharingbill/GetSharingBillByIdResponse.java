/*
 * Result object for a single sharing bill. It holds header data (display name, charging item and
 * its standard, dates, status flags), consumption totals, the formula as text and as JSON, the
 * meters involved, and two lists of detail rows: one per bill item and one per meter reading. It
 * is a plain holder: every field is public, each setter assigns straight to its field, and each
 * getter except getAmountReceivable returns its field unchanged. getAmountReceivable turns the
 * stored BigDecimal into text, so the getter and setter of that property use different types.
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.rest.asset.energychargingitem.EnergyChargingItemMeterDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class GetSharingBillByIdResponse {
    public Long id;
    public String displayName;
    public Long chargingItemsId;
    public String chargingItemName;
    /**
     * Both consumption sums are held as Strings and only stored here; no code in this class adds
     * them up or compares them with the meter lists.
     */
    public String childMeterConsumptionSum;
    public String parentMeterConsumptionSum;
    /**
     * Typed with EnergyChargingItemMeterDTO from the energychargingitem package, while
     * sharingBillMeterConsumptionDTOs uses this package's SharingBillMeterConsumptionDTO; the two
     * lists are separate and nothing here keeps them in step.
     */
    public List<EnergyChargingItemMeterDTO> parentAndChildMeters;
    /**
     * formula and formulaJson are independent strings, and setting one does not update the other.
     */
    public String formula;
    public String formulaJson;
    /**
     * status, confirmFlag, sharingConsumptionType and sharingAlgorithmType are boxed Bytes, so
     * each stays null until set, and nothing here checks their range.
     */
    public Byte status;
    /**
     * Stored and set as a BigDecimal, but read back as a String through getAmountReceivable.
     */
    public BigDecimal amountReceivable;
    /**
     * The setters for this and the other list fields store the given list reference itself, so
     * later changes to the caller's list show up here.
     */
    public List<SharingBillItemDTO> listSharingBillItemDTO;
    public List<SharingBillMeterConsumptionDTO> sharingBillMeterConsumptionDTOs;
    public Byte energyType;
    public String energyConsumption;
    /**
     * The three date fields are plain Strings, and this class neither enforces nor parses any date
     * format.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    /**
     * energyChargingItemId, chargingItemsId and chargingItemStandardId are independent Longs, and
     * none is derived from another here.
     */
    public Long energyChargingItemId;
    public Byte confirmFlag;
    public Byte sharingConsumptionType;
    public Byte sharingAlgorithmType;
    public Long chargingItemStandardId;
    public String chargingItemStandardName;
    public String chargingItemType;
    public String dateStrGenerate;

    /**
     * Calls toString on the field when amountReceivable is set. If it
     * is null, the getter returns null. BigDecimal.toString may give scientific notation
     * for some scales; for example, 1E+3 comes out that way, not as 1000.
     */
    public String getAmountReceivable(){
        return amountReceivable == null ? null : amountReceivable.toString();
    }

    public String getChargingItemName(){
        return chargingItemName;
    }

    public Long getChargingItemStandardId(){
        return chargingItemStandardId;
    }

    public String getChargingItemStandardName(){
        return chargingItemStandardName;
    }

    public String getChargingItemType(){
        return chargingItemType;
    }

    public Long getChargingItemsId(){
        return chargingItemsId;
    }

    public String getChildMeterConsumptionSum(){
        return childMeterConsumptionSum;
    }

    public Byte getConfirmFlag(){
        return confirmFlag;
    }

    public String getDateStrBegin(){
        return dateStrBegin;
    }

    public String getDateStrEnd(){
        return dateStrEnd;
    }

    public String getDateStrGenerate(){
        return dateStrGenerate;
    }

    public String getDisplayName(){
        return displayName;
    }

    public Long getEnergyChargingItemId(){
        return energyChargingItemId;
    }

    public String getEnergyConsumption(){
        return energyConsumption;
    }

    public Byte getEnergyType(){
        return energyType;
    }

    public String getFormula(){
        return formula;
    }

    public String getFormulaJson(){
        return formulaJson;
    }

    public Long getId(){
        return id;
    }

    public List<SharingBillItemDTO> getListSharingBillItemDTO(){
        return listSharingBillItemDTO;
    }

    public List<EnergyChargingItemMeterDTO> getParentAndChildMeters(){
        return parentAndChildMeters;
    }

    public String getParentMeterConsumptionSum(){
        return parentMeterConsumptionSum;
    }

    public Byte getSharingAlgorithmType(){
        return sharingAlgorithmType;
    }

    public List<SharingBillMeterConsumptionDTO> getSharingBillMeterConsumptionDTOs(){
        return sharingBillMeterConsumptionDTOs;
    }

    public Byte getSharingConsumptionType(){
        return sharingConsumptionType;
    }

    public Byte getStatus(){
        return status;
    }

    /**
     * Accepts the BigDecimal as is, keeping its scale: a value of 12.50 is later read back as
     * "12.50", not "12.5".
     */
    public void setAmountReceivable(BigDecimal amountReceivable){
        this.amountReceivable = amountReceivable;
    }

    public void setChargingItemName(String chargingItemName){
        this.chargingItemName = chargingItemName;
    }

    public void setChargingItemStandardId(Long chargingItemStandardId){
        this.chargingItemStandardId = chargingItemStandardId;
    }

    public void setChargingItemStandardName(String chargingItemStandardName){
        this.chargingItemStandardName = chargingItemStandardName;
    }

    public void setChargingItemType(String chargingItemType){
        this.chargingItemType = chargingItemType;
    }

    public void setChargingItemsId(Long chargingItemsId){
        this.chargingItemsId = chargingItemsId;
    }

    public void setChildMeterConsumptionSum(String childMeterConsumptionSum){
        this.childMeterConsumptionSum = childMeterConsumptionSum;
    }

    public void setConfirmFlag(Byte confirmFlag){
        this.confirmFlag = confirmFlag;
    }

    public void setDateStrBegin(String dateStrBegin){
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd){
        this.dateStrEnd = dateStrEnd;
    }

    public void setDateStrGenerate(String dateStrGenerate){
        this.dateStrGenerate = dateStrGenerate;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public void setEnergyChargingItemId(Long energyChargingItemId){
        this.energyChargingItemId = energyChargingItemId;
    }

    public void setEnergyConsumption(String energyConsumption){
        this.energyConsumption = energyConsumption;
    }

    public void setEnergyType(Byte energyType){
        this.energyType = energyType;
    }

    public void setFormula(String formula){
        this.formula = formula;
    }

    public void setFormulaJson(String formulaJson){
        this.formulaJson = formulaJson;
    }

    public void setId(Long id){
        this.id = id;
    }

    public void setListSharingBillItemDTO(List<SharingBillItemDTO> listSharingBillItemDTO){
        this.listSharingBillItemDTO = listSharingBillItemDTO;
    }

    public void setParentAndChildMeters(List<EnergyChargingItemMeterDTO> parentAndChildMeters){
        this.parentAndChildMeters = parentAndChildMeters;
    }

    public void setParentMeterConsumptionSum(String parentMeterConsumptionSum){
        this.parentMeterConsumptionSum = parentMeterConsumptionSum;
    }

    public void setSharingAlgorithmType(Byte sharingAlgorithmType){
        this.sharingAlgorithmType = sharingAlgorithmType;
    }

    public void setSharingBillMeterConsumptionDTOs(List<SharingBillMeterConsumptionDTO> sharingBillMeterConsumptionDTOs){
        this.sharingBillMeterConsumptionDTOs = sharingBillMeterConsumptionDTOs;
    }

    public void setSharingConsumptionType(Byte sharingConsumptionType){
        this.sharingConsumptionType = sharingConsumptionType;
    }

    public void setStatus(Byte status){
        this.status = status;
    }

    @Override
    public String toString() {
        // The whole response, nested lists included, is handed to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }

}
