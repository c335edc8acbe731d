/*
 * Immutable tag with a numeric id and a required name. equals and hashCode use both, so two tags
 * with the same name but different ids are distinct.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TagModel {

    public final int tagId;

    public final String tagName;

    public TagModel(int tagId, String tagName) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.tagId = tagId;
        this.tagName = tagName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TagModel) {
                TagModel tagModel = (TagModel)o;
                if (this.tagId == tagModel.tagId && Intrinsics.areEqual(this.tagName, tagModel.tagName)) {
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
        // For example, tagId 2 contributes 62, plus the hash of the name.
        return this.tagId * 31 + (this.tagName != null ? this.tagName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TagModel(tag_id=" + this.tagId + ", tagName=" + this.tagName + ")";
    }
}
