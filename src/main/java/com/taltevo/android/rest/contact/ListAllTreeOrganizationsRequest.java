/*
 * Fetches an organization tree from "/org/listAllTreeOrganizations" and converts it on a
 * background task into OrganizationDTO nodes. The nodes are flattened into one list and stored in
 * OrganizationCache under the root's id. Conversion drops every node whose name equals the literal
 * tested in toOrganizationDTO, together with its whole subtree. Each kept node is linked to its
 * kept children and records its parent's name.
 */
package com.taltevo.android.rest.contact;

import android.annotation.SuppressLint;
import android.content.Context;

import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.List;

public class ListAllTreeOrganizationsRequest extends RestRequestBase {

    private static final String TAG = ListAllTreeOrganizationsRequest.class.getSimpleName();

    public ListAllTreeOrganizationsRequest(Context context, ListAllTreeOrganizationsCommand request) {
        super(context, request);

        setApi("/org/listAllTreeOrganizations");

        setResponseClazz(ListAllTreeOrganizationsRestResponse.class);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object context, Object... params) {

                // Nothing is cached when there is no response or no tree; the root node is
                // converted first to check whether it is usable.
                ListAllTreeOrganizationsRestResponse restResponse = (ListAllTreeOrganizationsRestResponse)getRestResponse();
                if(restResponse == null || restResponse.getResponse() == null) {
                    return null;
                }
                OrganizationTreeDTO organizationTreeDTO = restResponse.getResponse();
                // The whole tree is converted here and again inside getOrganizationDTOList; this
                // result serves only for the null test and as the source of the root id used as
                // the cache key.
                OrganizationDTO organizationDTO = toOrganizationDTO(organizationTreeDTO, null);

                if(organizationDTO != null) {
                    List<OrganizationDTO> dtos = getOrganizationDTOList(organizationTreeDTO, null);
                    Long companyId = organizationDTO.getId();
                    OrganizationCache.updateAll(getContext(), companyId, dtos);
                }

                return null;
            }
        });
    }

    /**
     * Converts the tree rooted at dto and returns all kept nodes in pre-order, parent before
     * children; for a root A with children B (which has child D) and C, the result is [A, B, D,
     * C]. The caller must pass a root that converts to non-null, because the flattening reads the
     * converted node's children.
     */
    private List<OrganizationDTO> getOrganizationDTOList(OrganizationTreeDTO dto, OrganizationTreeDTO parent) {
        List<OrganizationDTO> result = new ArrayList<>();

        OrganizationDTO organizationDTO = toOrganizationDTO(dto, parent);
        getOrganizationDTO(organizationDTO, result);

        return result;
    }

    private OrganizationDTO toOrganizationDTO(OrganizationTreeDTO dto, OrganizationTreeDTO parent) {
        OrganizationDTO organizationDTO = null;
        // A node with this exact name yields null and its children are never visited, so the
        // entire branch is left out; a null dto or a null entry in getTrees() would fail on this
        // call.
        if(!"全部".equals(dto.getOrganizationName())) {
            organizationDTO = new OrganizationDTO();
            organizationDTO.setId(dto.getOrganizationId());
            organizationDTO.setName(dto.getOrganizationName());
            organizationDTO.setParentId(dto.getParentId());
            organizationDTO.setPath(dto.getPath());
            organizationDTO.setDirectlyEnterpriseId(dto.getDirectlyEnterpriseId());
            organizationDTO.setGroupType(dto.getGroupType());

            if(parent != null) {
                // Only the parent's name is copied; the root, converted with a null parent, gets
                // no parent name.
                organizationDTO.setParentName(parent.getOrganizationName());
            }

            List<OrganizationDTO> childrens = new ArrayList<>();
            List<OrganizationTreeDTO> treeDTOS = dto.getTrees();
            if(treeDTOS != null) {
                for(OrganizationTreeDTO treeDTO : treeDTOS) {
                    OrganizationDTO child = toOrganizationDTO(treeDTO, dto);
                    // Children that convert to null are skipped, and a leaf gets an empty
                    // childrens list rather than null.
                    if(child != null) {
                        childrens.add(child);
                    }
                }
            }
            organizationDTO.setChildrens(childrens);
        }

        return organizationDTO;
    }

    private void getOrganizationDTO(OrganizationDTO dto, List<OrganizationDTO> result) {
        // Each entry in the flat list keeps its own childrens list, so the cached DTOs still
        // reference their converted children.
        result.add(dto);
        List<OrganizationDTO> childrens = dto.getChildrens();
        if(childrens != null) {
            for(OrganizationDTO child : childrens) {
                getOrganizationDTO(child, result);
            }
        }
    }
}
