/*
 * Carries the outcome of an update check to listeners. The first constructor fills only checkerId
 * and the no-update message; the second fills the new-version fields and leaves noUpdateMessage
 * null.
 */
package com.taltevo.android.events;

/**
 * 版本检查的结果：checkerId 为发起检查者的标识；无需更新或检查失败时 noUpdateMessage 为提示，
 * 否则为新版本的信息。
 */
public class AppVersionCheckerEvent {
    public int checkerId;
    public String noUpdateMessage;
    /**
     * Stays false when the no-update constructor is used.
     */
    public boolean isForced;
    public String targetVersion;
    public String downloadLink;
    public String updateDescription;

    public AppVersionCheckerEvent(int checkerId, String noUpdateMessage) {
        this.checkerId = checkerId;
        this.noUpdateMessage = noUpdateMessage;
    }

    public AppVersionCheckerEvent(int checkerId, boolean isForced, String targetVersion, String downloadLink, String updateDescription) {
        this.checkerId = checkerId;
        this.isForced = isForced;
        this.targetVersion = targetVersion;
        this.downloadLink = downloadLink;
        this.updateDescription = updateDescription;
    }
}
