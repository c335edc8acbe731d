package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.fenvevik.screenshots.R;

import d.e.a.m.m.k;
import d.e.a.m.o.b.t_2;

import java.io.File;

import app.model.ImageModel;

import p.q.c.e;

import r.n.b.h;

/**
 * Pager adapter whose item count and binding both read differ.f, never a separate list.
 */
public final class ImageSliderAdapter extends RecyclerView.Adapter {
	public final ImageDiffCallback diffCallback = new ImageDiffCallback();
	public final e<ImageModel> differ;
	public final ImageSliderListener listener;

	public ImageSliderAdapter(AppCompatActivity activity, ImageSliderListener imageSliderListener) {
		h.e(activity, "activity");
		h.e(imageSliderListener, "imageSlideListener");
		this.listener = imageSliderListener;
		this.differ = new e<>(this, this.diffCallback);
	}

	@Override
	public int getItemCount() {
		return this.differ.f.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ImageSliderViewHolder viewHolder = (ImageSliderViewHolder) holder;
		h.e(viewHolder, "holder");
		// Reads the item at e() rather than at the position argument.
		ImageModel currentImage = (ImageModel) this.differ.f.get(viewHolder.e());
		// Images with first200 set hide the lock overlay (GONE, 8). All others show it (VISIBLE,
		// 0).
		viewHolder.lockLayout.setVisibility(currentImage.first200 ? 8 : 0);
		// Rounded corners with radius 25.
		d.e.a.q.a requestOptions = ((d.e.a.q.e) new d.e.a.q.e().d(k.a_4)).q(new t_2(25), true);
		h.d(requestOptions, "RequestOptions()\n       …sform(RoundedCorners(25))");
		d.e.a.q.e options = (d.e.a.q.e) requestOptions;
		d.e.a.h<Drawable> l = d.e.a.c.e(viewHolder.imageView).l(new File(currentImage.path));
		l.A(0.33f);
		l.a(options).y(viewHolder.imageView);
		// The listener is told on every bind, after the image load request is issued.
		this.listener.onImageBound(viewHolder);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		h.e(viewGroup, "parent");
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_image_slider, viewGroup, false);
		h.d(inflate, "LayoutInflater.from(pare…          false\n        )");
		return new ImageSliderViewHolder(inflate);
	}

	public interface ImageSliderListener {
		void onImageBound(ImageSliderViewHolder imageSliderViewHolder);

		void onImageClicked(int i, ImageView imageView);
	}

	public final class ImageSliderViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
		public final ImageView imageView;
		public final RelativeLayout lockLayout;

		public ImageSliderViewHolder(View view) {
			super(view);
			h.e(view, "itemView");
			View findViewById = view.findViewById(R.id.img_slider);
			h.d(findViewById, "itemView.findViewById(R.id.img_slider)");
			this.imageView = (ImageView) findViewById;
			View findViewById2 = view.findViewById(R.id.chipGroup_detail_slider);
			h.d(findViewById2, "itemView.findViewById(R.….chipGroup_detail_slider)");
			ChipGroup chipGroup = (ChipGroup) findViewById2;
			View findViewById3 = view.findViewById(R.id.viewPager_lock_rel);
			h.d(findViewById3, "itemView.findViewById(R.id.viewPager_lock_rel)");
			this.lockLayout = (RelativeLayout) findViewById3;
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Clicks are dropped while e() returns -1.
			if (e() != -1) {
				ImageSliderAdapter.this.listener.onImageClicked(e(), this.imageView);
			}
		}
	}
}
