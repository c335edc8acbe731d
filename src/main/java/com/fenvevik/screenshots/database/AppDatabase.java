/*
 * Declares the abstract Room database that hands out the image DAO and gives each instance a
 * one-thread executor, so queued database writes run one at a time.
 */
package com.fenvevik.screenshots.database;

import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dao.ImageDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase INSTANCE;
    public final int NUMBER_OF_THREADS;
    public final ExecutorService databaseWriterExecutor;

    public AppDatabase() {
        NUMBER_OF_THREADS = 1;
        databaseWriterExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    }

    public abstract ImageDao getImageDao();
}
