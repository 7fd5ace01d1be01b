/*
 * Sets up the process-wide objects once in onCreate and hands them out through getters on the
 * static instance: a main-looper Handler, a cached thread pool, the image loader's disk cache, the
 * file cache, four request objects and the location service. Every field starts null, and instance
 * itself is assigned in onCreate, so no getter gives a usable value before it has run. The
 * credential returned by MemberApi.getCredential is pushed into AppState before any screen runs.
 * The share helper is built lazily, under the class lock, on the first getTracker call.
 */
package com.melnevik.gpoint.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnevik.gpoint.model.api.KeyValueCache;
import com.melnevik.gpoint.model.api.MemberApi;
import com.melnevik.gpoint.model.api.MovementApi;
import com.melnevik.gpoint.model.api.SessionApi;
import com.melnevik.gpoint.model.task.AppDataRepository;
import com.melnevik.gpoint.model.task.DefaultFileDao;
import com.melnevik.gpoint.model.task.GPointApiImpl;
import com.melnevik.gpoint.model.task.LocationService;
import com.melnevik.gpoint.model.task.MemberServiceImpl;
import com.melnevik.gpoint.model.task.ServiceApi;
import com.melnevik.gpoint.model.task.ShareHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: creates the request classes once and hands them out, with the main-thread
 * handler, a thread pool and the activity that session-expiry notices go to. A member signed in
 * before is restored from the file cache.
 */
public final class AppBootstrap extends Application {

    /**
     * Set in onCreate, so a static caller reached before the framework creates the Application
     * gets null.
     */
    private static AppBootstrap instance;

    private Handler mainHandler;
    private ExecutorService threadPool;
    /**
     * A weak reference lets a finished activity be collected, so callers must check both the
     * reference and its get() result for null.
     */
    private WeakReference<Activity> currentActivity;
    private KeyValueCache cache;
    private MovementApi movementApi;
    private MemberApi memberApi;
    private SessionApi sessionApi;
    private ServiceApi dataStore;
    private ShareHelper tracker;

    public static AppBootstrap getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that static lookups through getInstance, such as
        // AppState.metrics and getCommonParams, work from here on.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        threadPool = Executors.newCachedThreadPool();
        // Configures the image loader only when nothing has done so yet; images are cached without
        // a size limit under the DefaultFileDao cache directory plus /cache/images.
        if (!ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).diskCache(new UnlimitedDiskCache(
                    new File(new DefaultFileDao(this).getCacheDir() + "/cache/images"))).build());
        cache = new DefaultFileDao(this);
        movementApi = new GPointApiImpl(this);
        memberApi = new MemberServiceImpl(this);
        sessionApi = new AppDataRepository(this);
        dataStore = new ServiceApi(this);
        // Must come after the memberApi assignment above; a null credential leaves
        // AppState.isLoggedIn false.
        AppState.getInstance().setCredential(memberApi.getCredential());
        // The location service is given the application in init before start is called.
        LocationService.getInstance().init(this);
        LocationService.getInstance().start();
    }

    public Context getContext() {
        return this;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }

    public WeakReference<Activity> getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(WeakReference<Activity> currentActivity) {
        this.currentActivity = currentActivity;
    }

    public KeyValueCache getCache() {
        return cache;
    }

    public MovementApi getMovementApi() {
        return movementApi;
    }

    public MemberApi getMemberApi() {
        return memberApi;
    }

    public SessionApi getSessionApi() {
        return sessionApi;
    }

    public ServiceApi getDataStore() {
        return dataStore;
    }

    /** Created on first use, since it starts the share SDK. */
    public synchronized ShareHelper getTracker() {
        // The synchronized method keeps two threads calling at once from both constructing a
        // ShareHelper.
        if (tracker == null)
            tracker = new ShareHelper(this);
        return tracker;
    }
}
