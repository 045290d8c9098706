package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the get go out punch log request.
 */
public class GetGoOutPunchLogCommand {
    /**
     * Boxed Long id; null when the request omits it.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
