/*
 * Describes one banner for display: a name, a poster image path and a router string, all nullable
 * strings. GetBannersRestResponse returns a list of these.
 */
package com.taltevo.rest.banner;

/**
 * Data of a banner.
 */
public class BannerDTO {
    public String router;
    public String name;
    public String posterPath;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }
}
