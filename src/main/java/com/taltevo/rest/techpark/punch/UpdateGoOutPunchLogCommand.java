package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the update go out punch log request.
 */
public class UpdateGoOutPunchLogCommand {
    /**
     * Both fields start null and stay null when the request omits them.
     */
    public Long id;
    public String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
