/*
 * Downloads one address with a plain GET and returns the whole body as text, turning every I/O
 * failure into a logged null.
 */
package norvirio.newspaper.bdjournal.additional_class;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET of one address; callers run it off the main thread.
 */
public class HttpFetcher {

    /**
     * Returns the response body as UTF-8 text, or null when the request fails or the status is
     * not 2xx.
     */
    public String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // HttpURLConnection throws here for error statuses, so those land in the catch below.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decoding once, after all reads, keeps a UTF-8 character that was split across
                // two buffers intact.
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("HttpFetcher", "fetch: " + e.getMessage());
            return null;
        }
    }
}
