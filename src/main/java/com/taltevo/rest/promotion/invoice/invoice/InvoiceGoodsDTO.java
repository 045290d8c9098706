/*
 * Serializable bean for one goods line of an invoice: tax code, Long links to an order, an invoice
 * and a fee mapping, serve type and tag keys, amounts and tax rate. Equality looks only at the key
 * strings. Collections that use equals or hashing therefore treat lines with matching keys as one
 * line, even when their ids or amounts differ. With the constant hash, hashed lookups over many
 * lines slow toward a scan that calls equals.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceGoodsDTO implements Serializable {

    /**
     * An explicit serialVersionUID keeps earlier serialized lines readable across field changes;
     * altering it breaks deserialization of existing streams.
     */
    private static final long serialVersionUID = 5990426979328234981L;

    private Long id;

    private String taxMainCode;

    /**
     * orderId, invoiceId and goodsFeeMapsId are boxed Long references. None takes part in equals,
     * so lines for different orders can still compare equal.
     */
    private Long orderId;

    private String namespace;

    private String serveType;

    private String goodName;

    /**
     * price, totalPrice, taxRate and discountAmount are BigDecimal and none enters equals. Compare
     * them with compareTo, since BigDecimal.equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal price;

    private String feeName;

    /**
     * tag1 to tag5, together with serveType, namespace and goodTag, form the key that equals
     * checks. When this object is the argument, a null here is never examined.
     */
    private String tag1;

    private String tag2;

    private String tag3;

    private String tag4;

    private String tag5;

    private String goodTag;

    private BigDecimal totalPrice;

    private BigDecimal taxRate;

    /**
     * A boxed Byte that may be null; unboxing it to byte without a check throws
     * NullPointerException.
     */
    private Byte vatStatus;

    private String goodDescription;

    private Long invoiceId;

    private String serveTypeName;

    private String serveApplyName;

    private Long goodsFeeMapsId;

    private BigDecimal discountAmount;


    /**
     * Compares only serveType, namespace, tag1 to tag5 and goodTag. Ids, names and all amounts are
     * ignored, so two lines with different prices can be equal. Null or an object of another type
     * is never equal.
     */
    @Override
    public boolean equals(Object object) {
        // instanceof is false for null as well as for other classes, so this one test covers both
        // cases before the cast.
        if (!(object instanceof InvoiceGoodsDTO)) {
            return false;
        }
        InvoiceGoodsDTO invoiceGoodsDTO = (InvoiceGoodsDTO) object;

        // Each field is checked only when the argument's value is non-null, and the chain stops at
        // the first mismatch. For example, an argument serveType of "A" against this serveType of
        // "B" returns false here. A null argument serveType skips the check, whatever this line
        // holds, and moves on to namespace.
        if (invoiceGoodsDTO.getServeType() != null && !invoiceGoodsDTO.getServeType().equals(this.serveType)) {
            return false;
        } else if (invoiceGoodsDTO.getNamespace() != null && !invoiceGoodsDTO.getNamespace().equals(this.namespace)) {
            return false;
        } else if (invoiceGoodsDTO.getTag1() != null && !invoiceGoodsDTO.getTag1().equals(this.tag1)) {
            return false;
        } else if (invoiceGoodsDTO.getTag2() != null && !invoiceGoodsDTO.getTag2().equals(this.tag2)) {
            return false;
        } else if (invoiceGoodsDTO.getTag3() != null && !invoiceGoodsDTO.getTag3().equals(this.tag3)) {
            return false;
        } else if (invoiceGoodsDTO.getTag4() != null && !invoiceGoodsDTO.getTag4().equals(this.tag4)) {
            return false;
        } else if (invoiceGoodsDTO.getTag5() != null && !invoiceGoodsDTO.getTag5().equals(this.tag5)) {
            return false;
        } else if (invoiceGoodsDTO.getGoodTag() != null && !invoiceGoodsDTO.getGoodTag().equals(this.goodTag)) {
            return false;
        }

        // Reached when every non-null key of the argument equals the matching field here. If all
        // eight keys of the argument are null, the result is true for any line.
        return true;
    }

    /**
     * Null fields of the argument act as wildcards in equals, so lines equal by equals may differ
     * in any field; a single shared hash keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        // Every line lands in one hash bucket, so HashMap and HashSet operations on many lines
        // slow to a scan that calls equals on each entry.
        return 0;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getGoodDescription() {
        return goodDescription;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodTag() {
        return goodTag;
    }

    public Long getGoodsFeeMapsId() {
        return goodsFeeMapsId;
    }

    public Long getId() {
        return id;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public String getNamespace() {
        return namespace;
    }

    public Long getOrderId() {
        return orderId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getServeApplyName() {
        return serveApplyName;
    }

    public String getServeType() {
        return serveType;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public String getTag4() {
        return tag4;
    }

    public String getTag5() {
        return tag5;
    }

    public String getTaxMainCode() {
        return taxMainCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public Byte getVatStatus() {
        return vatStatus;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setGoodDescription(String goodDescription) {
        this.goodDescription = goodDescription;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodTag(String goodTag) {
        this.goodTag = goodTag;
    }

    public void setGoodsFeeMapsId(Long goodsFeeMapsId) {
        this.goodsFeeMapsId = goodsFeeMapsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setServeApplyName(String serveApplyName) {
        this.serveApplyName = serveApplyName;
    }

    public void setServeType(String serveType) {
        this.serveType = serveType;
    }

    public void setServeTypeName(String serveTypeName) {
        this.serveTypeName = serveTypeName;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public void setTag5(String tag5) {
        this.tag5 = tag5;
    }

    public void setTaxMainCode(String taxMainCode) {
        this.taxMainCode = taxMainCode;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVatStatus(Byte vatStatus) {
        this.vatStatus = vatStatus;
    }
}
