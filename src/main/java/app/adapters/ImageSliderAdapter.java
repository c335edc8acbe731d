/*
 * Feeds a pager one image per page from an AsyncListDiffer that identifies items by path. Each
 * bind loads the file with Glide, rounded and disk-cached, sets the lock overlay from first200 and
 * then passes the holder to ImageSliderListener.onImageBound. A tap on a page reports its position
 * and ImageView through onImageClicked.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.fenvevik.screenshots.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import app.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;


/**
 * Pager adapter whose item count and binding both read differ.getCurrentList(), never a separate
 * list.
 */
public final class ImageSliderAdapter extends RecyclerView.Adapter {
	/**
	 * Field initializers run before the constructor body, so this callback is ready when differ is
	 * built from it.
	 */
	public final ImageDiffCallback diffCallback = new ImageDiffCallback();
	public final AsyncListDiffer<ImageModel> differ;
	public final ImageSliderListener listener;

	/**
	 * A null listener throws here, before the differ is created.
	 */
	public ImageSliderAdapter(AppCompatActivity activity, ImageSliderListener imageSliderListener) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(imageSliderListener, "imageSlideListener");
		this.listener = imageSliderListener;
		this.differ = new AsyncListDiffer<>(this, this.diffCallback);
	}

	@Override
	public int getItemCount() {
		return this.differ.getCurrentList().size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ImageSliderViewHolder viewHolder = (ImageSliderViewHolder) holder;
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		// Reads the item at getAdapterPosition() rather than at the position argument.
		ImageModel currentImage = this.differ.getCurrentList().get(viewHolder.getAdapterPosition());
		// Images with first200 set hide the lock overlay (GONE). All others show it (VISIBLE).
		viewHolder.lockLayout.setVisibility(currentImage.first200 ? View.GONE : View.VISIBLE);
		// RoundedCorners(25) rounds the loaded image with a 25-pixel corner radius.
		// DiskCacheStrategy.ALL caches both the source data and the transformed result.
		RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(25));
		Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n       …sform(RoundedCorners(25))");
		RequestBuilder<Drawable> request = Glide.with(viewHolder.imageView).load(new File(currentImage.path));
		// Asks for a version at 33% of full size to show while the full image loads.
		request.thumbnail(0.33f);
		request.apply(requestOptions).into(viewHolder.imageView);
		// Called on every bind after the image request has started, so the listener gets the
		// holder with its lock overlay already set.
		this.listener.onImageBound(viewHolder);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_image_slider, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…          false\n        )");
		return new ImageSliderViewHolder(inflate);
	}

	/**
	 * onImageBound receives each holder as it is filled, and onImageClicked receives the tapped
	 * position together with that page's ImageView.
	 */
	public interface ImageSliderListener {
		void onImageBound(ImageSliderViewHolder imageSliderViewHolder);

		void onImageClicked(int position, ImageView imageView);
	}

	/**
	 * Looks up the image and the lock overlay once and acts as its own click listener.
	 */
	public final class ImageSliderViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
		public final ImageView imageView;
		public final RelativeLayout lockLayout;

		public ImageSliderViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "itemView");
			View findViewById = view.findViewById(R.id.img_slider);
			Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_slider)");
			this.imageView = (ImageView) findViewById;
			View findViewById2 = view.findViewById(R.id.chipGroup_detail_slider);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.….chipGroup_detail_slider)");
			ChipGroup chipGroup = (ChipGroup) findViewById2;
			View findViewById3 = view.findViewById(R.id.viewPager_lock_rel);
			Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.viewPager_lock_rel)");
			this.lockLayout = (RelativeLayout) findViewById3;
			// The whole page takes the tap, not only the image.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Clicks are dropped while getAdapterPosition() returns -1.
			if (getAdapterPosition() != -1) {
				ImageSliderAdapter.this.listener.onImageClicked(getAdapterPosition(), this.imageView);
			}
		}
	}
}
