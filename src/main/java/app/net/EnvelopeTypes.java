/*
 * Picks the Gson type for reading a response envelope when the callback gives none of its own. of
 * looks through the callback's fields for a ResponseCallback2 it holds and reads that class's type
 * argument. It then parses the body once to look at its "data" member, and fit checks that this
 * JSON shape can be read as that type. A list found inside a page object becomes
 * ActivityResponseData of the element type. Each miss (no inner callback, a body that does not
 * parse, a shape that does not match) falls back to the raw ApiResponse.
 */
package app.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import app.activity.ResponseCallback2;
import app.order.model.ActivityResponseData;
import app.order.model.ApiResponse;

/**
 * The type the envelope's data is read as, for a callback declared without one: the type of the
 * ResponseCallback2 the callback hands the data on to, or the page around its list when the data
 * is one; the plain envelope when neither fits the data.
 */
public final class EnvelopeTypes {
    private EnvelopeTypes() {
    }

    /**
     * Example: an inner ResponseCallback2<List<AddressBean>> and an array under data give
     * ApiResponse<List<AddressBean>>; if data is instead an object with an array under its own
     * "data", the result is ApiResponse<ActivityResponseData<AddressBean>>.
     */
    public static Type of(Object callback, String body) {
        Type wanted = handedOnType(callback);
        if (wanted == null) {
            return ApiResponse.class;
        }
        JsonElement data;
        try {
            JsonElement root = JsonParser.parseString(body);
            // A body that is not a JSON object, or has no data member, leaves data null, and fit
            // then keeps the wanted type.
            data = root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
        } catch (RuntimeException e) {
            return ApiResponse.class;
        }
        Type fit = fit(wanted, data);
        return fit == null ? ApiResponse.class : TypeToken.getParameterized(ApiResponse.class, fit).getType();
    }

    static Type handedOnType(Object callback) {
        // Walks up from the runtime class, so fields declared in superclasses are searched too;
        // the first field found holding a ResponseCallback2 decides the result.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType().isPrimitive()) {
                    continue;
                }
                // A field that cannot be made accessible or read is passed over and the search
                // goes on.
                try {
                    f.setAccessible(true);
                    Object v = f.get(callback);
                    if (v instanceof ResponseCallback2) {
                        return typeArgument(v.getClass());
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        return null;
    }

    static Type typeArgument(Class<?> k) {
        for (Class<?> c = k; c != null && c != Object.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            // Only a direct generic superclass whose raw type is ResponseCallback2 counts;
            // interfaces are not looked at.
            if (s instanceof ParameterizedType && ((ParameterizedType) s).getRawType() == ResponseCallback2.class) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                // A type variable or wildcard argument gives null, so of falls back to the plain
                // envelope.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
        }
        return null;
    }

    static Type fit(Type wanted, JsonElement data) {
        Class<?> raw = TypeToken.get(wanted).getRawType();
        // Object says nothing about the shape, so no type better than the plain envelope is
        // chosen.
        if (raw == Object.class) {
            return null;
        }
        // A missing or JSON null data reads as null for any type, so the wanted type stands.
        if (data == null || data.isJsonNull()) {
            return wanted;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (data.isJsonArray()) {
                return wanted;
            }
            JsonObject page = data.isJsonObject() ? data.getAsJsonObject() : null;
            // The page's element type is the list's first type argument; a raw collection is not a
            // ParameterizedType and gives null.
            if (page != null && page.has("data") && page.get("data").isJsonArray() && wanted instanceof ParameterizedType) {
                return TypeToken.getParameterized(ActivityResponseData.class,
                        ((ParameterizedType) wanted).getActualTypeArguments()[0]).getType();
            }
            return null;
        }
        if (data.isJsonPrimitive()) {
            boolean simple = raw.isPrimitive() || raw == String.class || Number.class.isAssignableFrom(raw)
                    || raw == Boolean.class || raw == Character.class;
            return simple ? wanted : null;
        }
        if (data.isJsonObject()) {
            boolean bean = !raw.isPrimitive() && raw != String.class && !Number.class.isAssignableFrom(raw)
                    && raw != Boolean.class && !raw.isArray();
            return bean || Map.class.isAssignableFrom(raw) ? wanted : null;
        }
        // A JSON array read as a type that is not a collection ends here.
        return null;
    }
}
