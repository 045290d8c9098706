/*
 * Wraps one TopicFilterDTO as an event payload; it is set only by the constructor and returned
 * unchanged by getTopicFilterDTO.
 */
package com.taltevo.android.vendor.main;

import com.taltevo.rest.ui.forum.TopicFilterDTO;

public class TopicFilterItemClickEvent {
    private TopicFilterDTO topicFilterDTO;

    public TopicFilterItemClickEvent(TopicFilterDTO topicFilterDTO) {
        this.topicFilterDTO = topicFilterDTO;
    }

    public TopicFilterDTO getTopicFilterDTO() {
        return topicFilterDTO;
    }
}
