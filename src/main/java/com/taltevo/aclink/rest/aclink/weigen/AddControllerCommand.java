/*
 * Describes a controller to add. It groups its name, its network settings, a separate receiver
 * endpoint, driver version text, type and status bytes, a serial number and the doors attached to
 * it. Every field is a boxed or reference type, so an unset field is null rather than a default
 * such as 0. toString renders the whole command as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddControllerCommand {
    public String name;
    public String ip;
    /**
     * port and udpPort are separate fields, and receiverPort belongs to the receiver endpoint;
     * none of them is range-checked here.
     */
    public Integer port;
    public String mask;
    public String dns;
    public String mac;
    public Integer udpPort;
    public String receiverIp;
    public Integer receiverPort;
    public String driverVersion;
    /**
     * The release date is kept as plain text, so this class enforces no date format.
     */
    public String driverReleaseDate;
    /**
     * No enum binds these four bytes, so this class accepts any value from -128 to 127.
     */
    public Byte type;
    public Byte linkStatus;
    public Byte status;
    public Byte receiverOpenStatus;
    /**
     * sn is an Integer here but a Long in AclinkCreateWeigenRecordsCommand, so a serial above
     * 2147483647 cannot be held in this field.
     */
    public Integer sn;

    @ItemType(DoorAccessDTO.class)
    public List<DoorAccessDTO> doors;

    public String getDns() {
        return dns;
    }

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public String getDriverReleaseDate() {
        return driverReleaseDate;
    }

    public String getDriverVersion() {
        return driverVersion;
    }

    public String getIp() {
        return ip;
    }

    public Byte getLinkStatus() {
        return linkStatus;
    }

    public String getMac() {
        return mac;
    }

    public String getMask() {
        return mask;
    }

    public String getName() {
        return name;
    }

    public Integer getPort() {
        return port;
    }

    public String getReceiverIp() {
        return receiverIp;
    }

    public Byte getReceiverOpenStatus() {
        return receiverOpenStatus;
    }

    public Integer getReceiverPort() {
        return receiverPort;
    }

    public Integer getSn() {
        return sn;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getType() {
        return type;
    }

    public Integer getUdpPort() {
        return udpPort;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so doors added to that list later also
     * appear in this command.
     */
    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public void setDriverReleaseDate(String driverReleaseDate) {
        this.driverReleaseDate = driverReleaseDate;
    }

    public void setDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLinkStatus(Byte linkStatus) {
        this.linkStatus = linkStatus;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public void setReceiverOpenStatus(Byte receiverOpenStatus) {
        this.receiverOpenStatus = receiverOpenStatus;
    }

    public void setReceiverPort(Integer receiverPort) {
        this.receiverPort = receiverPort;
    }

    /**
     * Stores the value as given; no range or null check is done.
     */
    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUdpPort(Integer udpPort) {
        this.udpPort = udpPort;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
