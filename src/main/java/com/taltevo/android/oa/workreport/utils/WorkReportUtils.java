/*
 * Converts work report receivers into contact-selection entries that start out selected, copying
 * each receiver's detail id, name and avatar into a new organization member object. A null or
 * empty input gives an empty list, never null.
 */
package com.taltevo.android.oa.workreport.utils;

import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class WorkReportUtils {

    public static List<OAContactsSelected> getSelectedStaticListByContacts(List<WorkReportReceiverDTO> members) {
        List<OAContactsSelected> oaContactsSelectedStaffs = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(members)) {
            for (int i = 0; i < members.size(); i++) {
                WorkReportReceiverDTO member = members.get(i);
                // A fresh member object for each receiver, so no two entries share state; fields
                // not copied here are left as the constructor sets them.
                OrganizationMemberDetailDTO staff = new OrganizationMemberDetailDTO();
                staff.setDetailId(member.getDetailId());
                staff.setContactName(member.getName());
                staff.setAvatar(member.getContactAvatar());
                OAContactsSelected ocs = new OAContactsSelected(staff);
                ocs.setSelectStatus(1);//默认为选中状态
                oaContactsSelectedStaffs.add(ocs);
            }
        }
        return oaContactsSelectedStaffs;
    }
}
