package com.taltevo.rest.news;

/**
 * Parameters of the get news detail info request.
 */
public class GetNewsDetailInfoCommand {
    /**
     * The token is held as given; this class does not check it.
     */
    public String newsToken;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }
}
