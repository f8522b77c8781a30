/*
 * Application interceptor that tags the current thread's socket traffic with a fixed TrafficStats
 * tag, then passes the request on unchanged.
 */
package app.picasso;

import android.net.TrafficStats;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class TrafficStatsInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        int picassoDownloadTag = 1985;
        TrafficStats.setThreadStatsTag(picassoDownloadTag);

        return chain.proceed(chain.request());
    }
}
