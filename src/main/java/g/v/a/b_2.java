package g.v.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Serializes one value into an in-memory JSON request body, with the UTF-8 charset named in its
 * media type.
 */
final class b_2<T> implements Converter<T, RequestBody> {
    private static final MediaType a = MediaType.get("application/json; charset=UTF-8");
    private static final Charset b = Charset.forName("UTF-8");

    private final Gson c;
    private final TypeAdapter<T> d_4;

    b_2(Gson gson, TypeAdapter<T> adapter) {
        this.c = gson;
        this.d_4 = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes in UTF-8 to match the charset declared in the media type.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), b);
        JsonWriter jsonWriter = c.newJsonWriter(writer);
        d_4.write(jsonWriter, value);
        // Closing flushes the writer into the buffer, so it must come before the buffer's bytes
        // are taken.
        jsonWriter.close();
        return RequestBody.create(a, buffer.readByteString());
    }
}
