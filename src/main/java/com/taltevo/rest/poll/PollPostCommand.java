/*
 * Carries what a client sends to create a poll: start and stop times as strings, two Integer
 * flags, a Byte for wechatPoll, a tag and a list of PollItemDTO entries. Each field is public and
 * also has a getter and setter, so callers can use either path.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the poll post call.
 */
public class PollPostCommand {
    public String startTime;
    public String stopTime;
    public Integer multiChoiceFlag;
    public Integer anonymousFlag;
    public Byte wechatPoll;
    public String tag;
    /**
     * The setter stores the list reference as given, so a null list or an empty list is kept
     * unchanged.
     */
    public List<PollItemDTO> itemList;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getMultiChoiceFlag() {
        return multiChoiceFlag;
    }

    public void setMultiChoiceFlag(Integer multiChoiceFlag) {
        this.multiChoiceFlag = multiChoiceFlag;
    }

    public Integer getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(Integer anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public Byte getWechatPoll() {
        return wechatPoll;
    }

    public void setWechatPoll(Byte wechatPoll) {
        this.wechatPoll = wechatPoll;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<PollItemDTO> getItemList() {
        return itemList;
    }

    public void setItemList(List<PollItemDTO> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        // Hands the whole object to StringHelper.toJsonString for rendering.
        return StringHelper.toJsonString(this);
    }
}
