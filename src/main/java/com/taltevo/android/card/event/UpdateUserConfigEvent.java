package com.taltevo.android.card.event;

/**
 * 用户的配置列表更新 事件
 */
public class UpdateUserConfigEvent {

}
