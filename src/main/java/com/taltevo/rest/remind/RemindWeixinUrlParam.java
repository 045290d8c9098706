package com.taltevo.rest.remind;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Values for the query string of a reminder link.
 */
public class RemindWeixinUrlParam {
    public Long planDateTime;
    public String creatorName;
    public String planDescription;

    public String getCreatorName() {
        return creatorName;
    }

    public Long getPlanDateTime() {
        return planDateTime;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setPlanDateTime(Long planDateTime) {
        this.planDateTime = planDateTime;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public RemindWeixinUrlParam(Long planDateTime, String creatorName, String planDescription) {
        this.planDateTime = planDateTime;
        this.creatorName = creatorName;
        this.planDescription = planDescription;
    }

    public RemindWeixinUrlParam() {
    }

    /**
     * Output always begins with creatorName unless planDateTime is set, which is then put first
     * with its own ampersand, e.g. "planDateTime=5&creatorName=A&planDescription=B". Values are
     * URL-encoded as UTF-8, and a null name appears as the text "null".
     */
    public String toUrlParam(){
        return (null != planDateTime ? "planDateTime=" + planDateTime + "&" : "")
            +   "creatorName=" + encode(creatorName)
            +   "&planDescription=" + encode(planDescription);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
