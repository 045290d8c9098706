/*
 * Has no fields; toString renders the empty object through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class FindPatrolPointLogCommand {
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
