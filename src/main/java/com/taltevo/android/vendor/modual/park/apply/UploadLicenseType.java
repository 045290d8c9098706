/*
 * Enumerates the license documents a parking application can ask for. Each constant pairs a lookup
 * code with a display name, one or two upload prompts (tip2 is empty for BUSINESS, which asks for
 * a single image) and the content type sent to the server. fromCode turns a stored code back into
 * its constant so screens can build step timelines from code lists.
 */
package com.taltevo.android.vendor.modual.park.apply;

import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingRequestContentType;

public enum UploadLicenseType {
    BUSINESS("business", "营业执照", "请上传营业执照", "", ParkingRequestContentType.BUSINESS_LICENSE),
    IDENTITY("identity", "身份证", "请上传身份证正面照", "请上传身份证反面照", ParkingRequestContentType.ID_CARD),
    DRIVING("driving", "行驶证", "请上传行驶证主页照", "请上传行驶证副页照", ParkingRequestContentType.TRAVEL_LICENSE),
    DRIVER("driver", "驾驶证", "请上传驾驶证主页照", "请上传驾驶证副页照", ParkingRequestContentType.DRIVING_LICENSE);

    private String code;
    private String name;
    private String tip1;
    private String tip2;
    private ParkingRequestContentType contentType;

    UploadLicenseType(String code, String name, String tip1, String tip2, ParkingRequestContentType type) {
        this.code = code;
        this.name = name;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.contentType = type;
    }

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public String getName() {
        return name;
    }

    public ParkingRequestContentType getContentType() {
        return contentType;
    }

    /**
     * Matching is exact and case-sensitive: "driving" gives DRIVING, while "Driving", an unknown
     * code, or a code rejected by Utils.isNullString gives null, so callers must null-check.
     */
    public static UploadLicenseType fromCode(String code) {
        if (!Utils.isNullString(code)) {
            for (UploadLicenseType type : values()) {
                if (code.equals(type.code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
