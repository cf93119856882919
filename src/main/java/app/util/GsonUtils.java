/*
 * Serializes objects to JSON through one shared Gson instance created at class load.
 */
package app.util;

import com.google.gson.Gson;

public class GsonUtils {
    private final static Gson gson = new Gson();

    private GsonUtils() {
        throw new AssertionError("No Instances");
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
