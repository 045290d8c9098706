package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's keys as the key list shows it: the reply's error code, the anchor of
 * the next page, the rows of the list and the keys they were made from.
 */
public class AclinkKey {
    public int errCode;
    public Long nextPageAnchor;
    /**
     * Both lists start empty rather than null, so a page with no keys can be read without a null
     * check.
     */
    public List<AclinkModel> aclinkModels = new ArrayList<>();
    public List<DoorAuthLiteDTO> doorAuthLiteDTOs = new ArrayList<>();
}
