package com.taltevo.rest.ui.news;

public class SetNewsLikeFlagBySceneCommand {
    public String newsToken;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }
}
