/*
 * Narrows Gson's TypeAdapterFactory to raw types, producing a TypeAdapter for a type token.
 */
package app.audio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public interface GsonAdapterFactory extends TypeAdapterFactory {
    TypeAdapter create(Gson gsonContext, TypeToken typeToken);
}
