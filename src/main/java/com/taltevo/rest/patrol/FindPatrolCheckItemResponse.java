/*
 * Returns the ID of a single patrol check item in a capitalized public field, Id, that is marked
 * NotNull.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FindPatrolCheckItemResponse {
    @NotNull
    public Long Id;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        // Java is case-sensitive, so Id is the field and id is the parameter, and no this prefix
        // is needed.
        Id = id;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
