/*
 * Request fields for changing a door access entry: id, name, description, address, latitude,
 * longitude and an encrypted AES key. All of them are boxed or Strings, so any field left unset
 * stays null. Only address, description and name have getters; the other four are set-only, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class UpdateDoorAccessCommand {

    public String address;
    public String description;
    public String name;
    public String encryptedAesKey;
    public Long id;
    public Double latitude;
    public Double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEncryptedAesKey(String encryptedAesKey) {
        this.encryptedAesKey = encryptedAesKey;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
