package com.fenvevik.screenshots.database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dao.ImageDao;

import p.r.n;

public abstract class AppDatabase extends n {
    public static AppDatabase INSTANCE;
    public final int NUMBER_OF_THREADS;
    public final ExecutorService databaseWriterExecutor;

    public AppDatabase() {
        NUMBER_OF_THREADS = 1;
        databaseWriterExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    }

    public abstract ImageDao getImageDao();
}
