/*
 * Checks the paywall reached from the options sheet: its two offered packages and the card marked
 * for the current plan. It also covers the error alerts an unpaid account gets when buying or
 * restoring, and the confirmation after a paid purchase. Every test opens the paywall once in
 * setup. answerTo is the shared way to tap something and wait for the alert that tap raises.
 */
package com.fenvevik.screenshots;

import static com.fenvevik.screenshots.AppHost.click;
import static com.fenvevik.screenshots.AppHost.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fenvevik.screenshots.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.fragments.PaywallFragment;

/** The paywall, through the purchases stand-in that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private MainActivity activity;
    private PaywallFragment paywall;

    @Before
    public void openThePaywallFromTheOptionsSheet() throws Exception {
        File folder = temp.newFolder("shots");
        AppHost.screenshots(folder, 1);
        activity = AppHost.searchScreen(folder);
        openPaywall();
    }

    private void openPaywall() {
        click(activity.findViewById(R.id.btnOptions));
        click(inDialog(R.id.mainOptionDialog_txt_upgrade));
        paywall = (PaywallFragment) activity.getSupportFragmentManager().findFragmentByTag("billingFragment");
        // The offerings finish loading after the tap, so this waits until they are in and a card
        // is marked. Free is marked for an unpaid account, and yearly after the paid purchase in
        // the last test.
        AppHost.idleUntil(() -> paywall.offeringsLoaded && (paywall.cardFree.isChecked() || paywall.cardYearly.isChecked()));
    }

    @After
    public void reset() {
        AppHost.reset();
    }

    /** The alert that tapping view brings up. */
    private AlertDialog answerTo(View view) {
        // Clearing the last alert first means the wait below can only end on an alert raised by
        // this tap, not one left over from an earlier step.
        ShadowAlertDialog.reset();
        click(view);
        AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void itShowsBothPackagesWithTheFreeCardMarked() {
        assertEquals(2, paywall.offeringPackages.size());
        // The first package listed is the monthly one.
        assertEquals("fenvevik_monthly", paywall.offeringPackages.get(0).productId);
        assertTrue(paywall.cardFree.isChecked());
        assertFalse(paywall.cardMonthly.isChecked() || paywall.cardYearly.isChecked());
    }

    @Test
    public void buyingOrRestoringUnpaidShowsTheError() {
        AlertDialog error = answerTo(paywall.cardMonthly);
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertTrue(shadowOf(error).getMessage().toString().contains("billing service is unavailable"));
        // answerTo resets between the two taps, so the restore alert cannot be the buy error seen
        // again.
        AlertDialog restore = answerTo(paywall.getView().findViewById(R.id.btnRestore));
        assertTrue(shadowOf(restore).getMessage().toString().contains("nothing to restore"));
    }

    @Test
    public void aPaidPurchaseIsConfirmedAndItsOkReturnsToTheSearchScreen() {
        // From here on the purchase is expected to succeed, which the confirmation title below
        // checks.
        d.b.a.a.a.setPaidForTest(true);
        AlertDialog confirmation = answerTo(paywall.cardYearly);
        assertEquals("Congratulation! Subscription purchased", shadowOf(confirmation).getTitle().toString());
        click(confirmation.getButton(DialogInterface.BUTTON_POSITIVE));
        // The OK button removes the paywall fragment and leaves the search screen showing.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("billingFragment"));
        assertTrue(AppHost.searchShown(activity));
        // Reopening on the same activity shows which plan the account now holds.
        openPaywall();
        assertTrue("the active plan is marked", paywall.cardYearly.isChecked());
        assertFalse(paywall.cardFree.isChecked() || paywall.cardMonthly.isChecked());
    }
}
