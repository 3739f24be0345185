/*
 * When registered with Gson, wraps the adapter Gson would otherwise choose for each requested type
 * in a SafeTypeAdapter. getDelegateAdapter skips this factory, so the wrapper never wraps itself.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SafeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new SafeTypeAdapter<>(this, delegate);
    }
}
