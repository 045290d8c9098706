/*
 * Carries the fields for creating or editing a point pool, together with the list of its
 * application mappings. Only namespaceId is required, so id, merchant, bank, remaining bookkeeping
 * amount and warning count may all be null.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 添加/编辑积分池
 */
public class SavePointPoolCommand {
    /**
     * id is the only identity field. It has no constraint, so a command may arrive with or without
     * it.
     */
    public Long id;

    //商户id
    public Long merchantId;

    //空间id
    @NotNull
    public Integer namespaceId;

    //银行id
    public Long bankId;

    //剩余对账金额
    public Long remainBookkeepingAmount;

    //预警次数
    public Long warningCount;

    //积分池应用映射
    @ItemType(PointPoolApplicationMappingDTO.class)
    public List<PointPoolApplicationMappingDTO> dtos;

    public Long getBankId() {
        return bankId;
    }

    /**
     * The setter stores the list reference as passed. A null list and an empty list both pass
     * validation, and duplicate mappings are not removed here.
     */
    public List<PointPoolApplicationMappingDTO> getDtos() {
        return dtos;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * remainBookkeepingAmount is a Long, while ResPointPoolDTO reports its bookkeeping amount as a
     * BigDecimal. Fractional amounts therefore cannot be expressed through this command.
     */
    public Long getRemainBookkeepingAmount() {
        return remainBookkeepingAmount;
    }

    public Long getWarningCount() {
        return warningCount;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public void setDtos(List<PointPoolApplicationMappingDTO> dtos) {
        this.dtos = dtos;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRemainBookkeepingAmount(Long remainBookkeepingAmount) {
        this.remainBookkeepingAmount = remainBookkeepingAmount;
    }

    public void setWarningCount(Long warningCount) {
        this.warningCount = warningCount;
    }
}
