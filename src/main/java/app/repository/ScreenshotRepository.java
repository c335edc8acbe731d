/*
 * Takes the ImageDao from the AppDatabase once, at construction. Callers reach every query and
 * write through the public dao field.
 */
package app.repository;

import com.fenvevik.screenshots.database.AppDatabase;

import app.dao.ImageDao;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotRepository {

    public final ImageDao dao;

    public ScreenshotRepository(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.dao = database.getImageDao();
    }
}
