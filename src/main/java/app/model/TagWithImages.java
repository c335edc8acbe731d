package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One tag together with the images linked to it; the field named tags holds a single TagModel.
 */
public final class TagWithImages {
    public final TagModel tags;
    public final List<ImageModel> images;

    public TagWithImages(TagModel tags, List<ImageModel> images) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(images, "images");
        this.tags = tags;
        this.images = images;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TagWithImages) {
                TagWithImages tagWithImages = (TagWithImages)o;
                if (Intrinsics.areEqual(this.tags, tagWithImages.tags) && Intrinsics.areEqual(this.images, tagWithImages.images)) {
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
        // A List hash depends on element order, so the same images in another order hash
        // differently.
        int result = (this.tags != null ? this.tags.hashCode() : 0) * 31;
        return result + (this.images != null ? this.images.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TagWithImages(tags=" + this.tags + ", images=" + this.images + ")";
    }
}
