/*
 * Pairs one image path with one tag name, and both must be non-null.
 * ImageDao.insertImageTagCrossRefs stores lists of these pairs, and equality and hashing use both
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTagCrossRef {

    public final String path;
    public final String tagName;

    public ImageTagCrossRef(String path, String tagName) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.path = path;
        this.tagName = tagName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageTagCrossRef) {
                ImageTagCrossRef imageTagCrossRef = (ImageTagCrossRef)o;
                if (Intrinsics.areEqual(this.path, imageTagCrossRef.path) && Intrinsics.areEqual(this.tagName, imageTagCrossRef.tagName)) {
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
        // The path hash is multiplied by 31 before the tag name is added, so swapping the two
        // strings usually changes the hash.
        int result = (this.path != null ? this.path.hashCode() : 0) * 31;
        return result + (this.tagName != null ? this.tagName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageTagCrossRef(path=" + this.path + ", tagName=" + this.tagName + ")";
    }
}
