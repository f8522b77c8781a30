/*
 * Adjusts each network response for the downloader's client. Unsuccessful responses pass through
 * untouched. A successful one gets a request that keeps the network request's headers but takes
 * the URL the call started with. If the server sent no cache-control header, it also gets a
 * one-year immutable one, so later loads can be answered from the disk cache.
 */
package app.picasso;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class CacheControlInterceptor implements Interceptor {

    /**
     * Shared with the owning downloader and used only for its URL-copying helper.
     */
    public final OkHttpDownloader downloader;

    public CacheControlInterceptor(OkHttpDownloader downloader) {
        this.downloader = downloader;
    }

    @Override public final Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response correctedResponse;
        if (false == originalResponse.isSuccessful()) {
            //the response is not successful. Just forward it on
            correctedResponse = originalResponse;
        } else {
            Response.Builder builder = originalResponse.newBuilder();
            Request futureRequest = downloader.replaceUrl(
                    originalResponse.request(),
                    chain.call().request()
            );
            builder.request(futureRequest);
            //The response is successful. Inject cache-control headers, unless the server disagrees
            Response preemptiveCacheResponse = builder.build();
            // OkHttp header lookup ignores case, so a server's Cache-Control in any casing is
            // kept; max-age=31536000 is 365 days in seconds.
            if (null == preemptiveCacheResponse.headers().get("cache-control")) {
                builder.header("cache-control", "max-age=31536000, immutable");
                correctedResponse = builder.build();
            } else {
                //The server has specified cache-control headers. Forward them on.
                correctedResponse = preemptiveCacheResponse;
            }
        }
        return correctedResponse;
    }
}
