package io.sugo.android.mpmetrics;

import android.content.Context;

/** Sugo analytics SDK (not served): a plain stand-in that sends nothing. The settings of the tracker. */
public class SGConfig {
    public final String token;
    public final String projectId;

    private SGConfig(String token, String projectId) {
        this.token = token;
        this.projectId = projectId;
    }

    public static SGConfig getInstance(Context context, String token, String projectId, String apiHost, String editorHost, String eventHost) {
        return new SGConfig(token, projectId);
    }
}
