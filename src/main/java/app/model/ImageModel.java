/*
 * Immutable record of one image: a required path, optional text, a required creation time held as
 * a String, and two flags. It implements Parcelable, so writeToParcel and the nested creator must
 * handle the fields in the same order. equals and hashCode cover all five fields, so two instances
 * built from the same values compare equal and can serve as map keys.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageModel implements Parcelable {
    public final String path;

    public final String text;

    public final String creationTime;

    public final boolean hasTag;

    public final boolean first200;

    public ImageModel(String path, String text, String creationTime, boolean hasTag, boolean first200) {
        // path and creationTime throw at construction if null, while text may be null, so readers
        // of text must check it.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(creationTime, "creationTime");
        this.path = path;
        this.text = text;
        this.creationTime = creationTime;
        this.hasTag = hasTag;
        this.first200 = first200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order is the parcel layout; createFromParcel reads in exactly this order, so
        // changing one side alone scrambles the fields.
        parcel.writeString(this.path);
        parcel.writeString(this.text);
        parcel.writeString(this.creationTime);
        // Booleans travel as the ints 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(this.hasTag ? 1 : 0);
        parcel.writeInt(this.first200 ? 1 : 0);
    }

    public static final Creator<ImageModel> CREATOR = new ImageModelCreator();

    public static final class ImageModelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the reads match the write order: path,
            // text, creationTime, hasTag, first200.
            return new ImageModel(in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new ImageModel[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageModel) {
                ImageModel imageModel = (ImageModel)o;
                if (Intrinsics.areEqual(this.path, imageModel.path) && Intrinsics.areEqual(this.text, imageModel.text) && Intrinsics.areEqual(this.creationTime, imageModel.creationTime) && this.hasTag == imageModel.hasTag && this.first200 == imageModel.first200) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, with null counting as 0; for
        // example, with text null the second step adds 0 before multiplying.
        int result = (this.path != null ? this.path.hashCode() : 0) * 31;
        result = (result + (this.text != null ? this.text.hashCode() : 0)) * 31;
        result = (result + (this.creationTime != null ? this.creationTime.hashCode() : 0)) * 31;
        // Each boolean adds 1 or 0.
        result = (result + (this.hasTag ? 1 : 0)) * 31;
        return result + (this.first200 ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ImageModel(path=" + this.path + ", text=" + this.text + ", creationTime=" + this.creationTime + ", hasTag=" + this.hasTag + ", first200=" + this.first200 + ")";
    }
}
