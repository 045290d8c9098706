/*
 * SMS payload: a target token, a body map, a template id and a handler name held as a string.
 */
package com.taltevo.rest.messaging.message;

import java.util.HashMap;

public class SmsMsgCommand {
    
    public String dstIdentifyToken;
    
    /**
     * Values are typed Object, so any type fits, and nothing here checks them against the
     * template.
     */
    public HashMap<String, Object> smsBody;
    
    public Integer smsTemplateId;

    /**
     * A plain string rather than SmsHandlerType; SmsHandlerType.fromCode yields null for
     * "BaseSmsHandler", null or an unknown name.
     */
    public String smsHandlerType;
    
    public String getDstIdentifyToken() {
        return dstIdentifyToken;
    }
    
    public HashMap<String, Object> getSmsBody() {
        return smsBody;
    }

    public String getSmsHandlerType() {
        return smsHandlerType;
    }

    public Integer getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setDstIdentifyToken(String dstIdentifyToken) {
        this.dstIdentifyToken = dstIdentifyToken;
    }

    public void setSmsBody(HashMap<String, Object> smsBody) {
        this.smsBody = smsBody;
    }

    public void setSmsHandlerType(String smsHandlerType) {
        this.smsHandlerType = smsHandlerType;
    }

    public void setSmsTemplateId(Integer smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }
}
