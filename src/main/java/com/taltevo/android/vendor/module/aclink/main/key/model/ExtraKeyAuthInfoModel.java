package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;

import java.util.List;

/**
 * Holds a list of key-auth info DTOs; the setter stores the caller's list reference as is.
 */
public class ExtraKeyAuthInfoModel {
    public List<KeyAuthInfoDTO> object;

    public List<KeyAuthInfoDTO> getObject() {
        return object;
    }

    public void setObject(List<KeyAuthInfoDTO> object) {
        this.object = object;
    }
}
