/*
 * Holds one Wi-Fi punch point and turns it into the two shapes the rest of the punch code uses: a
 * list of single-address entries and a PunchWiFiDTO. toPunchWifiInfo gives a separate entry for
 * the bssid and the macAddress, each carrying the same ssid. equals and hashCode look only at
 * macAddress, so id, ssid and bssid do not affect equality or set membership.
 */
package com.taltevo.android.oa.punch.model;

import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class PunchWifiInfo {
    private Long id;
    private String ssid;
    private String macAddress;
    private String bssid;

    private static final String TAG = PunchWifiInfo.class.getSimpleName();

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBssid(){
        return bssid;
    }

    public void setBssid(String bssid){
        this.bssid = bssid;
    }

    /**
     * 把bssid和macAddress分别转换成WiFi信息列表
     */
    public List<PunchWifiInfo> toPunchWifiInfo() {
        List<PunchWifiInfo> infos = new ArrayList<PunchWifiInfo>();

        // The bssid gets its own entry only when it is non-null and differs from macAddress
        // ignoring case, so "aa" against "AA" adds nothing. When it is added, it comes before the
        // macAddress entry.
        if (bssid != null && !bssid.equalsIgnoreCase(macAddress)) {
            PunchWifiInfo info = new PunchWifiInfo();
            info.setSsid(ssid);
            info.setMacAddress(bssid);
            infos.add(info);
        }

        // Both checks can fail, for example with a null bssid and a rejected macAddress, and then
        // the returned list is empty.
        if (!Utils.isNullString(macAddress)) {
            PunchWifiInfo info = new PunchWifiInfo();
            info.setSsid(ssid);
            info.setMacAddress(macAddress);
            infos.add(info);
        }

        return infos;
    }

    /**
     * 把model转换成DTO格式
     */
    public PunchWiFiDTO getPunchWifiDTO(){
        // The DTO carries only ssid and macAddress; id and bssid are dropped.
        PunchWiFiDTO punchWiFiDTO = new PunchWiFiDTO();
        punchWiFiDTO.setSsid(ssid);
        punchWiFiDTO.setMacAddress(macAddress);
        return punchWiFiDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof  PunchWifiInfo)) return false;

        PunchWifiInfo wifiInfo = (PunchWifiInfo)o;

        // The comparison is case-sensitive, and two null MACs count as equal.
        if (getMacAddress() != null) {
            return getMacAddress().equals(wifiInfo.getMacAddress());
        }

        return wifiInfo.getMacAddress() == null;
    }

    @Override
    public int hashCode() {
        // A null MAC hashes to 0, which keeps hashCode consistent with the null branch of equals.
        return getMacAddress() != null ? getMacAddress().hashCode() : 0;
    }
}
