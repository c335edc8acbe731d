package app.fragments;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.model.ImageModel;

import java.util.List;

/**
 * Keeps the fragment's currentPosition and currentImagePath in step with the page shown, then reloads the
 * images.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
	public final ImageDetailFragment fragment;

	public PageChangeCallback(ImageDetailFragment imageDetailFragment) {
		this.fragment = imageDetailFragment;
	}

	@Override
	public void onPageSelected(int position) {
		Log.d("newApplied", "view pager pager callback " + position);
		ImageDetailFragment imageDetailFragment = this.fragment;
		imageDetailFragment.currentPosition = position;
		List<ImageModel> list = imageDetailFragment.images;
		if (list != null) {
			// The index must lie within images, or get throws. When images is null, currentImagePath
			// keeps its old value.
			imageDetailFragment.currentImagePath = list.get(position).path;
		}
		this.fragment.reloadImages();
	}
}
