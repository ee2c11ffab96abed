/*
 * Lazily builds and reuses a Retrofit instance for the Google APIs host, using the default Gson
 * converter and a default OkHttp client with no logging or custom timeouts.
 */
package norvirio.newspaper.bdjournal.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleApiClient {

    private static Retrofit client = null;

    public static Retrofit getClient() {
        if (client == null) {
            client = new Retrofit.Builder().baseUrl("https://www.googleapis.com/").addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return client;
    }
}
