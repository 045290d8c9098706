/*
 * Parcelable carrier for an upload attachment's type byte and its url and uri strings, so
 * instances can travel inside Intents or Bundles between Android components. CREATOR is the hook
 * the framework calls to rebuild instances from a Parcel.
 */
package com.taltevo.android.vendor.modual.park.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadAttachment implements Parcelable {

    public byte type;
    public String url;
    public String uri;

    public UploadAttachment() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (type, url, uri); changing
     * the order on one side only would put values into the wrong fields.
     */
    private UploadAttachment(Parcel in) {
        type = in.readByte();
        url = in.readString();
        uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(type);
        dest.writeString(url);
        dest.writeString(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadAttachment> CREATOR = new Creator<UploadAttachment>() {
        @Override
        public UploadAttachment createFromParcel(Parcel in) {
            return new UploadAttachment(in);
        }

        @Override
        public UploadAttachment[] newArray(int size) {
            return new UploadAttachment[size];
        }
    };
}
