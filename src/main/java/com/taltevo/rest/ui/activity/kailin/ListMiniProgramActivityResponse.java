/*
 * Generic list of items of type T for one mini program. It comes with the program's id, a type
 * byte and a further link string. toString serializes the whole object through StringHelper.
 */
package com.taltevo.rest.ui.activity.kailin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMiniProgramActivityResponse<T> {
    public String miniProgramId;

    public Byte miniProgramType;

    public List<T> data;

    public String furtherLink;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public Byte getMiniProgramType() {
        return miniProgramType;
    }

    public String getFurtherLink() {
        return furtherLink;
    }

    public List<T> getData() {
        return data;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramType(Byte miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setFurtherLink(String furtherLink) {
        this.furtherLink = furtherLink;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() { return StringHelper.toJsonString(this); }
}
