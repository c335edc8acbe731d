/*
 * Success callback of ML Kit text recognition for one image. It turns the recognized text blocks
 * into a tag string and passes it to the fragment's saveTagChange for imagePath. The action is an
 * insert when an ImageModel was supplied and an update with a null model when not.
 */
package app.fragments;

import app.model.ImageModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.text.StringsKt;

public final class OcrResultListener<TResult> implements OnSuccessListener {
    public final SearchFragment fragment;
    public final ImageModel image;
    public final String imagePath;

    public OcrResultListener(SearchFragment fragment, ImageModel image, String imagePath) {
        this.fragment = fragment;
        this.image = image;
        this.imagePath = imagePath;
    }

    @Override
    public void onSuccess(Object o) {
        String tags = "";
        Text visionText = (Text) o;
        StringBuilder stringBuilder = new StringBuilder();

        // every recognized text block becomes a " #" prefixed tag
        for (Text.TextBlock block : visionText.getTextBlocks()) {
            String text = block.getText();
            if (text == null) {
                text = "";
            }

            // Blocks "Hello" and "World" give " #Hello #World"; a null block text still adds " #".
            stringBuilder.append(" #" + text);
        }

        tags = stringBuilder.toString();

        boolean blank = (tags.length() == 0);
        // Any block adds " #", so only a result with no blocks reaches here empty, and it is
        // stored as "".
        if (StringsKt.isBlank(tags) || blank) {
            tags = "";
        }

        ImageModel image = this.image;
        if (image != null) {
            fragment.saveTagChange(tags, imagePath, image, "actionInsert");
        } else {
            fragment.saveTagChange(tags, imagePath, null, "actionUpdate");
        }

    }
}
