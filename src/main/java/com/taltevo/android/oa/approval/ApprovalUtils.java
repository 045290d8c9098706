/*
 * Static helpers for approval forms: they read a required flag, fill a field's dynamic content
 * from the current user, company or building caches, and look up a form item by its field name.
 */
package com.taltevo.android.oa.approval;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 审批工具类
 */
public class ApprovalUtils {
    public static boolean isRequired(Byte isRequired) {
        boolean result = false;
        // A null flag counts as not required; otherwise the unboxed byte must equal the TRUE code.
        if(isRequired!=null){
            if(isRequired == TrueOrFalseFlag.TRUE.getCode()){
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取动态字段内容
     */
    public static String getDynamicFieldContent(GeneralFormFieldDTO dto){
        String content = "";
        // A data source code that is unknown or absent makes fromCode return null, and the method
        // then returns an empty string.
        GeneralFormDataSourceType generalFormDataSourceType = GeneralFormDataSourceType.fromCode(dto.getDataSourceType());
        if(generalFormDataSourceType!=null){
            switch (generalFormDataSourceType){
                case USER_NAME :
                    content = UserCacheSupport.get(TaltevoApp.getContext()).getNickName();
                    break;
                case USER_PHONE :
                    List<String> phoneList = UserCacheSupport.get(TaltevoApp.getContext()).getPhones();
                    // Only the first cached phone is used; a null or empty list leaves the content
                    // empty.
                    if (phoneList != null && phoneList.size() > 0)
                        content = phoneList.get(0);
                    break;
                case USER_COMPANY :
                    // The workbench company name is used first, and the organization name is the
                    // fallback; if both are null strings, the content stays empty.
                    if(!Utils.isNullString(WorkbenchHelper.getCompanyName())){
                        content = WorkbenchHelper.getCompanyName();
                    }else if(!Utils.isNullString(OrganizationHelper.getName())){
                        content = OrganizationHelper.getName();
                    }
                    break;
                case ORGANIZATION_ID : //公司id
                    // An id of 0 is treated as unset, so the organization id is the fallback. For
                    // example, a workbench id of 0 and an organization id of 7 give "7".
                    if(WorkbenchHelper.getOrgId() != 0){
                        content = String.valueOf(WorkbenchHelper.getOrgId());
                    }else if(OrganizationHelper.getOrganizationId() != 0){
                        content = String.valueOf(OrganizationHelper.getOrganizationId());
                    }
                    break;
                case USER_ADDRESS ://用户地址
                    content = UserCacheSupport.get(TaltevoApp.getContext()).getAddress();
                    break;
                case LEASE_PROMOTION_BUILDING : //招租楼栋名称
                    content = BuildingUtil.getBuildingName(TaltevoApp.getContext());
                    break;
                case LEASE_PROMOTION_APARTMENT : //招租门牌名称
                    content = BuildingUtil.getApartmentName(TaltevoApp.getContext());
                    break;
                case LEASE_PROJECT_NAME :
                    content = BuildingUtil.getLeaseProjectName(TaltevoApp.getContext());
                    break;
                default:
                    break;
            }
        }
        return content;
    }

    /**
     * 根据fieldName找到表单项
     */
    public static GeneralFormFieldDTO getGeneralFormItemByFieldName(List<GeneralFormFieldDTO> dtoList,String fieldName){
        // An empty list or an empty name returns null straight away; otherwise the loop skips null
        // items and items with empty names and returns the first exact match.
        if(CollectionUtils.isNotEmpty(dtoList) && !Utils.isNullString(fieldName)){
            for (GeneralFormFieldDTO dto : dtoList){
                if(dto != null && !Utils.isNullString(dto.getFieldName()) && dto.getFieldName().equals(fieldName)){
                    return dto;
                }
            }
        }
        return null;
    }
}
