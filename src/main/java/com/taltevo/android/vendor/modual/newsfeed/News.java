/*
 * Plain data holder for one news item, built from server brief-news objects.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.rest.news.BriefNewsDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class News {

    public String newsToken;
    public String title;
    public Timestamp publishTime;           //发表时间
    public String author;                   //作者
    public String sourceDesc;               //来源
    public String coverUri;                 //封面
    public String contentAbstract;          //摘要
    public String content;                  //内容

    public Long likeCount; //点赞
    public Long childCount;

    public Byte likeFlag;
    public Byte topFlag;   //是否置顶标记

    public String contentUrl;
    public String sourceUrl;
    public Byte commentFlag;//评论标志
    public Long viewCount;



    /**
     * Copies the listed fields one to one, so content, contentUrl, sourceUrl and viewCount stay
     * null on the result; a null argument fails on the first getter call.
     */
    public static News fromBriefNews(BriefNewsDTO originNews) {
        News news = new News();
        news.newsToken = originNews.getNewsToken();
        news.title = originNews.getTitle();
        news.publishTime = originNews.getPublishTime();
        news.author = originNews.getAuthor();
        news.sourceDesc = originNews.getSourceDesc();
        news.coverUri = originNews.getCoverUri();
        news.contentAbstract = originNews.getContentAbstract();
        news.likeCount = originNews.getLikeCount();
        news.childCount = originNews.getChildCount();

        news.likeFlag = originNews.getLikeFlag();
        news.topFlag=originNews.getTopFlag();
        news.commentFlag=originNews.getCommentFlag();

        return news;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, so callers must
     * null-check; otherwise the output has one News per input element, in the same order.
     */
    public static List<News> fromBriefNewsDTO(List<BriefNewsDTO> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        List<News> newslist = new ArrayList<>();
        for (BriefNewsDTO news : list) {
            newslist.add(fromBriefNews(news));
        }
        return newslist;
    }

}
