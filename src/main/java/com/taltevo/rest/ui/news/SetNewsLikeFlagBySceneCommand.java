package com.taltevo.rest.ui.news;

/**
 * Parameters of the set news like flag by scene request.
 */
public class SetNewsLikeFlagBySceneCommand {
    /**
     * Nothing here validates either token; both stay null until set.
     */
    public String sceneToken;
    public String newsToken;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
