/*
 * Response body listing authority operation types as AuthorityOperateTypeDto items, with JSON
 * output through StringHelper.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetOperateTypeResponse {
    @ItemType(AuthorityOperateTypeDto.class)
    public List<AuthorityOperateTypeDto> operateTypes;

    public List<AuthorityOperateTypeDto> getOperateTypes() {
        return operateTypes;
    }

    public void setOperateTypes(List<AuthorityOperateTypeDto> operateTypes) {
        this.operateTypes = operateTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
