/*
 * Carries a list of MiniProgramModuleDTO entries, each an id and a name, and prints it through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMiniProgramModulesResponse {

    /**
     * ItemType records the element class, which the List's generic type does not keep at runtime
     * because of erasure.
     */
    @ItemType(MiniProgramModuleDTO.class)
    public List<MiniProgramModuleDTO> miniProgramModules;

    public List<MiniProgramModuleDTO> getMiniProgramModules() {
        return miniProgramModules;
    }

    public void setMiniProgramModules(List<MiniProgramModuleDTO> miniProgramModules) {
        this.miniProgramModules = miniProgramModules;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
