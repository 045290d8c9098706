/*
 * Returns one page of chat records together with a ConversationsDTO, a Long anchor for the next
 * request and an Integer total count. No field is initialized, so a list or count left unset reads
 * as null, not as empty or zero.
 */
package com.taltevo.rest.servicehotline;

import java.util.List;

public class ListConversationRecordsResponse {
    public List<ChatRecordDTO> chatRecordList;
    public ConversationsDTO dto;
    public Long nextPageAnchor;
    public Integer totalCount;

    public List<ChatRecordDTO> getChatRecordList() {
        return chatRecordList;
    }

    public ConversationsDTO getDto() {
        return dto;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setChatRecordList(List<ChatRecordDTO> chatRecordList) {
        this.chatRecordList = chatRecordList;
    }

    public void setDto(ConversationsDTO dto) {
        this.dto = dto;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
