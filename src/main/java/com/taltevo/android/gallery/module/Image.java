package com.taltevo.android.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked or shown image: its local path or url (urlPath), the uri that it was uploaded under,
 * its file name, the path of an edited copy, and whether it is compressed before upload. Screens
 * hand lists of it on in intents ("files").
 */
public class Image implements Parcelable {
    public long id;
    public int index;
    public String urlPath;
    public String uri;
    public String fileName;
    public String editedFilePath;
    /**
     * Every constructor leaves this true; the parcel carries it as one byte, 1 for true.
     */
    public boolean needCompress = true;

    public Image() {
    }

    public Image(String urlPath) {
        this.urlPath = urlPath;
        // The name comes from the last path segment: "a/b/c.jpg" gives "c.jpg".
        this.fileName = getFileNameByPath(urlPath);
    }

    public Image(String fileName, String urlPath) {
        this.fileName = fileName;
        this.urlPath = urlPath;
    }

    public static String getFileNameByPath(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        // With no slash the whole path is the name, and a trailing slash gives an empty name.
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so a new field has to be
     * added to both in the same place.
     */
    protected Image(Parcel in) {
        id = in.readLong();
        index = in.readInt();
        urlPath = in.readString();
        uri = in.readString();
        fileName = in.readString();
        editedFilePath = in.readString();
        needCompress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(index);
        dest.writeString(urlPath);
        dest.writeString(uri);
        dest.writeString(fileName);
        dest.writeString(editedFilePath);
        dest.writeByte((byte) (needCompress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
