package app.audio;

import com.google.gson.reflect.TypeToken;

public interface GsonAdapterFactory {
    /**
     * Builds the adapter holder for the given type token within a Gson context.
     */
    TypeAdapterHolder create(GsonContext gsonContext, TypeToken typeToken);
}
