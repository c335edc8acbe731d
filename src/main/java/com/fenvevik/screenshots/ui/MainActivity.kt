/*
 * Sets up the single-container host when the activity is created and switches screens by fragment
 * tag. onStart and onStop keep NavigationState.busy true while the activity is stopped. navigate
 * swaps the setup and search screens, and the tag callback opens the paywall dialog at most once
 * at a time.
 */
package com.fenvevik.screenshots.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissListener
import app.callbacks.TagListener
import app.dialog.BackStackLogger
import app.fragments.InitSetupFragment
import app.fragments.NavigationState
import app.fragments.PaywallFragment
import app.fragments.SearchFragment
import com.fenvevik.screenshots.R

/**
 * Hosts the screens in one container: the setup screen first, then the search screen, with the
 * detail screen added over it and the paywall shown as a dialog.
 */
class MainActivity : AppCompatActivity(), DismissListener, TagListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportFragmentManager.addOnBackStackChangedListener(BackStackLogger(this))
        supportFragmentManager.add(R.id.container, InitSetupFragment(), "initFragment", false)
    }

    override fun onStart() {
        super.onStart()
        NavigationState.busy = false
    }

    override fun onStop() {
        // The flag is set before super.onStop, so it is already up while the fragments' stop
        // callbacks run.
        NavigationState.busy = true
        super.onStop()
    }

    /** Setup has ended: the search screen takes its place. */
    override fun onDismiss() {
        navigate("SearchFragment", "initFragment", false, true)
    }

    /**
     * Shows destination ("SearchFragment" or "initFragment") in the container in place of origin;
     * with closeDialogs, open dialogs such as the paywall close first.
     */
    fun navigate(destination: String, origin: String, addToBackStack: Boolean, closeDialogs: Boolean) {
        // Guards against repeats: when destination is already shown or origin is gone, nothing
        // happens. A second onDismiss after the switch is therefore a no-op.
        if (supportFragmentManager.findFragmentByTag(destination) != null || supportFragmentManager.findFragmentByTag(origin) == null) return
        // Dialogs are dismissed before the replace so that none stays over the new screen.
        if (closeDialogs) supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        // Any destination other than "SearchFragment" gets a new setup screen.
        val screen = if (destination == "SearchFragment") SearchFragment() else InitSetupFragment()
        supportFragmentManager.replace(R.id.container, screen, destination)
        // The flag is cleared only after a real switch; the early return leaves it as it was.
        NavigationState.navigationQueued = false
    }

    override fun onTagSelected(tagName: String, checked: Boolean) {
        // The tag lookup keeps a second tap from stacking another paywall; other tag names and
        // unchecked events are ignored.
        if (tagName == "billingFragment" && checked && supportFragmentManager.findFragmentByTag(tagName) == null) {
            PaywallFragment().show(supportFragmentManager, tagName)
        }
    }

    /** Leaves the detail screen. */
    override fun onSelectionCleared() {
        // popBackStack is asynchronous, so the pop takes effect when the fragment manager next
        // runs its pending transactions.
        supportFragmentManager.popBackStack()
    }

    override fun onItemChecked(text: String, checked: Boolean) {
    }

    override fun onImageUpdated(filepath: String, searchQuery: String, hasTag: Boolean, first200: Boolean) {
    }
}
