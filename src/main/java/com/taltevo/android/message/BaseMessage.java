/*
 * Plain row holder for one stored message in the base message table.
 */
package com.taltevo.android.message;

public class BaseMessage {
    public int _id;
    public long loginAccount;
    public int tableVersion;
    public long appId;
    public long storeSequence;
    public String json;
}
