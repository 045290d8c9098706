package com.taltevo.rest.servicehotline;

import java.util.List;

/**
 * Result of the get hotline subject request.
 */
public class GetHotlineSubjectResponse {
    /**
     * The list may be null as well as empty, since nothing sets a default.
     */
    public List<HotlineSubject> subjects;

    public List<HotlineSubject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<HotlineSubject> subjects) {
        this.subjects = subjects;
    }
}
