/*
 * Checks preconditions when the process starts, then builds an object graph by hand and installs
 * it as the static r_2.n_2, replacing any earlier instance. The order matters because each object
 * is passed into later constructors: the executor feeds k, k and the etag store feed l and e, e
 * feeds the repository and offerings manager, and all of them meet in the r_2 constructor. A
 * previous instance, if present, gets r called under its own lock, has its executor shut down and
 * is detached before the swap. For every entry queued in r_2.m_2, a thread is then started and the
 * entry removed.
 */
package com.fenvevik.screenshots.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import d.b.a.a1
import d.b.a.b1
import d.b.a.c1.a
import d.b.a.c1.e
import d.b.a.c1.h
import d.b.a.c1.k
import d.b.a.c1.l
import d.b.a.g1.b
import d.b.a.g1.i
import d.b.a.h1.c
import d.b.a.n0
import d.b.a.r_2
import d.b.a.s_2
import java.util.Collections
import java.util.concurrent.Executors

private const val API_KEY = "YOUR_REVENUECAT_API_KEY"

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Log.d("checkMainApplication", "onCreate")

        h.a = true
        // A single-thread executor runs its tasks one at a time in submission order; it is handed
        // only to k, and that same k is shared by e, b and r_2.
        val executorService = Executors.newSingleThreadScheduledExecutor();

        // Each failed check throws before any object is built or replaced, so r_2.n_2 stays as it
        // was.
        if (checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            throw IllegalArgumentException("Purchases requires INTERNET permission.")
        }
        if (API_KEY.isBlank()) {
            throw IllegalArgumentException("API key must be set. Get this from the RevenueCat web app")
        }
        if (applicationContext !is Application) {
            throw IllegalArgumentException("Needs an application context.")
        }
        val application = (applicationContext as Application)
        val appConfig = a(
            this,
            false,
            r_2.l,
            null,
            b1.PLAY_STORE
        )

        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        // A separate file keeps etags apart from the default preferences; for package
        // "com.fenvevik.screenshots" it is "com.fenvevik.screenshots_preferences_etags".
        val sharedPreferences = getSharedPreferences(
            "${packageName}_preferences_etags",
            Context.MODE_PRIVATE
        )

        val eTagStore = d.b.a.c1.u.a(sharedPreferences)
        val taskRunner = k(executorService)
        val networkClient = l(appConfig, eTagStore)
        val backend = e(
            API_KEY,
            taskRunner,
            networkClient
        )

        val repository = d.b.a.g1.l(backend);
        // The same API_KEY reaches both e and this cache.
        val cache = d.b.a.c1.t.a(preferences, API_KEY)
        val billingWrapper = d.b.a.a.a.b(application)
        // Work posted through this handler runs on the main looper's thread; only the billing
        // manager receives it.
        var mainHandler = Handler(application.mainLooper);

        val billingManager =
            d.b.a.a.a(
                billingWrapper,
                mainHandler,
                cache

            )
        val productCache =
            d.b.a.g1.m.a(cache);
        val requestQueue =
            b(taskRunner);
        val clockSource = d.b.a.g1.a();
        val offeringsManager = d.b.a.d1.a(
            cache,
            productCache,
            backend
        );

        val productsManager =
            i(
                productCache,
                repository,
                requestQueue,
                clockSource
            );
        val sdk: r_2 =
            r_2(
                application,
                null,
                backend,
                billingManager,
                cache,
                taskRunner,
                offeringsManager,
                productsManager,
                appConfig
            );
        // Shut down the previously configured instance before replacing it
        val previousInstance = r_2.n_2;
        // This is null on first configuration, so the teardown is skipped and only the assignment
        // below runs.
        if (previousInstance != null) {
            synchronized(previousInstance) {
                previousInstance.r(
                    a1.a(previousInstance.n(), null, null, Collections.emptyMap(), null, null, false, false, 123)
                )
            }
            val previousTaskRunner = previousInstance.e.f;
            // shutdownNow runs while holding a_4's monitor, so it cannot interleave with other
            // code that synchronizes on a_4.
            synchronized(previousTaskRunner.a_4) {
                previousTaskRunner.a_4.shutdownNow();
            }
            previousInstance.f.l(null);
            previousInstance.s(null);
            previousInstance.g(
                s_2(
                    previousInstance
                )
            );
        }
        // Readers of r_2.n_2 see the old instance until its teardown above finishes.
        r_2.n_2 = sdk

        // Run and drop every entry queued before the instance was set
        val iterator = r_2.m_2.iterator()
        // Entries are removed through the iterator and never read, so the collection must support
        // Iterator.remove.
        while (iterator.hasNext()) {
            iterator.next()
            val sdkApplication = sdk.d_4;
            val completion = n0(sdk, null, null, null);
            // Each entry starts its own new thread built from the new sdk, so three queued entries
            // start three threads.
            Thread(c(sdkApplication, completion)).start();
            iterator.remove();
        }
        // Runs last, after r_2.n_2 is set; EmptyResultListener ignores whatever reaches it through
        // b.
        r_2.p_3.a().s(EmptyResultListener);

    }

}
