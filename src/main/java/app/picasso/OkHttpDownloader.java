/*
 * Picasso downloader backed by an OkHttp client whose disk cache lives in the app cache directory
 * and is sized from the volume's capacity. Each load turns the Picasso network policy into a
 * CacheControl and runs the request synchronously on the calling thread. It then wraps the body
 * stream with a flag telling whether OkHttp's cache answered. One interceptor tags the thread for
 * TrafficStats, and a network interceptor adds long-lived cache headers to successful responses
 * that lack them.
 */
package app.picasso;

import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.StatFs;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public final class OkHttpDownloader implements Downloader {

    /**
     * Shared by all instances; it only resolves the cache directory and size.
     */
    public static final DownloaderConfig CONFIG = new DownloaderConfig();
    /**
     * Taken from the identity hash of a throwaway Random, so it is fixed once the class loads but
     * can differ between processes.
     */
    public static final int statsTag = new Random().hashCode();
    public final OkHttpClient client;

    public OkHttpDownloader(Context context) {
        File cacheDir = CONFIG.getCacheDir(context);
        long cacheSize = CONFIG.calculateMaxSize(cacheDir);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(cacheDir, cacheSize));
        builder.addInterceptor(new TrafficStatsInterceptor());
        // Registered as a network interceptor, so it sees each response as it comes off the wire,
        // before the cache layer stores it.
        builder.networkInterceptors().add(new CacheControlInterceptor(this));
        this.client = builder.build();
    }

    // Copies the request, taking the URL of the replacement request
    public final Request replaceUrl(Request request, Request replacementRequest) {
        HttpUrl replacementUrl = replacementRequest.url();
        Request.Builder builder = request.newBuilder();
        builder.url(replacementUrl);
        return builder.build();
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        Request.Builder builder = new Request.Builder();
        String url = uri.toString();
        builder.url(url);
        CacheControl cacheControl = getCacheControl(networkPolicy);
        if (null != cacheControl) {
            builder.cacheControl(cacheControl);
        }
        Request request = builder.build();
        // The TrafficStatsInterceptor then sets its own tag on this same thread, because execute()
        // runs the interceptors synchronously here.
        TrafficStats.setThreadStatsTag(statsTag);
        okhttp3.Response response = client.newCall(request).execute();
        Downloader.Response result;
        if (null != response) {
            // An error status (such as the 504 of an offline-only cache miss) is reported, not
            // handed on as image data.
            int responseCode = response.code();
            // Example: a 304 or 404 closes the body to release the connection and becomes a
            // ResponseException that carries the code.
            if (responseCode >= 300) {
                response.body().close();
                throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
            }
            ResponseBody body = response.body();
            if (null != body) {
                boolean loadedFromCache = null != response.cacheResponse();
                // contentLength is -1 when the length is unknown.
                result = new Downloader.Response(body.source().inputStream(), loadedFromCache, body.contentLength());
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Closes what the client holds open: its disk cache, the dispatcher's threads and the idle
     * pooled connections.
     */
    @Override
    public void shutdown() {
        try {
            // A failing cache close is ignored so the dispatcher and connection pool are still
            // shut down.
            client.cache().close();
        } catch (IOException ignored) {
        }
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    private CacheControl getCacheControl(int networkPolicy) {
        CacheControl cacheControl;
        // Policy 0 sets no header, which leaves OkHttp's default cache handling in place.
        if (0 != networkPolicy) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                // NO_CACHE alone yields no-cache, which forces revalidation with the server.
                // NO_STORE alone yields no-store, which keeps the response out of the disk cache.
                // Both flags give both directives.
                if (false == NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (false == NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        } else {
            cacheControl = null;
        }
        return cacheControl;
    }

    public static final class DownloaderConfig {
        public DownloaderConfig() {
        }

        public final File getCacheDir(Context context) {
            File cacheDir = new File(context.getCacheDir(), "picasso/cache");
            if (false == cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            return cacheDir;
        }

        public final long calculateMaxSize(File cacheDir) {
            long maxSize;
            try {
                StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
                // Two percent of the volume's total bytes, clamped to between 5 MiB and 10 MiB. A
                // 32 GiB volume gives about 687 MB, capped to 10485760; a 200 MB volume gives 4
                // MB, raised to 5242880.
                maxSize = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
            } catch (IllegalArgumentException unused) {
                // StatFs throws IllegalArgumentException for a path it cannot stat, and the
                // minimum size is used instead.
                maxSize = 5242880;
            }
            return Math.max(Math.min(maxSize, 10485760L), 5242880);
        }
    }
}
