/*
 * Builds the REST request that sends a FetchOrganizationMemberTreeCommand to
 * /newOrg/fetchOrganizationMemberTree and reads the reply as
 * FetchOrganizationMemberTreeRestResponse. Two private helpers walk an OrganizationDTO tree
 * depth-first, adding each department before its children: one collects only the departments, the
 * other also gathers every department's member list into a second accumulator.
 */
package com.taltevo.android.oa.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

public class FetchOrganizationMemberTreeRequest extends RestRequestBase {

    /**
     * Hands context and command to the base class first, then sets the endpoint path and the
     * response class. Both are the same for every instance of this request.
     */
    public FetchOrganizationMemberTreeRequest(Context context, FetchOrganizationMemberTreeCommand cmd) {
        super(context, cmd);
        setApi("/newOrg/fetchOrganizationMemberTree");
        setResponseClazz(FetchOrganizationMemberTreeRestResponse.class);
    }


    /**
     * 递归返所有的成员
     * @param organizationDTO
     * @param list
     * @param handler
     */
    private void getOrganizationDTO(OrganizationDTO organizationDTO, List<OrganizationDTO> list, List<OrganizationMemberDetailDTO> handler) {
        // The walk is pre-order. Take a root with children A and B, where A has a child C: list
        // becomes [root, A, C, B], and handler receives the members in that same department order.
        // Duplicates are kept, so a member listed under two departments is appended twice.
        list.add(organizationDTO);
        //递归取List
        List<OrganizationMemberDetailDTO> listMember = organizationDTO.getMemberList();
        // Departments whose member list is null or empty add nothing to handler, but they are
        // still added to list and their children are still visited.
        if (listMember != null && !listMember.isEmpty()) {
            handler.addAll(listMember);
        }
        //递归取childrens
        List<OrganizationDTO> childrens = organizationDTO.getChildrens();
        if (childrens != null) {
            for (OrganizationDTO organizationDTO2 : childrens) {
                getOrganizationDTO(organizationDTO2, list, handler);
            }
        }
    }

    /**
     * 获取自身部门和子部门
     * @param organizationDTO
     * @return
     */
    private List<OrganizationDTO> getOrganizationDTOList(OrganizationDTO organizationDTO) {
        // Returns the starting department followed by all its descendants in pre-order. A null
        // argument is added to the list and then throws NullPointerException at getChildrens.
        ArrayList<OrganizationDTO> list = new ArrayList<>();
        getOrganizationDTO(organizationDTO, list);
        return list;
    }

    /**
     * 递归返回部门、子部门
     * @param organizationDTO
     * @param list
     */
    private void getOrganizationDTO(OrganizationDTO organizationDTO, List<OrganizationDTO> list) {
        list.add(organizationDTO);
        //递归取childrens
        List<OrganizationDTO> childrens = organizationDTO.getChildrens();
        // A null children list ends the recursion at that node. An empty list does the same by
        // looping zero times.
        if (childrens != null) {
            for (OrganizationDTO organizationDTO2 : childrens) {
                getOrganizationDTO(organizationDTO2, list);
            }
        }
    }

}
