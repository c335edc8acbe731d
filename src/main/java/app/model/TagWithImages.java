/*
 * Returned in lists by ImageDao.getTagsWithImages and getTagsWithImagesFor, mirroring
 * ImageWithTags from the tag side. Both fields must be non-null, the image list is kept by
 * reference, and equality needs the same tag and the same images in the same order.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One tag together with the images linked to it.
 */
public final class TagWithImages {
    public final TagModel tag;
    public final List<ImageModel> images;

    public TagWithImages(TagModel tag, List<ImageModel> images) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(images, "images");
        this.tag = tag;
        this.images = images;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TagWithImages) {
                TagWithImages tagWithImages = (TagWithImages)o;
                if (Intrinsics.areEqual(this.tag, tagWithImages.tag) && Intrinsics.areEqual(this.images, tagWithImages.images)) {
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
        // The tag hash times 31 plus the list hash; List.hashCode depends on element order.
        int result = (this.tag != null ? this.tag.hashCode() : 0) * 31;
        return result + (this.images != null ? this.images.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TagWithImages(tag=" + this.tag + ", images=" + this.images + ")";
    }
}
