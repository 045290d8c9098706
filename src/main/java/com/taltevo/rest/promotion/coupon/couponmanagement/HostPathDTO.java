/*
 * Mutable record of a request host and path with its API type, business and service types, and a
 * status.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class HostPathDTO {
    public Long id;
    public String requestHost;
    public String requestPath;
    public String apiType;
    public Long bizType;
    public Long serviceType;
    public String serviceTypeName;
    public String status;
}
