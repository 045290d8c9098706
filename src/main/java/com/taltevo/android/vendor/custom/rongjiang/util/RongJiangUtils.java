/*
 * Saves the id of the first community in list order whose name contains either of the two
 * spellings checked below, then stops; if nothing matches, the saved id stays as it was.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.List;

public class RongJiangUtils {
    public static void saveERongJiangCommunityId(List<CommunityInfoDTO> communities){
        for (CommunityInfoDTO communityInfoDTO : communities){
            if(communityInfoDTO.getName().contains("e蓉江") || communityInfoDTO.getName().contains("E蓉江")){
                RongJiangUserInfoHelper.setERongJiangCommunityId(communityInfoDTO.getId());
                return;
            }
        }
    }
}
