/*
 * Converts reminders, reminder categories and share members between the app-side beans and the
 * REST DTOs by copying each property through its getter and setter. Each single-item converter has
 * a list counterpart that returns null for a null list and otherwise a new ArrayList in the same
 * order. Two further methods renumber the defaultOrder values of a bean list in place, so that the
 * first element gets the largest value.
 */
package com.taltevo.android.oa.remind.helper;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.bean.OARemindShareMemberBean;
import com.taltevo.rest.remind.RemindCategoryDTO;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.ArrayList;
import java.util.List;

public class OARemindBeanConvertHelper {

    /**
     * Copies the same twenty properties that transRemindBean2DTO writes back, so a round trip
     * keeps exactly these; any other property keeps its default. A null dto throws
     * NullPointerException at the first getter.
     */
    public static OARemindBean transRemindDTO2Bean(RemindDTO dto) {
        OARemindBean oaRemindBean = new OARemindBean();
        oaRemindBean.setId(dto.getId());
        oaRemindBean.setContactName(dto.getContactName());
        oaRemindBean.setOwnerUserId(dto.getOwnerUserId());
        oaRemindBean.setPlanDescription(dto.getPlanDescription());
        oaRemindBean.setPlanDate(dto.getPlanDate());
        oaRemindBean.setPlanTime(dto.getPlanTime());
        oaRemindBean.setRepeatType(dto.getRepeatType());
        oaRemindBean.setRemindTypeId(dto.getRemindTypeId());
        oaRemindBean.setRemindDisplayName(dto.getRemindDisplayName());
        oaRemindBean.setRemindTime(dto.getRemindTime());
        oaRemindBean.setRemindCategoryId(dto.getRemindCategoryId());
        oaRemindBean.setDisplayCategoryName(dto.getDisplayCategoryName());
        oaRemindBean.setDisplayColour(dto.getDisplayColour());
        oaRemindBean.setStatus(dto.getStatus());
        // The share member value is handed over exactly as the getter returns it, not converted
        // element by element through the share member methods in this class.
        oaRemindBean.setShareToMembers(dto.getShareToMembers());
        oaRemindBean.setShareCount(dto.getShareCount());
        oaRemindBean.setShareShortDisplay(dto.getShareShortDisplay());
        oaRemindBean.setTrackStatus(dto.getTrackStatus());
        oaRemindBean.setTrackRemindId(dto.getTrackRemindId());
        oaRemindBean.setDefaultOrder(dto.getDefaultOrder());
        return oaRemindBean;
    }

    /**
     * Null input gives null, while an empty list gives a new empty list; a null element is passed
     * to transRemindDTO2Bean and throws there.
     */
    public static List<OARemindBean> transRemindDTOList2BeanList(List<RemindDTO> remindDTOList) {
        if (remindDTOList == null) {
            return null;
        }

        List<OARemindBean> OARemindBeanList = new ArrayList<>();
        for (RemindDTO remindDTO : remindDTOList) {
            OARemindBeanList.add(transRemindDTO2Bean(remindDTO));
        }
        return OARemindBeanList;
    }

    /**
     * Mirror of transRemindDTO2Bean over the same twenty properties; a property added to one
     * direction must be added to the other to survive a round trip.
     */
    public static RemindDTO transRemindBean2DTO(OARemindBean bean) {
        RemindDTO remindDTO = new RemindDTO();
        remindDTO.setId(bean.getId());
        remindDTO.setContactName(bean.getContactName());
        remindDTO.setOwnerUserId(bean.getOwnerUserId());
        remindDTO.setPlanDescription(bean.getPlanDescription());
        remindDTO.setPlanDate(bean.getPlanDate());
        remindDTO.setPlanTime(bean.getPlanTime());
        remindDTO.setRepeatType(bean.getRepeatType());
        remindDTO.setRemindTypeId(bean.getRemindTypeId());
        remindDTO.setRemindDisplayName(bean.getRemindDisplayName());
        remindDTO.setRemindTime(bean.getRemindTime());
        remindDTO.setRemindCategoryId(bean.getRemindCategoryId());
        remindDTO.setDisplayCategoryName(bean.getDisplayCategoryName());
        remindDTO.setDisplayColour(bean.getDisplayColour());
        remindDTO.setStatus(bean.getStatus());
        remindDTO.setShareToMembers(bean.getShareToMembers());
        remindDTO.setShareCount(bean.getShareCount());
        remindDTO.setShareShortDisplay(bean.getShareShortDisplay());
        remindDTO.setTrackStatus(bean.getTrackStatus());
        remindDTO.setTrackRemindId(bean.getTrackRemindId());
        remindDTO.setDefaultOrder(bean.getDefaultOrder());
        return remindDTO;
    }

    /**
     * Same null and order rules as transRemindDTOList2BeanList, in the bean-to-DTO direction.
     */
    public static List<RemindDTO> transRemindBeanList2DTOList(List<OARemindBean> list) {
        if (list == null) {
            return null;
        }

        List<RemindDTO> remindDTOList = new ArrayList<>();
        for (OARemindBean oaRemindBean : list) {
            remindDTOList.add(transRemindBean2DTO(oaRemindBean));
        }
        return remindDTOList;
    }

    /**
     * Copies six category properties, the same set that transRemindCategoryBean2DTO writes back.
     */
    public static OARemindCategoryBean transRemindCategoryDTO2Bean(RemindCategoryDTO dto) {
        OARemindCategoryBean oaRemindCategoryBean = new OARemindCategoryBean();
        oaRemindCategoryBean.setId(dto.getId());
        oaRemindCategoryBean.setName(dto.getName());
        oaRemindCategoryBean.setColour(dto.getColour());
        oaRemindCategoryBean.setDefaultOrder(dto.getDefaultOrder());
        oaRemindCategoryBean.setShareToMembers(dto.getShareToMembers());
        oaRemindCategoryBean.setShareShortDisplay(dto.getShareShortDisplay());
        return oaRemindCategoryBean;
    }

    /**
     * Null gives null; otherwise a new list in input order, one converted bean per element.
     */
    public static List<OARemindCategoryBean> transRemindCategoryDTOList2BeanList(List<RemindCategoryDTO> remindDTOList) {
        if (remindDTOList == null) {
            return null;
        }

        List<OARemindCategoryBean> OARemindCategoryBeanList = new ArrayList<>();
        for (RemindCategoryDTO remindCategoryDTO : remindDTOList) {
            OARemindCategoryBeanList.add(transRemindCategoryDTO2Bean(remindCategoryDTO));
        }
        return OARemindCategoryBeanList;
    }

    public static RemindCategoryDTO transRemindCategoryBean2DTO(OARemindCategoryBean bean) {
        RemindCategoryDTO remindCategoryDTO = new RemindCategoryDTO();
        remindCategoryDTO.setId(bean.getId());
        remindCategoryDTO.setName(bean.getName());
        remindCategoryDTO.setColour(bean.getColour());
        remindCategoryDTO.setDefaultOrder(bean.getDefaultOrder());
        remindCategoryDTO.setShareToMembers(bean.getShareToMembers());
        remindCategoryDTO.setShareShortDisplay(bean.getShareShortDisplay());
        return remindCategoryDTO;
    }

    public static List<RemindCategoryDTO> transRemindCategoryBeanList2DTOList(List<OARemindCategoryBean> list) {
        if (list == null) {
            return null;
        }

        List<RemindCategoryDTO> remindDTOList = new ArrayList<>();
        for (OARemindCategoryBean oaRemindCategoryBean : list) {
            remindDTOList.add(transRemindCategoryBean2DTO(oaRemindCategoryBean));
        }
        return remindDTOList;
    }

    /**
     * Copies source id, source name, contact avatar and source type.
     */
    public static OARemindShareMemberBean transRemindShareMemberDTO2Bean(ShareMemberDTO dto){
        OARemindShareMemberBean bean = new OARemindShareMemberBean();
        bean.setSourceId(dto.getSourceId());
        bean.setSourceName(dto.getSourceName());
        bean.setContactAvatar(dto.getContactAvatar());
        bean.setSourceType(dto.getSourceType());
        return bean;
    }

    public static List<OARemindShareMemberBean> transRemindShareMemberDTOList2BeanList(List<ShareMemberDTO> dtoList){
        if(dtoList == null){
            return null;
        }else {
            // Repeats the field copy of transRemindShareMemberDTO2Bean inline instead of calling
            // it, so a field added to one must also be added here.
            List<OARemindShareMemberBean> beanList = new ArrayList<>();
            for(ShareMemberDTO dto: dtoList){
                OARemindShareMemberBean bean = new OARemindShareMemberBean();
                bean.setSourceId(dto.getSourceId());
                bean.setSourceName(dto.getSourceName());
                bean.setContactAvatar(dto.getContactAvatar());
                bean.setSourceType(dto.getSourceType());
                beanList.add(bean);
            }
            return beanList;
        }
    }

    /**
     * Reverse of transRemindShareMemberDTO2Bean over the same four properties.
     */
    public static ShareMemberDTO transRemindShareMemberBean2DTO(OARemindShareMemberBean bean){
        ShareMemberDTO dto = new ShareMemberDTO();
        dto.setSourceId(bean.getSourceId());
        dto.setSourceName(bean.getSourceName());
        dto.setContactAvatar(bean.getContactAvatar());
        dto.setSourceType(bean.getSourceType());
        return dto;
    }

    public static List<ShareMemberDTO> transRemindShareMemberBeanList2DTOList(List<OARemindShareMemberBean> beanList){
        if(beanList == null){
            return null;
        }else {
            // Repeats the field copy of transRemindShareMemberBean2DTO inline, with the same need
            // to keep both in step.
            List<ShareMemberDTO> dtoList = new ArrayList<>();
            for(OARemindShareMemberBean bean: beanList){
                ShareMemberDTO dto = new ShareMemberDTO();
                dto.setSourceId(bean.getSourceId());
                dto.setSourceName(bean.getSourceName());
                dto.setContactAvatar(bean.getContactAvatar());
                dto.setSourceType(bean.getSourceType());
                dtoList.add(dto);
            }
            return dtoList;
        }
    }

    /**
     * Numbers the beans from size down to 1 in iteration order. For example, three categories get
     * 3, 2 and 1, so the head of the list carries the largest defaultOrder. Only the beans change,
     * not the list order. An empty list is left as it is, and a null list throws
     * NullPointerException.
     */
    public static void resetOARemindCategoryBeanOrder(List<OARemindCategoryBean> list) {
        int order = list.size();
        for (OARemindCategoryBean bean : list) {
            bean.setDefaultOrder(order);
            order--;
        }
    }

    /**
     * Same descending numbering for reminders: a list of 4 gets 4, 3, 2 and 1.
     */
    public static void resetOARemindBeanOrder(List<OARemindBean> list) {
        int order = list.size();
        for (OARemindBean bean : list) {
            bean.setDefaultOrder(order);
            order--;
        }
    }

}
