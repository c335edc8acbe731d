/*
 * Shows image files in a grid from an AsyncListDiffer and keeps a multi-select state that it
 * shares with SearchFragment.selectedImages. onCreateViewHolder builds each row and
 * onBindViewHolder fills it: it loads the file with Glide and sets the tag badge, the lock overlay
 * and the selection marks from the selectionMode and hasSelection flags. Outside those modes a tap
 * goes to AlbumListener.onItemClicked. A long press on a first200 item turns selectionMode on,
 * adds the item to the shared selection and rebinds every row. While either flag is set, taps on
 * first200 items toggle them in and out of that selection.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevik.screenshots.R;

import app.fragments.SearchFragment;
import app.model.ImageModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class AlbumAdapter extends RecyclerView.Adapter {
	/**
	 * Path decides item identity, and the five compared fields decide whether a kept item must be
	 * rebound.
	 */
	public final AlbumDiffCallback diffCallback;
	/**
	 * Holds the list actually shown. Item count, binding and both click handlers index into
	 * differ.getCurrentList(), not into images.
	 */
	public final AsyncListDiffer<ImageModel> differ;
	/**
	 * When true, onBindViewHolder marks every row as selected without adding any of them to
	 * SearchFragment.selectedImages.
	 */
	public boolean hasSelection;
	public final AlbumListener listener;
	public final ArrayList<ImageModel> images;
	/**
	 * Set by a long press on a first200 item. While true, binds show the empty check on every row
	 * and taps toggle selection instead of reaching the listener.
	 */
	public boolean selectionMode;
	public final AppCompatActivity activity;

	/**
	 * Receives a tap made outside selection, with its adapter position and the item there. Also
	 * receives a long press on a first200 item, with its position.
	 */
	public interface AlbumListener {
		void onItemClicked(int position, ImageModel imageModel);

		void onItemLongPressed(int position);
	}

	/**
	 * The differ posts its list updates to this adapter and is built from diffCallback, so
	 * diffCallback must be assigned first, as it is here.
	 */
	public AlbumAdapter(AppCompatActivity activity, AlbumListener imageListener) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(imageListener, "imageListener");
		this.activity = activity;
		this.listener = imageListener;
		this.images = new ArrayList<>();
		this.diffCallback = new AlbumDiffCallback();
		this.differ = new AsyncListDiffer<>(this, this.diffCallback);
	}

	@Override
	public int getItemCount() {
		return this.differ.getCurrentList().size();
	}

	/**
	 * The branches below are checked in order: selectionMode wins over hasSelection, and the
	 * shared selection is cleared only when both flags are false.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		List<ImageModel> currentList = this.differ.getCurrentList();
		Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
		ImageModel currentImage = this.differ.getCurrentList().get(position);
		Intrinsics.checkNotNullExpressionValue(currentImage, "differ.currentList[position]");

		Context context = this.activity;
		Intrinsics.checkNotNullParameter(currentList, "currentList");
		Intrinsics.checkNotNullParameter(currentImage, "image");
		Intrinsics.checkNotNullParameter(context, "activity");
		// The tag badge is VISIBLE when hasTag and GONE otherwise. The lock overlay works the other
		// way round, hidden for first200 items.
		viewHolder.tagBadge.setVisibility(currentImage.hasTag ? View.VISIBLE : View.GONE);
		viewHolder.lockLayout.setVisibility(currentImage.first200 ? View.GONE : View.VISIBLE);
		// Placeholder and error are plain color drawables. Results are cached at every disk level
		// and cropped to fill the avatar.
		RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(context.getDrawable(R.color.transparent_white_6))
				.error(context.getDrawable(R.color.transparent_red_6)).centerCrop();
		Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n       …            .centerCrop()");
		RequestBuilder<Drawable> request = Glide.with(viewHolder.avatar).load(new File(currentImage.path));
		// Asks Glide for a version at 33% of full size to show while the full image loads.
		request.thumbnail(0.33f);
		RequestBuilder builder = request.apply(requestOptions);
		TransitionOptions transitionOptions = new DrawableTransitionOptions();
		// Uses a 300 ms fade with cross-fade turned off.
		transitionOptions.transition(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
		builder.transition(transitionOptions);
		builder.into(viewHolder.avatar);
		// Returns before touching checkedIcon or the foreground, so a row marked by onClick or
		// onLongClick keeps its check through the notifyDataSetChanged that the long press
		// triggers.
		if (this.selectionMode) {
			viewHolder.checkBlank.setVisibility(View.VISIBLE);
			return;
		}
		// Paints this row as checked and highlighted, but SearchFragment.selectedImages is left
		// unchanged.
		if (this.hasSelection) {
			viewHolder.checkBlank.setVisibility(View.VISIBLE);
			viewHolder.checkedIcon.setVisibility(View.VISIBLE);
			View view = viewHolder.itemView;
			Intrinsics.checkNotNullExpressionValue(view, "itemView");
			ImageView imageView = (ImageView) view.findViewById(R.id.imageViewAvatar);
			Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imageViewAvatar");
			imageView.setForeground(context.getDrawable(R.color.selected_foreGround));
			return;
		}
		// With both flags false, each bound row is reset to unchecked and
		// SearchFragment.selectedImages is emptied on every such bind. Any rebind outside
		// selection therefore drops the whole shared selection.
		viewHolder.checkBlank.setVisibility(View.GONE);
		viewHolder.checkedIcon.setVisibility(View.GONE);
		View view2 = viewHolder.itemView;
		Intrinsics.checkNotNullExpressionValue(view2, "itemView");
		ImageView imageView2 = (ImageView) view2.findViewById(R.id.imageViewAvatar);
		Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.imageViewAvatar");
		imageView2.setForeground(context.getDrawable(R.color.deselected_foreGround));
		SearchFragment.selectedImages.clear();
	}

	/**
	 * Ids follow position, so an item moved to another index gets a new id.
	 */
	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	/**
	 * Each position is its own view type. RecyclerView pools holders by type, so a holder is
	 * reused only for the position it was made for, and onCreateViewHolder runs for each new
	 * position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// attachToRoot is false because RecyclerView attaches the row itself.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_albums, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…aw_albums, parent, false)");
		return new AlbumViewHolder(inflate);
	}
	/**
	 * Looks up its five views once and acts as its own click and long-click listener. It reads the
	 * adapter's flags and list at the moment of each event.
	 */
	public final class AlbumViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener, android.view.View.OnLongClickListener {
		public final ImageView avatar;
		public final ImageView checkBlank;
		public final ImageView checkedIcon;
		public final RelativeLayout lockLayout;
		public final ImageView tagBadge;

		public AlbumViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "itemView");
			View findViewById = view.findViewById(R.id.rvuser_img_imageHasTag);
			Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.rvuser_img_imageHasTag)");
			this.tagBadge = (ImageView) findViewById;
			View findViewById2 = view.findViewById(R.id.imageViewAvatar);
			Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.imageViewAvatar)");
			this.avatar = (ImageView) findViewById2;
			View findViewById3 = view.findViewById(R.id.img_check_blank);
			Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.img_check_blank)");
			this.checkBlank = (ImageView) findViewById3;
			View findViewById4 = view.findViewById(R.id.img_checked);
			Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_checked)");
			this.checkedIcon = (ImageView) findViewById4;
			View findViewById5 = view.findViewById(R.id.raw_album_lock_rel);
			Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.raw_album_lock_rel)");
			this.lockLayout = (RelativeLayout) findViewById5;
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View view) {
			AlbumAdapter albumAdapter = AlbumAdapter.this;
			// A row without an adapter position (-1) during a list update ignores the click.
			if (getAdapterPosition() == -1) {
				return;
			}
			ImageModel currentImage = albumAdapter.differ.getCurrentList().get(getAdapterPosition());
			// With neither flag set, a plain tap is passed on with the current position and item.
			if (!albumAdapter.selectionMode && !albumAdapter.hasSelection) {
				if (getAdapterPosition() != -1) {
					AlbumListener albumListener = AlbumAdapter.this.listener;
					int position = getAdapterPosition();
					Intrinsics.checkNotNullExpressionValue(currentImage, "currentImage");
					albumListener.onItemClicked(position, currentImage);
				}
			} else if (currentImage.first200) {
				// contains and remove rely on ImageModel equality, so the toggle follows how
				// ImageModel defines equals.
				if (SearchFragment.selectedImages.contains(currentImage)) {
					this.checkBlank.setVisibility(View.VISIBLE);
					this.checkedIcon.setVisibility(View.GONE);
					SearchFragment.selectedImages.remove(currentImage);
					View view2 = this.itemView;
					Intrinsics.checkNotNullExpressionValue(view2, "itemView");
					ImageView imageView = (ImageView) view2.findViewById(R.id.imageViewAvatar);
					Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imageViewAvatar");
					Context context = AlbumAdapter.this.activity;
					imageView.setForeground(context.getDrawable(R.color.deselected_foreGround));
				} else {
					this.checkBlank.setVisibility(View.GONE);
					this.checkedIcon.setVisibility(View.VISIBLE);
					View view3 = this.itemView;
					Intrinsics.checkNotNullExpressionValue(view3, "itemView");
					ImageView imageView2 = (ImageView) view3.findViewById(R.id.imageViewAvatar);
					Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.imageViewAvatar");
					Context context2 = AlbumAdapter.this.activity;
					imageView2.setForeground(context2.getDrawable(R.color.selected_foreGround));
					SearchFragment.selectedImages.add(currentImage);
				}
				Log.d("selectedItem", String.valueOf(AlbumAdapter.this.images.size()));
			}
		}

		@Override
		public boolean onLongClick(View view) {
			AlbumAdapter albumAdapter = AlbumAdapter.this;
			// A row without an adapter position (-1) during a list update consumes the press and
			// does nothing, as the check below does.
			if (getAdapterPosition() == -1) {
				return true;
			}
			// An item that is not first200 returns false, which leaves the long press unconsumed.
			if (albumAdapter.differ.getCurrentList().get(getAdapterPosition()).first200) {
				if (!albumAdapter.selectionMode) {
					albumAdapter.selectionMode = true;
				}
				if (getAdapterPosition() != -1) {
					// The listener is called before the row is marked and before the rebind.
					AlbumAdapter.this.listener.onItemLongPressed(getAdapterPosition());
					this.checkedIcon.setVisibility(View.VISIBLE);
					View view3 = this.itemView;
					Intrinsics.checkNotNullExpressionValue(view3, "itemView");
					ImageView imageView = (ImageView) view3.findViewById(R.id.imageViewAvatar);
					Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imageViewAvatar");
					Context context = AlbumAdapter.this.activity;
					imageView.setForeground(context.getDrawable(R.color.selected_foreGround));
					// Added once, as on the click path, so a second long press keeps one copy.
					ImageModel pressedImage = AlbumAdapter.this.differ.getCurrentList().get(getAdapterPosition());
					if (!SearchFragment.selectedImages.contains(pressedImage)) {
						SearchFragment.selectedImages.add(pressedImage);
					}
					// Rebinds every row. With selectionMode now true, each bind shows the empty
					// check and returns early, so this row's checked icon stays.
					AlbumAdapter.this.notifyDataSetChanged();
					Log.d("selectedItem", String.valueOf(AlbumAdapter.this.images.size()));
				}
				return true;
			}
			return false;
		}
	}

}
