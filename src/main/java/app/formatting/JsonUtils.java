package app.formatting;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Gson helpers shared by the stores, the REST layer and the logs. One Gson instance serves every
 * call, since Gson is thread-safe. A null or empty JSON string reads as null, never as an error.
 */
public final class JsonUtils {

    private static final Gson gson = new Gson();

    private JsonUtils() {
        throw new AssertionError("No Instances");
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T fromJsonType(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken);
    }

    public static <T> T fromJsonGeneric(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken);
    }

    /**
     * Reads an already parsed element, such as the data object of a push message. A null or JSON
     * null element gives null.
     */
    public static <T> T fromJsonTree(JsonElement element, Class<T> type) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return gson.fromJson(element, type);
    }

    /**
     * Lists the instance fields of the object and its superclasses by reflection, in the form
     * {@code ClassName[field=value,...]}. Static and synthetic fields are left out.
     */
    public static String reflectionToString(Object object) {
        if (object == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder(object.getClass().getSimpleName()).append('[');
        boolean first = true;
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(object);
                } catch (Exception e) {
                    value = "<unreadable>";
                }
                if (!first) {
                    builder.append(',');
                }
                builder.append(field.getName()).append('=').append(value);
                first = false;
            }
        }
        return builder.append(']').toString();
    }
}
