/*
 * A full-window dialog for choosing a plan. onCreateView sets up the cards, then calls
 * getOfferingsWith and getPurchaserInfoWith on the object r_2.p_3.a() returns, handing each
 * callback this fragment. Buying and restoring go through the same object, and a plan card acts
 * only once offeringPackages holds a matching package.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.SessionPreferences
import com.fenvevik.screenshots.R
import com.fenvevik.screenshots.ui.MainActivity
import com.google.android.material.card.MaterialCardView
import d.b.a.r_2

/**
 * The subscription screen: the free, monthly and yearly plans with the current one marked;
 * tapping a paid plan buys it, and restore looks for an earlier purchase.
 */
class PaywallFragment : DialogFragment() {
    @JvmField var closeIfSubscribed = false
    @JvmField var offeringsLoaded = false
    lateinit var cardFree: MaterialCardView
    lateinit var cardMonthly: MaterialCardView
    lateinit var cardYearly: MaterialCardView
    lateinit var offeringPackages: ArrayList<d.b.a.l>
    lateinit var sessionManager: SessionPreferences

    override fun getTheme() = android.R.style.Theme_Material_Light_NoActionBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_paywall, container, false)
        sessionManager = SessionPreferences(requireContext())
        // A fresh list each time the view is made, before the requests below are sent.
        offeringPackages = ArrayList()
        cardFree = view.findViewById(R.id.cardFree)
        cardMonthly = view.findViewById(R.id.cardMonthly)
        cardYearly = view.findViewById(R.id.cardYearly)
        val purchases = r_2.p_3.a()
        purchases.getOfferingsWith(ErrorDialogHandler(this), OfferingsHandler(this))
        purchases.getPurchaserInfoWith(SubscriptionErrorHandler(this), SubscriptionStateHandler(this))
        cardMonthly.setOnClickListener { buy("fenvevik_monthly") }
        cardYearly.setOnClickListener { buy("fenvevik_yearly") }
        // Restore reports through its own pair of callbacks.
        view.findViewById<View>(R.id.btnRestore).setOnClickListener {
            purchases.restorePurchasesWith(ErrorCallback(this), PurchaserInfoCallback(this))
        }
        view.findViewById<View>(R.id.btnPaywallClose).setOnClickListener { dismiss() }
        return view
    }

    fun highlightCard(card: MaterialCardView) {
        // Checks only the given card; the others keep their current checked state.
        card.isChecked = true
    }

    private fun buy(productId: String) {
        // Does nothing when no stored package has this product id, e.g. while offeringPackages is
        // still empty.
        val pkg = offeringPackages.firstOrNull { it.productId == productId } ?: return
        r_2.p_3.a().purchasePackageWith(requireActivity(), pkg, ErrorWithFlagHandler(this), PurchaseCallback(this))
    }

    companion object {
        /**
         * Throws ClassCastException if the host activity is not a MainActivity.
         */
        @JvmStatic fun getNavHost(fragment: PaywallFragment): MainActivity = fragment.requireActivity() as MainActivity
    }
}
