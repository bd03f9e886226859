/*
 * Stand-in for com.wildma.pictureselector.PictureBean (wildma PictureSelector, not served): the
 * picked picture, returned as the "picture_result" extra. The stand-in selector picks none.
 */
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {

    private String path;
    private Uri uri;
    private boolean isCut;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isCut() {
        return isCut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (isCut ? 1 : 0));
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            PictureBean bean = new PictureBean();
            bean.path = in.readString();
            bean.uri = in.readParcelable(Uri.class.getClassLoader());
            bean.isCut = in.readByte() != 0;
            return bean;
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
