/*
 * Builds one shared Retrofit instance for the news site's JSON feeds on first use and hands the
 * same object to every later caller. Its OkHttp client logs full request and response bodies and
 * allows 60 seconds each for connecting, reading and writing. Responses are parsed by a Gson set
 * to lenient mode, so slightly malformed JSON is still accepted.
 */
package norvirio.newspaper.bdjournal.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class BdJournalApiClient {
    private static Retrofit client = null;

    public static Retrofit getClient() {
        // Read only when the client is first built; every later call returns the stored instance
        // with this base.
        String name="https://www.news-portal.example/";
        if (client == null) {

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs headers and whole bodies of every call.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();



            final Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();


            client = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(name)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return client;
    }

}
