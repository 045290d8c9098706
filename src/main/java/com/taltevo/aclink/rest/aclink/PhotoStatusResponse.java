package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Groups a user's phone and name with the list of PhotoStatusDTO entries, and is the payload type
 * of OpenapiGetPhotoSyncStatusRestResponse.
 */
public class PhotoStatusResponse {
    public String phone;
    public String userName;
    /**
     * Records the list's element class in an annotation that code can read at runtime, where the
     * generic type argument of List is erased.
     */
    @ItemType(PhotoStatusDTO.class)
    public List<PhotoStatusDTO> photos;
    public String getPhone() {
        return phone;
    }
    public List<PhotoStatusDTO> getPhotos() {
        return photos;
    }
    public String getUserName() {
        return userName;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * Stores the caller's list reference as given, so later changes to that list show here. A null
     * list stays null.
     */
    public void setPhotos(List<PhotoStatusDTO> photos) {
        this.photos = photos;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
