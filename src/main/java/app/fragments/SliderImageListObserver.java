/*
 * Keeps ImageDetailFragment's images, adapter and files in step with each list the observed data
 * emits. onChanged replaces the fragment's images and passes the same list to the adapter's differ
 * when an adapter exists. It then rebuilds files so that it holds one File per image path, in list
 * order.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import android.util.Log;

import app.adapters.ImageSliderAdapter;
import app.model.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors an incoming image list into the fragment. It stores the list, hands it to the slider
 * adapter's differ, then rebuilds the fragment's file list from the image paths.
 */
public final class SliderImageListObserver<T> implements Observer  {
	public final ImageDetailFragment fragment;

	public SliderImageListObserver(ImageDetailFragment imageDetailFragment) {
		this.fragment = imageDetailFragment;
	}

	@Override
	public void onChanged(Object t) {
		// The raw Observer type hands over an Object, so this cast is unchecked; a value that is
		// not a List fails here with ClassCastException.
		List<ImageModel> list = (List) t;
		// A null list leaves images, adapter and files untouched.
		if (list != null) {
			List<ImageModel> previousImages = this.fragment.images;
			Log.d("ImageDetailFragment", "current Image observer: list size before:" + (previousImages != null ? Integer.valueOf(previousImages.size()) : null) + "  after: " + list.size());
			this.fragment.images = list;
			ImageSliderAdapter imageSliderAdapter = this.fragment.adapter;
			// Without an adapter the list is still stored and files is still rebuilt; only the
			// differ is skipped.
			if (imageSliderAdapter != null) {
				Intrinsics.checkNotNullParameter(list, "list");
				imageSliderAdapter.differ.submitList(list);
			}
			ArrayList<File> arrayList = this.fragment.files;
			if (arrayList != null) {
				// Cleared first so that files holds one File per image of the new list, in the
				// same order.
				arrayList.clear();
			}
			// This reads back the field that was just assigned, so the null check passes. A list
			// of three images yields three Files in the same order.
			List<ImageModel> images = this.fragment.images;
			Intrinsics.checkNotNull(images);
			for (ImageModel image : images) {
				File file = new File(image.path);
				ArrayList<File> arrayList2 = this.fragment.files;
				// When files is null, no File objects are kept.
				if (arrayList2 != null) {
					arrayList2.add(file);
				}
			}
		}
	}
}
