package g.v.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that writes request bodies and reads response bodies with Gson.
 */
public final class a_2 extends Converter.Factory {

    /**
     * Builds the factory around a default-configured Gson instance.
     */
    public static a_2 f() {
        return g(new Gson());
    }

    /**
     * Rejects a null Gson here, so the converters never hold a null instance.
     */
    public static a_2 g(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new a_2(gson);
    }

    private final Gson a;

    private a_2(Gson gson) {
        this.a = gson;
    }

    /**
     * The adapter is chosen only by the declared Java type. Both annotation arrays and the
     * Retrofit instance are ignored.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b_2<>(a, adapter);
    }

    /**
     * Same lookup as the request side, so a type is read and written with the same adapter.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                             Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c_2<>(a, adapter);
    }
}
