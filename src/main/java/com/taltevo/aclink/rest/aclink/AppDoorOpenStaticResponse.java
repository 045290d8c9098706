/*
 * Result of the door-open statistics query: two per-time series, one for temporary and one for
 * formal data, plus a per-event summary. It is Serializable with a fixed serialVersionUID, and
 * toString gives JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AppDoorOpenStaticResponse implements java.io.Serializable {
    public static final long serialVersionUID = 5757110544918854036L;
    
    @ItemType(DoorStatisticByTimeDTO.class)
    public List<DoorStatisticByTimeDTO> tempDataByTime;
    
    @ItemType(DoorStatisticByTimeDTO.class)
    public List<DoorStatisticByTimeDTO> formalDataByTime;
    
    @ItemType(DoorStatisticDTO.class)
    public DoorStatisticDTO dataByEvent;
    public DoorStatisticDTO getDataByEvent() {
        return dataByEvent;
    }
    public List<DoorStatisticByTimeDTO> getFormalDataByTime() {
        return formalDataByTime;
    }
    public List<DoorStatisticByTimeDTO> getTempDataByTime() {
        return tempDataByTime;
    }
    public void setDataByEvent(DoorStatisticDTO dataByEvent) {
        this.dataByEvent = dataByEvent;
    }
    public void setFormalDataByTime(List<DoorStatisticByTimeDTO> formalDataByTime) {
        this.formalDataByTime = formalDataByTime;
    }
    public void setTempDataByTime(List<DoorStatisticByTimeDTO> tempDataByTime) {
        this.tempDataByTime = tempDataByTime;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
