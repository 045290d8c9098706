/*
 * Field-only record pairing a message's JSON text with its id, account, app id, store sequence and
 * table version.
 */
package com.taltevo.android.sdk.message.core;

public class BaseMessage {

    public int _id;

    public String json;

    public long loginAccount;

    public long appId;

    public long storeSequence;

    public int tableVersion;
}
