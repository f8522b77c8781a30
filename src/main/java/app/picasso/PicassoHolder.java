/*
 * Lazily builds one process-wide Picasso with the OkHttp downloader and an LRU memory cache, using
 * double-checked locking on a dedicated lock object.
 */
package app.picasso;

import android.annotation.SuppressLint;
import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public final class PicassoHolder {

    public static final PicassoHolder lock = new PicassoHolder();
    @SuppressLint("StaticFieldLeak")
    public static volatile Picasso instance;

    public static final Picasso getPicasso(Context context) {
        // Read into a local once, so the fast path touches the volatile field a single time.
        Picasso instance = PicassoHolder.instance;
        if (null == instance) {
            synchronized (lock) {
                // Checked again under the lock, since another thread may have built it while this
                // one waited.
                instance = PicassoHolder.instance;
                if (null == instance) {

                    Context preinitContext = context.getApplicationContext();
                    if (null == preinitContext) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    Context appContext = preinitContext.getApplicationContext();

                    OkHttpDownloader downloader = new OkHttpDownloader(context.getApplicationContext());
                    LruCache cacheProvider = new LruCache(appContext);
                    instance = new Picasso.Builder(appContext).downloader(downloader).memoryCache(cacheProvider).build();
                    PicassoHolder.instance = instance;

                }
            }

        }
        return instance;
    }
}
