/*
 * A Robolectric test of OkHttpDownloader's disk cache against a local HTTP server. The server
 * counts hits and always sends the same 3-byte body; only /own.png carries its own Cache-Control.
 * The tests check that other images get a year-long cache header and come from disk on the second
 * load, while a header sent by the server is left as it is.
 */
package app.picasso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.sun.net.httpserver.HttpServer;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class OkHttpDownloaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Atomic because the server's handler runs on the server's thread while the test reads the
     * count; a disk-cache hit shows as no increase.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;
    private OkHttpDownloader downloader;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; url() reads the real port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            if (exchange.getRequestURI().getPath().equals("/own.png")) {
                exchange.getResponseHeaders().set("Cache-Control", "no-store");
            }
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        downloader = new OkHttpDownloader(app);
    }

    @After
    public void tearDown() {
        downloader.shutdown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Loads the URL through the downloader, reads the image to its end (so the cache entry is committed) and says if the cache served it. */
    private boolean load(String path) throws Exception {
        Downloader.Response response = downloader.load(Uri.parse(url(path)), 0);
        try (InputStream in = response.getInputStream()) {
            while (in.read() != -1) {
            }
        }
        // The Response's private cached flag is read by reflection: true means the disk cache
        // answered the load.
        return ReflectionHelpers.getField(response, "cached");
    }

    private String cacheControl(String path) throws Exception {
        try (okhttp3.Response response = downloader.client.newCall(new Request.Builder().url(url(path)).build()).execute()) {
            return response.header("cache-control");
        }
    }

    @Test
    public void secondLoadComesFromTheDiskCacheWithAYearLongHeader() throws Exception {
        assertFalse(load("/plain.png"));
        assertTrue(load("/plain.png"));
        assertEquals(1, hits.get());
        // 31536000 seconds is 365 days (365 × 86,400). This request goes through the downloader's
        // own client, so the header checked is the one that client hands back.
        assertEquals("max-age=31536000, immutable", cacheControl("/plain.png"));
    }

    @Test
    public void serverCacheControlIsKept() throws Exception {
        assertFalse(load("/own.png"));
        // no-store keeps each load out of the disk cache, so both loads reach the server and hits
        // ends at 2.
        assertFalse(load("/own.png"));
        assertEquals(2, hits.get());
        assertEquals("no-store", cacheControl("/own.png"));
    }
}
