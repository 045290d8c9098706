package com.taltevo.rest.servicehotline;

import java.util.List;

public class GetHotlineSubjectResponse {
    public List<Object> subjects;

    public List<Object> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Object> subjects) {
        this.subjects = subjects;
    }
}
