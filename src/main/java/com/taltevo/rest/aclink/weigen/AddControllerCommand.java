/*
 * Carries the settings of one controller as plain mutable fields: network addresses and ports,
 * driver strings, byte status codes, an Integer sn and a list of doors. Every field is boxed or a
 * reference, so any may be null. The setters store values unchecked, and toString passes the
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink.weigen;

import com.taltevo.discover.ItemType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddControllerCommand {
	public String dns;
	/**
	 * The annotation names DoorAccessDTO as the list's element type, which generic erasure hides
	 * from runtime reflection on this field.
	 */
	@ItemType(DoorAccessDTO.class)
	public List<DoorAccessDTO> doors;
	/**
	 * The driver version and release date are kept as free-form strings, with no parsing or format
	 * check.
	 */
	public String driverReleaseDate;
	public String driverVersion;
	/**
	 * ip, mask, dns and mac are plain strings; no setter checks their address format.
	 */
	public String ip;
	/**
	 * linkStatus, receiverOpenStatus, status and type are signed Bytes, limited to -128 to 127,
	 * and null when unset.
	 */
	public Byte linkStatus;
	public String mac;
	public String mask;
	public String name;
	/**
	 * port, receiverPort and udpPort are boxed Integers, so an unset port reads as null, not 0.
	 */
	public Integer port;
	public String receiverIp;
	public Byte receiverOpenStatus;
	public Integer receiverPort;
	/**
	 * sn is an Integer here, matching BaseWeigenCommand but not the Long sn in
	 * AclinkCreateWeigenRecordsCommand.
	 */
	public Integer sn;
	public Byte status;
	public Byte type;
	public Integer udpPort;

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
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show
	 * through getDoors.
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

	/**
	 * String conversion is left entirely to StringHelper.toJsonString.
	 */
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
