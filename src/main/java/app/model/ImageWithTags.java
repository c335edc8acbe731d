/*
 * Pairs one ImageModel with its list of TagModel entries; ImageDao.getImagesWithTags returns lists
 * of these. Equality delegates to ImageModel.equals and List.equals, so two instances match only
 * when the image fields and the tags, in the same order, are equal.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageWithTags {
    public final ImageModel image;
    public final List<TagModel> tags;

    public ImageWithTags(ImageModel image, List<TagModel> tags) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.image = image;
        // The list is kept by reference, so later changes the caller makes to it show through this
        // object.
        this.tags = tags;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageWithTags) {
                ImageWithTags imageWithTags = (ImageWithTags)o;
                if (Intrinsics.areEqual(this.image, imageWithTags.image) && Intrinsics.areEqual(this.tags, imageWithTags.tags)) {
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
        // Combines the image hash and the list hash with the usual multiplier of 31.
        int result = (this.image != null ? this.image.hashCode() : 0) * 31;
        return result + (this.tags != null ? this.tags.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageWithTags(image=" + this.image + ", tags=" + this.tags + ")";
    }
}
