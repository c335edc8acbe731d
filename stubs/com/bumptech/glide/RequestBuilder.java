package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for Glide's RequestBuilder: into(view) decodes the file on the calling thread, sampled down to the target
 * size, applies the transformation and shows it (or the error drawable), through the transition if one is set.
 */
public class RequestBuilder<R> extends BaseRequestOptions<RequestBuilder<R>> {
    private static final int MAX_SIZE = 1080;
    private TransitionOptions transitionOptions;
    private boolean isDefaultTransitionOptionsSet = true;
    private final File file;

    RequestBuilder(File file) {
        this.file = file;
    }

    /** The full load is synchronous, so there is no earlier low-resolution pass. */
    public RequestBuilder<R> thumbnail(float sizeMultiplier) {
        return this;
    }

    public RequestBuilder<R> transition(TransitionOptions transitionOptions) {
        this.transitionOptions = transitionOptions;
        isDefaultTransitionOptionsSet = false;
        return this;
    }

    /**
     * Unlike Glide, this returns no target and makes no main-thread check, and the image is set
     * before the call returns.
     */
    public void into(ImageView view) {
        view.setImageDrawable(placeholder);
        boolean override = width > 0 && height > 0;
        int targetW = override ? width : view.getWidth();
        int targetH = override ? height : view.getHeight();
        boolean known = targetW > 0 && targetH > 0;
        // When there is no override and the view is not laid out yet, this decodes for at least
        // 1080x1080, while Glide waits for layout to learn the size.
        Bitmap bitmap = decode(known ? targetW : MAX_SIZE, known ? targetH : MAX_SIZE);
        if (bitmap == null) {
            view.setImageDrawable(error != null ? error : placeholder);
            return;
        }
        if (transformation != null) {
            bitmap = transformation.transform(bitmap, known ? targetW : bitmap.getWidth(), known ? targetH : bitmap.getHeight());
        }
        Drawable image = new BitmapDrawable(view.getResources(), bitmap);
        view.setImageDrawable(transitionOptions != null && transitionOptions.transitionFactory != null
                ? transitionOptions.transitionFactory.transition(view.getDrawable(), image) : image);
    }

    /** Decodes the file with the largest power-of-two sample that keeps both sides at least the given size. */
    private Bitmap decode(int minW, int minH) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= minW && options.outHeight / (options.inSampleSize * 2) >= minH) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return options.outWidth > 0 ? BitmapFactory.decodeByteArray(data, 0, data.length, options) : null;
    }
}
