/*
 * Names one module as an id and a name; ListMiniProgramModulesResponse carries a list of these.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class MiniProgramModuleDTO {

    /**
     * Has the same name and Long type as the miniProgramModuleId field on MiniProgramDTO and on
     * both mini program commands.
     */
    public Long miniProgramModuleId;

    public String miniProgramModuleName;

    public Long getMiniProgramModuleId() {
        return miniProgramModuleId;
    }

    public String getMiniProgramModuleName() {
        return miniProgramModuleName;
    }

    public void setMiniProgramModuleId(Long miniProgramModuleId) {
        this.miniProgramModuleId = miniProgramModuleId;
    }

    public void setMiniProgramModuleName(String miniProgramModuleName) {
        this.miniProgramModuleName = miniProgramModuleName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
