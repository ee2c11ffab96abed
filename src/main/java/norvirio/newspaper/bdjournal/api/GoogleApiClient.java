package norvirio.newspaper.bdjournal.api;

import g.s;

public class GoogleApiClient {

    private static s client = null;

    /**
     * The client is built on the first call and the same instance is returned after that.
     */
    public static s getClient() {
        if (client == null) {
            client = new s.b_2().b("https://www.googleapis.com/").a(g.v.a.a_2.f())
                    .d();
        }
        return client;
    }
}
