/*
 * Holds one page of news results as brief news DTOs, together with a render URL, a need-use-URL
 * flag and the anchor for the following page.
 */
package com.taltevo.rest.ui.news;

import com.taltevo.rest.news.BriefNewsDTO;

import java.util.List;

/**
 * Result of the list news by scene request.
 */
public class ListNewsBySceneResponse {
    public String renderUrl;
    public Byte needUseUrl;
    /**
     * The list reference is stored and returned as is, so the caller that set it shares it with
     * this object.
     */
    public List<BriefNewsDTO> newsList;
    /**
     * Null when left unset; nothing here derives it from the list.
     */
    public Long nextPageAnchor;

    public String getRenderUrl() {
        return renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    public Byte getNeedUseUrl() {
        return needUseUrl;
    }

    public void setNeedUseUrl(Byte needUseUrl) {
        this.needUseUrl = needUseUrl;
    }

    public List<BriefNewsDTO> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<BriefNewsDTO> newsList) {
        this.newsList = newsList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
