/*
 * Lists tags by name from an AsyncListDiffer whose TagDiffCallback identifies tags by tagName.
 * Each row shows one tagName, and a tap reports the row's position and that name through
 * TagListener.onTagClicked.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevik.screenshots.R;

import app.model.TagModel;

import kotlin.jvm.internal.Intrinsics;


public final class TagAdapter extends RecyclerView.Adapter {
	/**
	 * Not final, so the receiver of tag taps can be replaced after construction.
	 */
	public TagListener tagListener;
	public final TagDiffCallback diffCallback = new TagDiffCallback();
	/**
	 * Must stay below diffCallback. Field initializers run in order, so moving this line above it
	 * would build the differ with a null callback.
	 */
	public final AsyncListDiffer<TagModel> differ = new AsyncListDiffer<>(this, this.diffCallback);

	public interface TagListener {
		void onTagClicked(int position, String tagName);
	}
	/**
	 * A null listener throws here. The differ already exists because field initializers run first.
	 */
	public TagAdapter( TagListener tagListener2) {
		Intrinsics.checkNotNullParameter(tagListener2, "tagListener");
		this.tagListener = tagListener2;
	}

	@Override public int getItemCount() {
		return this.differ.getCurrentList().size();
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Reads the name from the differ's current list at the bound position.
		String rawTagName = this.differ.getCurrentList().get(position).tagName;
		TextView findView = ((TagViewHolder) holder).tagName;
		findView.setText(rawTagName);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvtag_layout, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…ag_layout, parent, false)");
		return new TagViewHolder(inflate);
	}

	public final class TagViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
		public final TextView tagName;

		/**
		 * Finds the name view once and takes taps on the whole row.
		 */
		public TagViewHolder( View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "itemView");
			View findViewById = view.findViewById(R.id.txtview_rvTag_tagName);
			Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.txtview_rvTag_tagName)");
			this.tagName = (TextView) findViewById;
			view.setOnClickListener(this);
		}

		@Override public void onClick(View view) {
			// Clicks are dropped while getAdapterPosition() returns -1. The reported name is read from
			// differ.getCurrentList() at that same index.
			if (getAdapterPosition() != -1) {
				TagAdapter.this.tagListener.onTagClicked(getAdapterPosition(), TagAdapter.this.differ.getCurrentList().get(getAdapterPosition()).tagName);
			}
		}
	}
}
