/*
 * Wraps a Gson adapter so that a value which fails to parse becomes null instead of aborting the
 * whole read, while writing passes straight through to the delegate.
 */
package app.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SafeTypeAdapter<T> extends TypeAdapter<T> {

    public final TypeAdapter<T> delegate;

    public SafeTypeAdapter(SafeTypeAdapterFactory factory, TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        try {
            // Catches any Exception from the delegate, not only IOException, so Gson's runtime
            // syntax and type errors are caught too.
            return delegate.read(in);
        } catch (Exception e) {
            // 遇到类型不匹配等异常，跳过这个字段
            in.skipValue();
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
