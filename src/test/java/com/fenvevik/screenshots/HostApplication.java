/*
 * Serves as the test application by doing the host's part of installing and starting the app.
 * First, every permission the manifest requests is granted. Then MainApplication is built by hand,
 * attached to this application's base context and created, in that order, because its onCreate
 * needs a context to work with.
 */
package com.fenvevik.screenshots;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import com.fenvevik.screenshots.ui.MainApplication;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of installing and starting the app: the permissions its manifest asks for are
 * granted, as the package installer grants them on a device (Robolectric grants none), and then
 * the app's MainApplication is started on this package's context.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Shadows.shadowOf(this).grantPermissions(getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running package should not fail; if it does, startup stops here
            // instead of going on with no permissions granted.
            throw new IllegalStateException(e);
        }
        MainApplication app = new MainApplication();
        // attachBaseContext is protected on ContextWrapper, so it is reached by reflection.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, getBaseContext()));
        app.onCreate();
    }
}
