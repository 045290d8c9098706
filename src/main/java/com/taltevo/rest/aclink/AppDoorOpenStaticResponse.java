/*
 * Holds the result of the door-opening statistics query as two lists of per-time
 * DoorStatisticByTimeDTO entries, one in formalDataByTime and one in tempDataByTime, plus one
 * DoorStatisticDTO in dataByEvent. It implements Serializable with a fixed serialVersionUID, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.util.List;
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.aclink.rest.aclink.DoorStatisticDTO;

public class AppDoorOpenStaticResponse implements Serializable {

    /**
     * Fixing the UID keeps the serialized form compatible across changes that do not alter the
     * fields; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 5757110544918854036L;
    
    @ItemType(DoorStatisticByTimeDTO.class)
    public List<DoorStatisticByTimeDTO> formalDataByTime;
    
    @ItemType(DoorStatisticByTimeDTO.class)
    public List<DoorStatisticByTimeDTO> tempDataByTime;
    
    /**
     * Java serialization of this object throws NotSerializableException if any non-null field, or
     * a list element, holds an object whose class is not Serializable.
     */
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
