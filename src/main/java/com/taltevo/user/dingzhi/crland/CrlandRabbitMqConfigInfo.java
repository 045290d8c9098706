/*
 * Bundles message-queue connection settings: exchange, queue and routing-key names, a list of
 * address DTOs, factory credentials and a QoS count. Each is a public field with a matching getter
 * and setter. Nothing here validates, defaults or copies the values, so whatever reads this object
 * must handle null or empty fields itself.
 */
package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CrlandRabbitMqConfigInfo {
    public String channelExchangeName;
    public String channelQueueName;
    public String channelRouterKey;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getFactoryAddrs; null and empty are both possible.
     */
    public List<DingzhiIpAddressDTO> factoryAddrs;
    public String factoryPassword;
    public String factoryUserName;
    /**
     * Boxed Integer, so it is null when unset; unboxing it into an int on a caller's side would
     * then throw NullPointerException.
     */
    public Integer mqQosNum;

    public String getChannelExchangeName() {
        return channelExchangeName;
    }

    public String getChannelQueueName() {
        return channelQueueName;
    }

    public String getChannelRouterKey() {
        return channelRouterKey;
    }

    public List<DingzhiIpAddressDTO> getFactoryAddrs() {
        return factoryAddrs;
    }

    public String getFactoryPassword() {
        return factoryPassword;
    }

    public String getFactoryUserName() {
        return factoryUserName;
    }

    public Integer getMqQosNum() {
        return mqQosNum;
    }

    public void setChannelExchangeName(String channelExchangeName) {
        this.channelExchangeName = channelExchangeName;
    }

    public void setChannelQueueName(String channelQueueName) {
        this.channelQueueName = channelQueueName;
    }

    public void setChannelRouterKey(String channelRouterKey) {
        this.channelRouterKey = channelRouterKey;
    }

    /**
     * Keeps the given reference rather than a copy.
     */
    public void setFactoryAddrs(List<DingzhiIpAddressDTO> factoryAddrs) {
        this.factoryAddrs = factoryAddrs;
    }

    public void setFactoryPassword(String factoryPassword) {
        this.factoryPassword = factoryPassword;
    }

    public void setFactoryUserName(String factoryUserName) {
        this.factoryUserName = factoryUserName;
    }

    public void setMqQosNum(Integer mqQosNum) {
        this.mqQosNum = mqQosNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
