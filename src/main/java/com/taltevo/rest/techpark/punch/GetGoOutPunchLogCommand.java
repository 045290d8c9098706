package com.taltevo.rest.techpark.punch;

public class GetGoOutPunchLogCommand {
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
