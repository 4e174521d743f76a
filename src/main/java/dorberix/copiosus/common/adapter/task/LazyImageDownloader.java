/*
 * Loads images for ImageViews off the UI thread and reuses bitmaps already loaded. download checks
 * a two-level static cache: a small access-ordered map that spills evicted bitmaps into a map of
 * soft references. On a miss it gives the view a transparent placeholder that weakly points to a
 * new LazyLoadImageTask. The task shows and caches its bitmap only if the view still holds that
 * task's placeholder, so a recycled view never gets a stale image. Every download call pushes back
 * a timer that wipes both caches after thirty seconds without calls.
 */
package dorberix.copiosus.common.adapter.task;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dorberix.copiosus.CopiosusApplication;
import dorberix.copiosus.common.utility.ImageUtility;

public class LazyImageDownloader {

    private static final int HARD_CACHE_CAPACITY = 10;
    private static final int DELAY_BEFORE_PURGE_IN_MS = 30_000;

    /**
     * Access order is on, so the eldest entry is the least recently used; putting an eleventh key
     * makes size 11 > 10, and that bitmap moves to softBitmapCache instead of being dropped.
     */
    private static final HashMap<String, Bitmap> hardBitmapCache =
            new LinkedHashMap<String, Bitmap>(5, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                    if (size() > HARD_CACHE_CAPACITY) {
                        softBitmapCache.put(eldest.getKey(), new SoftReference<>(eldest.getValue()));
                        return true;
                    }
                    return false;
                }
            };

    /**
     * Read outside the hardBitmapCache lock, so it is a concurrent map; the collector may clear
     * its referents under memory pressure.
     */
    private static final ConcurrentHashMap<String, SoftReference<Bitmap>> softBitmapCache =
            new ConcurrentHashMap<>(5);

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this downloader,
     * and purger runs there.
     */
    private final Handler purgeHandler = new Handler();
    private final Runnable purger = this::clearCache;

    public void download(LazyLoadImageModel model, ImageView imageView) {
        // Rescheduling on every call keeps the caches alive as long as calls come within thirty
        // seconds of each other.
        resetPurgeTimer();
        Bitmap bitmap = getBitmapFromCache(model.getAbsolutePath());
        if (bitmap == null) {
            // If the view is already loading this path, nothing new starts; otherwise the
            // placeholder replaces what the view showed, so getLazyLoadImageTask now finds the new
            // task.
            if (cancelPotentialLoad(model.getAbsolutePath(), imageView)) {
                LazyLoadImageTask task = new LazyLoadImageTask(imageView);
                LazyLoadedDrawable downloadedDrawable = new LazyLoadedDrawable(task);
                imageView.setImageDrawable(downloadedDrawable);
                task.execute(model);
            }
        } else {
            // On a hit, a task for another path is cancelled, and setImageBitmap replaces the
            // placeholder, so a task still running no longer matches in onPostExecute.
            cancelPotentialLoad(model.getAbsolutePath(), imageView);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns false only when the view already has a task for the same path. A task whose path is
     * still null has not reached doInBackground, so it is cancelled even if the path matches.
     */
    private static boolean cancelPotentialLoad(String path, ImageView imageView) {
        LazyLoadImageTask lazyLoadImageTask = getLazyLoadImageTask(imageView);
        if (lazyLoadImageTask != null) {
            String absolutePath = lazyLoadImageTask.getAbsolutePath();
            if ((absolutePath == null) || (!absolutePath.equals(path))) {
                lazyLoadImageTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private static LazyLoadImageTask getLazyLoadImageTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof LazyLoadedDrawable) {
                LazyLoadedDrawable downloadedDrawable = (LazyLoadedDrawable)drawable;
                return downloadedDrawable.getLazyLoadImageTask();
            }
        }
        return null;
    }

    private static void addBitmapToCache(String path, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (hardBitmapCache) {
                hardBitmapCache.put(path, bitmap);
            }
        }
    }

    private Bitmap getBitmapFromCache(String path) {
        synchronized (hardBitmapCache) {
            final Bitmap bitmap = hardBitmapCache.get(path);
            if (bitmap != null) {
                // Removing and reinserting moves the entry to the most recent end.
                hardBitmapCache.remove(path);
                hardBitmapCache.put(path, bitmap);
                return bitmap;
            }
        }

        SoftReference<Bitmap> bitmapReference = softBitmapCache.get(path);
        if (bitmapReference != null) {
            final Bitmap bitmap = bitmapReference.get();
            if (bitmap != null) {
                // A soft hit is returned without being put back into the hard cache.
                return bitmap;
            } else {
                // The referent was collected, so the empty reference is dropped.
                softBitmapCache.remove(path);
            }
        }

        return null;
    }

    private void clearCache() {
        hardBitmapCache.clear();
        softBitmapCache.clear();
    }

    private void resetPurgeTimer() {
        purgeHandler.removeCallbacks(purger);
        purgeHandler.postDelayed(purger, DELAY_BEFORE_PURGE_IN_MS);
    }

    /**
     * Transparent placeholder that lets a view point back to its pending task; the weak reference
     * means the drawable does not keep the task alive.
     */
    private static class LazyLoadedDrawable extends ColorDrawable {

        private final WeakReference<LazyLoadImageTask> lazyLoadImageTaskWeak;

        LazyLoadedDrawable(LazyLoadImageTask lazyLoadImageTask) {
            super(Color.TRANSPARENT);
            lazyLoadImageTaskWeak = new WeakReference<>(lazyLoadImageTask);
        }

        LazyLoadImageTask getLazyLoadImageTask() {
            return lazyLoadImageTaskWeak.get();
        }
    }

    private static class LazyLoadImageTask extends AsyncTask<LazyLoadImageModel, Void, Bitmap> {

        private final WeakReference<ImageView> imageWeak;
        private String absolutePath;

        LazyLoadImageTask(ImageView imageView) {
            imageWeak = new WeakReference<>(imageView);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                bitmap = null;
            }
            ImageView imageView = imageWeak.get();
            if ((imageView != null) && (bitmap != null)) {
                final LazyLoadImageTask lazyLoadImageTask = getLazyLoadImageTask(imageView);
                // The identity check drops the result if the view has since been given another
                // task or a cached bitmap; only a matching task caches and shows its bitmap.
                if (this == lazyLoadImageTask) {
                    addBitmapToCache(absolutePath, bitmap);
                    imageView.setImageBitmap(bitmap);
                }
            }
        }

        @Override
        protected Bitmap doInBackground(LazyLoadImageModel... params) {
            if (params.length != 1) {
                return null;
            }

            // Stored before loading so cancelPotentialLoad can match the task by path, and so
            // onPostExecute caches under the same key.
            absolutePath = params[0].getAbsolutePath();
            return ImageUtility.load(CopiosusApplication.getAppContext(), params[0].getAbsolutePath(),
                    params[0].getMaxHeightInDip());
        }

        public String getAbsolutePath() {
            return absolutePath;
        }
    }
}
