/*
 * Holds a brief view of an organization as plain public fields with matching getters and setters,
 * and renders itself through StringHelper.toJsonString in toString. No accessor validates or
 * transforms anything, so a value set through a field or a setter is read back unchanged by the
 * paired getter, and nulls pass straight through. Both list fields are stored and returned by
 * reference, so callers share and can mutate the same list instance.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>企业简单信息</p>
 * <ul>
 * <li>id: 企业id</li>
 * <li>name: 企业名称</li>
 * <li>description: 企业描述</li>
 * <li>contact: 企业联系电话</li>
 * <li>memberCount: 成员总数</li>
 * <li>address: 地址</li>
 * <li>avatarUri: 头像uri，图片服务器返回的</li>
 * <li>avatarUrl: 头像，图片服务器路径</li>
 * <li>website: 网址</li>
 * <li>postUri: 公告，图片服务器返回的</li>
 * <li>postUrl: 公告, 图片服务器路径</li>
 * <li>accountPhone: 账号电话</li>
 * <li>attachments: 附件信息, 参考{@link com.taltevo.rest.forum.AttachmentDescriptor}</li>
 * <li>communityName: 小区名称</li>
 * <li>communityId: 小区id</li>
 * <li>latitude: 纬度</li>
 * <li>longitude: 经度</li>
 * <li>geohash: 地址信息用于地址搜索</li>
 * </ul>
 */
public class OrganizationBriefDTO {

    /**
     * Every field is a wrapper or reference type, so null is the only "unset" value; memberCount,
     * communityId and checkinDate do not default to zero.
     */
    public Long    id;
    public String  name;
    public String  description;
    public String  contact;
    //成员数
    public Long    memberCount;
    
    //地址
    public String  address;
    
    public String  avatarUri;
    public String  avatarUrl;
    public String  website;
    public String  postUri;
    public String  postUrl;
    
    //账号电话
    public String  accountPhone;
    /**
     * The annotation names AttachmentDescriptor as the element class, which generic erasure
     * otherwise hides from code inspecting the field at run time.
     */
    @ItemType(AttachmentDescriptor.class)
    public List<AttachmentDescriptor> attachments;
    
    public String  communityName;
    public Long    communityId;
    
    /**
     * Coordinates are kept as strings, so no numeric range or format is enforced here; any parsing
     * happens wherever they are consumed.
     */
    public String  latitude;
    public String  longitude;
    public String  geohash;
    
    /**
     * Held separately from the single address string above; setting one never updates the other,
     * so callers filling both must keep them consistent themselves.
     */
    @ItemType(AddressDTO.class)
    public List<AddressDTO> addresses;

    public Long    checkinDate;

    public String getAccountPhone() {
        return accountPhone;
    }

    public String getAddress() {
        return address;
    }

    public List<AddressDTO> getAddresses() {
        return addresses;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getCheckinDate() {
        return checkinDate;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getContact() {
        return contact;
    }

    public String getDescription() {
        return description;
    }

    public String getGeohash() {
        return geohash;
    }

    public Long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public String getPostUri() {
        return postUri;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddresses(List<AddressDTO> addresses) {
        this.addresses = addresses;
    }

    /**
     * Stores the caller's list reference directly; later changes to that list show up here, and
     * null is accepted.
     */
    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCheckinDate(Long checkinDate) {
        this.checkinDate = checkinDate;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostUri(String postUri) {
        this.postUri = postUri;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        // Builds the text from the whole object through the helper, so a field added later reaches
        // the output without changes here.
        return StringHelper.toJsonString(this);
    }
}
