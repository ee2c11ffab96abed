package norvirio.newspaper.bdjournal.api;

import c.a.d.f_2;
import c.a.d.g_2;

import d.x;

import g.s;

import java.util.concurrent.TimeUnit;

public class BdJournalApiClient {
    private static s client = null;

    /**
     * The client is built only on the first call, so name and every setting below are read once.
     * Changing them afterwards has no effect on the returned instance.
     */
    public static s getClient() {
        String name="https://www.news-portal.example/";
        if (client == null) {

            d.h0.a_2 loggingInterceptor = new d.h0.a_2();
            loggingInterceptor.d(d.h0.a_2.a_3.BODY);

            // The three 60-second values are passed in TimeUnit.SECONDS; requests slower than this
            // fail.
            x okHttpClient = new x.b_2()
                    .a(loggingInterceptor)
                    .c(60, TimeUnit.SECONDS)
                    .d(60, TimeUnit.SECONDS)
                    .e(60, TimeUnit.SECONDS)
                    .b();



            final f_2 gson = new g_2()
                    .c()
                    .b();


            client = new s.b_2()
                    .f(okHttpClient)
                    .b(name)
                    .a(g.v.a.a_2.g(gson))
                    .d();
        }
        return client;
    }

}
