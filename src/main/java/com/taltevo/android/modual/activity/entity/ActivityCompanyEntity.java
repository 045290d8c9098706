package com.taltevo.android.modual.activity.entity;

/**
 * A company an activity can belong to: one of the user's companies, or one the user typed in
 * (those get a negative id).
 */
public class ActivityCompanyEntity {

    /**
     * Null when built with the empty constructor; negative for a company the user typed in.
     */
    private Long id;
    private String name;

    public ActivityCompanyEntity() {
    }

    /**
     * Neither argument is checked; nulls are stored as given.
     */
    public ActivityCompanyEntity(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
