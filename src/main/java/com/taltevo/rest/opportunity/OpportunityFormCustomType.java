/*
 * Pairs each opportunity form field key with its Chinese display label, using the _ZH_CN suffix
 * for the label constant. Every key and label constant is a String.
 */
package com.taltevo.rest.opportunity;

public interface OpportunityFormCustomType {
    String CLUE_SOURCE = "clueSource";
    String CLUE_SOURCE_ZH_CN = "线索来源";
    String DEMAND_NUMBER = "demand";
    String DEMAND_NUMBER_ZH_CN = "需求数量";
    String EXPECT_APARTMENT = "ApartmentsSelector";
    String EXPECT_APARTMENT_ZH_CN = "意向房源";
    String EXPECT_DEAL_DATE = "expectedClosingDate";
    String EXPECT_DEAL_DATE_ZH_CN = "预计成交日期";
    String EXPECT_PRICE = "expectPrice";
    String EXPECT_PRICE_ZH_CN = "期望价格";
    String OPPORTUNITY_NAME = "businessOpportunityName";
    String OPPORTUNITY_NAME_ZH_CN = "商机名称";
    String OPPORTUNITY_STEP = "stage";
    String OPPORTUNITY_STEP_ZH_CN = "阶段";
    String RELATED_CUSTOMER = "relatedCustomer";
    String RELATED_CUSTOMER_ZH_CN = "关联客户";
    String TRANSACTION_PROBABILITY = "transactionProbability";
    String TRANSACTION_PROBABILITY_ZH_CN = "成交几率";
    /**
     * FOLLOW is the only Long constant here, and unlike the string key pairs around it, it has no
     * _ZH_CN label.
     */
    Long FOLLOW = 999L;
    String OPPORTUNITY_TRACKER = "followUpUsers";
    String OPPORTUNITY_TRACKER_ZH_CN = "跟进人";
}
