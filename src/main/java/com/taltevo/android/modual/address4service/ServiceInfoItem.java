/*
 * One selectable address row. It holds the contact, the address, the source type and the server
 * id, and derives a display tag from the source type.
 */
package com.taltevo.android.modual.address4service;

public class ServiceInfoItem implements IServiceAddressItem{
    public String name;
    public String cellphone;
    public String address;
    public int sourceType =SOURCE_TYPE_SERVICE;// 地址来源标识
    public String addressTag;// 地址标签
    /**
     * The server id of the address. Deletion sends it, and selection returns it to the caller.
     */
    public long targetId = 0;


    public ServiceInfoItem(String name, String cellphone, String address, int sourceType, long targetId){
        this.name = name;
        this.cellphone = cellphone;
        this.address = address;
        this.sourceType = sourceType;
        this.targetId = targetId;
        // Company maps to COMPANY_TAG and family to FAMILY_TAG. Every other code,
        // SOURCE_TYPE_SERVICE included, gets an empty tag.
        switch (sourceType){
            default:
                addressTag = "";
                break;
            case SOURCE_TYPE_SCENE_COMPANY:
                addressTag = COMPANY_TAG;
                break;
            case SOURCE_TYPE_SCENE_FAMILY:
                addressTag = FAMILY_TAG;
                break;
        }
    }

    /**
     * There is no equals override, so list lookups such as indexOf and removeAll match only the
     * same instance.
     */
    @Override
    public String toString() {
        return "ServiceInfoItem{" +
                "name='" + name + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", address='" + address + '\'' +
                ", sourceType=" + sourceType +
                ", targetId=" + targetId +
                '}';
    }
}
