/*
 * Pairs one configuration key with the fallback value used for it; the getters return the same
 * public fields the constant was built with.
 */
package com.taltevo.rest.messaging.message_prompt;

/**
 * 通知栏默认配置,默认url
 */
public enum MessagePushOpenPromptConfigurationEnum {

    /**
     * The default path already ends with '?', so any text appended to it becomes the query string.
     */
    MESSAGE_PUSH_OPEN_PROMPT("message.push.open.prompt.url","/mobile/static/notification_guide/guide.html?");

    public String configName;
    public String defaultValue;

    MessagePushOpenPromptConfigurationEnum(String configName, String defaultValue){
        this.configName = configName;
        this.defaultValue = defaultValue;
    }

    public String getConfigName() {
        return configName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
