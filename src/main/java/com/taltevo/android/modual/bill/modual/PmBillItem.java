/*
 * Holds one bill entry as three display strings: a name, a date and an amount. When the date is
 * set, it is turned from epoch milliseconds into year-month-day text through one Calendar shared
 * by all instances, so getCreateTime returns text that is already formatted. wrap builds an entry
 * from a billing transaction DTO, choosing a payment-type label and putting a currency sign in
 * front of the amount.
 */
package com.taltevo.android.modual.bill.modual;

import com.taltevo.rest.family.FamilyBillingTransactionDTO;
import com.taltevo.rest.organization.TxType;

import java.util.Calendar;

public class PmBillItem {
    private String itemName;
    private String createTime;
    private String amount;

    /**
     * Shared by every instance and reused on each setCreateTime call; it uses the device's default
     * time zone, so the computed day depends on that zone.
     */
    private static Calendar calendar =  Calendar.getInstance();

    public PmBillItem(){}

    public PmBillItem(final String itemName, Long createTime, final String amount) {
        this.itemName = itemName;
        this.amount = amount;
        setCreateTime(createTime);
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * A null time gives an empty string. Otherwise the month is Calendar's zero-based month plus
     * one, and month and day are zero-padded to two digits: a Calendar.MONTH of 2 and a day of 5
     * give "-03-05" after the year.
     */
    public void setCreateTime(Long createTime) {
        if (createTime == null) {
            this.createTime = "";
        } else {
            calendar.setTimeInMillis(createTime.longValue());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            StringBuilder sb = new StringBuilder()
                    .append(year)
                    .append(month < 10 ? "-0" : "-")
                    .append(month)
                    .append(day < 10 ? "-0" : "-")
                    .append(day);
            this.createTime = sb.toString();
        }
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public static PmBillItem wrap(FamilyBillingTransactionDTO tx) {
        PmBillItem item = new PmBillItem();

        // A null transaction yields an entry whose three fields are all null.
        if (tx != null) {
            // The online label is chosen only when the bill type is present and equals the code of
            // TxType.ONLINE; a null type or any other type gets the cash label.
            item.setItemName(tx.getBillType() != null && tx.getBillType().byteValue() == TxType.ONLINE.getCode() ? "在线支付" : "现金支付");
            item.setCreateTime(tx.getCreateTime());
            // The amount is stored as text with the currency sign in front, so it is displayed
            // exactly as stored.
            item.setAmount("￥" + tx.getChargeAmount());
        }

        return item;
    }
}
