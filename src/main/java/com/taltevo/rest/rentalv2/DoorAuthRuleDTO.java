/*
 * Describes a door access window for a rental. It holds a start time, an end time and the rental
 * resource type, and toString gives JSON.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class DoorAuthRuleDTO {
    /**
     * Both times are nullable Longs stored exactly as given. Nothing here checks that this start
     * lies before doorAuthEndTimeInc.
     */
    public Long doorAuthStartTimeDec;

    public Long doorAuthEndTimeInc;

    /**
     * 类型跟资源类型保持一致，目前资源类型有 {@link com.taltevo.rest.techpark.rental.RentalType}
     */
    public Byte rentalType;

    public Long getDoorAuthEndTimeInc() {
        return doorAuthEndTimeInc;
    }

    public Long getDoorAuthStartTimeDec() {
        return doorAuthStartTimeDec;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setDoorAuthEndTimeInc(Long doorAuthEndTimeInc) {
        this.doorAuthEndTimeInc = doorAuthEndTimeInc;
    }

    public void setDoorAuthStartTimeDec(Long doorAuthStartTimeDec) {
        this.doorAuthStartTimeDec = doorAuthStartTimeDec;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }
    @Override
    public String toString() {
        // StringHelper JSON output lists all three fields, including null ones as the helper
        // renders them.
        return StringHelper.toJsonString(this);
    }
}
