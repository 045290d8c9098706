/*
 * Plain data holder for the closest-bill lookup, with a resource name, a user detail string and an
 * order id, each read and written through its own accessor with no checks.
 */
package com.taltevo.rest.rentalv2;

public class GetUserClosestBillResponse {
    /**
     * 资源名称
     */
    private String resourceName;

    /**
     * 用户的详细信息
     */
    private String userDetail;

    /**
     * 订单id
     */
    private Long orderId;
    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * Returns null until setOrderId has stored an id.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
