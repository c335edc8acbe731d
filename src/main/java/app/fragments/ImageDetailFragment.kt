/*
 * Pages come from SearchFragment's shared results, and observers on the activity-scoped model's
 * currentPosition and currentImage are registered at start. As pages bind, their view holders are
 * kept by adapter position, so the current page's chip group and image view can be found.
 * reloadImages writes the shown page's image back to currentImage and moves the tag query to it,
 * and showTags redraws that page's chips. The full-screen viewer opens over the stored files at
 * the tapped page.
 */
package app.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.adapters.ImageSliderAdapter
import app.callbacks.TagListener
import app.model.ImageModel
import app.model.ImageWithTags
import app.screenshots.viewmodel.ImageViewModelFactory
import app.screenshots.viewmodel.MainViewModel
import app.ui.ChipTextClickListener
import app.ui.DepthPageTransformer
import com.fenvevik.screenshots.R
import com.fenvevik.screenshots.database.AppDatabase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.File
import unnamed.ImageToolbarListener

/**
 * The search results in a swipeable pager, opened at the tapped screenshot; its toolbar tags,
 * shares, deletes or closes, and tapping the image opens the full-screen viewer.
 */
class ImageDetailFragment : Fragment(R.layout.fragment_image_detail), ImageSliderAdapter.ImageSliderListener {
    @JvmField var adapter: ImageSliderAdapter? = null
    @JvmField var images: List<ImageModel>? = null
    /**
     * The files handed to the full-screen viewer; null is read as an empty list there.
     */
    @JvmField var files: ArrayList<File>? = ArrayList()
    lateinit var currentImagePath: String
    @JvmField var currentPosition = 0
    /**
     * Adapter position to its latest bound holder; a rebound position overwrites the entry.
     */
    @JvmField var viewHolders: HashMap<Int, ImageSliderAdapter.ImageSliderViewHolder>? = HashMap()
    @JvmField var viewModel: MainViewModel? = null
    @JvmField var imageViewer: StfalconImageViewer<*>? = null
    @JvmField var imageView: ImageView? = null
    @JvmField var tagListener: TagListener? = null
    private lateinit var viewPager: ViewPager2
    /**
     * The query whose rows feed tagsObserver; only one is watched at a time.
     */
    private var tagsOfPage: androidx.lifecycle.LiveData<List<ImageWithTags>>? = null
    private val tagsObserver = Observer<List<ImageWithTags>> { showTags(it.firstOrNull()?.tags?.map { tag -> tag.tagName }.orEmpty()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(requireActivity(), ImageViewModelFactory(AppDatabase.INSTANCE)).get(MainViewModel::class.java)
        viewModel = model
        tagListener = requireActivity() as TagListener
        adapter = ImageSliderAdapter(requireActivity() as AppCompatActivity, this)
        viewPager = view.findViewById(R.id.viewPager)
        viewPager.adapter = adapter
        viewPager.setPageTransformer(DepthPageTransformer(0))
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
        // The list index becomes the kind passed to the listener: 0 tag, 1 share, 2 delete, 3
        // close.
        listOf(R.id.btnDetailTag, R.id.btnDetailShare, R.id.btnDetailDelete, R.id.btnDetailClose)
            .forEachIndexed { kind, id -> view.findViewById<View>(id).setOnClickListener(ImageToolbarListener(kind, this)) }
        // The result list lives on SearchFragment's companion, so it outlives that screen's view.
        SearchFragment.searchResults.observe(viewLifecycleOwner, SliderImageListObserver<Any>(this))
        model.currentPosition.observe(viewLifecycleOwner, PositionObserver<Any>(this))
        model.currentImage.observe(viewLifecycleOwner, CurrentImageObserver<Any>(this))
    }

    /** True when position shows an open screenshot; null when there is no list. */
    fun isPositionValid(position: Int): Boolean? = images?.let { position in it.indices && it[position].first200 }

    /** The page shown changed: its image becomes the current one and its tags show on it. */
    fun reloadImages() {
        val image = images?.getOrNull(currentPosition) ?: return
        viewModel?.currentImage?.value = image
        // The previous page's query is detached first; otherwise its rows would keep redrawing the
        // chips on whichever page is current.
        tagsOfPage?.removeObserver(tagsObserver)
        tagsOfPage = viewModel?.repository?.dao?.getImagesWithTags(image.path)
        tagsOfPage?.observe(viewLifecycleOwner, tagsObserver)
    }

    private fun showTags(tags: List<String>) {
        // Returns without drawing when the current page's holder isn't bound yet.
        val group = viewHolders?.get(currentPosition)?.itemView?.findViewById<ChipGroup>(R.id.chipGroup_detail_slider) ?: return
        group.removeAllViews()
        for (tag in tags) {
            val chip = requireActivity().layoutInflater.inflate(R.layout.old_tag_chip_layout, group, false) as Chip
            chip.text = tag
            chip.setOnClickListener(ChipTextClickListener(NoOpChipListener(), chip))
            group.addView(chip)
        }
    }

    override fun onImageBound(imageSliderViewHolder: ImageSliderAdapter.ImageSliderViewHolder) {
        viewHolders?.put(imageSliderViewHolder.adapterPosition, imageSliderViewHolder)
        // Only the current page's holder sets imageView, so binding neighbouring pages leaves it
        // alone.
        if (imageSliderViewHolder.adapterPosition == currentPosition) imageView = imageSliderViewHolder.imageView
    }

    /** Opens the full-screen viewer at the tapped page; the Close button over it closes it. */
    override fun onImageClicked(position: Int, imageView: ImageView) {
        this.imageView = imageView
        val close = Button(requireContext()).apply {
            text = getString(R.string.close)
            setOnClickListener(ImageDetailClickListener(this@ImageDetailFragment))
        }
        val overlay = FrameLayout(requireContext())
        // The close button sits at the top end of an overlay drawn over the viewer.
        overlay.addView(close, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // The viewer starts at the tapped position and is kept in imageViewer.
        imageViewer = StfalconImageViewer<Any>(requireContext(), files.orEmpty(), ImageLoader<Any>(this), ImagePagerListener(this), position, imageView, overlay)
            .also { it.show() }
    }

    companion object {
        /** The request code of the share chooser. */
        @JvmField var requestCode = 6

        @JvmStatic fun updatePagePosition(fragment: ImageDetailFragment, position: Int) {
            // false jumps to the page without a scroll animation.
            fragment.viewPager.setCurrentItem(position, false)
            // Falls back to the old imageView when no holder is bound at the new position.
            fragment.imageView = fragment.viewHolders?.get(position)?.imageView ?: fragment.imageView
        }
    }
}
