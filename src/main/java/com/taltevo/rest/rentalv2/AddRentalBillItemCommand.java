/*
 * Adds items, attachments and files to the bill named by rentalBillId, along with a rental type,
 * user name, address id and client app name; the three lists are typed SiteItemDTO, AttachmentDTO
 * and RentalSiteFileDTO, and each member is a public field with pass-through accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the add rental bill item call.
 */
public class AddRentalBillItemCommand {
    public Long rentalBillId;
    /**
     * The three list fields keep whatever reference is set, and their getters return that same
     * list, so a caller that adds to a returned list changes this command.
     */
    public List<SiteItemDTO> rentalItems;
    public List<AttachmentDTO> rentalAttachments;
    public Byte rentalType;
    public String userName;
    public Long addressId;
    public List<RentalSiteFileDTO> files;
    /**
     * clientAppName and userName are free strings; no format or length is enforced here.
     */
    public String clientAppName;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public List<SiteItemDTO> getRentalItems() {
        return rentalItems;
    }

    public void setRentalItems(List<SiteItemDTO> rentalItems) {
        this.rentalItems = rentalItems;
    }

    public List<AttachmentDTO> getRentalAttachments() {
        return rentalAttachments;
    }

    public void setRentalAttachments(List<AttachmentDTO> rentalAttachments) {
        this.rentalAttachments = rentalAttachments;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public List<RentalSiteFileDTO> getFiles() {
        return files;
    }

    public void setFiles(List<RentalSiteFileDTO> files) {
        this.files = files;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
