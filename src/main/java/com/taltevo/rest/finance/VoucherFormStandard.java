/*
 * Holds five shared static pairs of integer price-source values, one for each voucher form
 * variant. Each pair is built once, when the class loads, from SourceOfPriceEnum.intValue()
 * results, and the second value is sometimes the sum of two such values.
 */
package com.taltevo.rest.finance;

public class VoucherFormStandard {

    /**
     * The second value adds the untaxed-price and tax values; receivableDoc2 uses the same second
     * value.
     */
    public static VoucherFormTuple<Integer,Integer> receivableDoc1=new VoucherFormTuple<>(SourceOfPriceEnum.RECEIVABLE_TAX_PRICE.intValue(),SourceOfPriceEnum.RECEIVABLE_UNTAX_PRICE.intValue()+SourceOfPriceEnum.RECEIVABLE_TAX.intValue());
    /**
     * Differs from receivableDoc1 only in first, which here is the total amount plus the exemption
     * value.
     */
    public static VoucherFormTuple<Integer,Integer> receivableDoc2=new VoucherFormTuple<>(SourceOfPriceEnum.RECEIVABLE_TOTAL_AMOUNT.intValue()+SourceOfPriceEnum.RECEIVABLE_EXEMPTION.intValue(),SourceOfPriceEnum.RECEIVABLE_UNTAX_PRICE.intValue()+SourceOfPriceEnum.RECEIVABLE_TAX.intValue());

    public static VoucherFormTuple<Integer,Integer> receiptDoc1=new VoucherFormTuple<>(SourceOfPriceEnum.RECEIPT_PRICE.intValue(),SourceOfPriceEnum.RECEIPT_RECEIVABLE_PRICE.intValue()+SourceOfPriceEnum.RECEIPT_ADVANCE_PRICE.intValue());

    /**
     * Same first value as receiptDoc1, but second leaves out the advance-price term.
     */
    public static VoucherFormTuple<Integer,Integer> receiptDoc2=new VoucherFormTuple<>(SourceOfPriceEnum.RECEIPT_PRICE.intValue(),SourceOfPriceEnum.RECEIPT_RECEIVABLE_PRICE.intValue());
    public static VoucherFormTuple<Integer,Integer> verificationDoc=new VoucherFormTuple<>(SourceOfPriceEnum.DOCUMENT_ADVANCE.intValue(),SourceOfPriceEnum.DOCUMENT_RECEIVABLE.intValue());
}
