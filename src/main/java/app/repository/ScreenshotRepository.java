package app.repository;

import com.fenvevik.screenshots.database.AppDatabase;

import app.dao.ImageDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * The dao is fetched once here and shared by every caller of this repository.
 */
public final class ScreenshotRepository {

    public final ImageDao dao;

    public ScreenshotRepository(AppDatabase apiHelper) {
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        this.dao = apiHelper.getImageDao();
    }
}
