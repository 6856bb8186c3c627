/*
 * Maps JSON onto the fields of the target class with Gson and reports syntax errors as
 * DeserializeException.
 */
package com.ju.lib.datacommunication.network.http.core.deserialization;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Maps JSON onto the fields of the class with Gson.
 */
public class JsonDeserializer implements IDeserializer {
    /**
     * One Gson instance is shared by every JsonDeserializer, which works because Gson is
     * thread-safe.
     */
    private static final Gson GSON = new Gson();

    @Override
    public <T> T transform(String content, Class<T> cls) throws DeserializeException {
        try {
            return GSON.fromJson(content, cls);
        } catch (JsonParseException e) {
            throw new DeserializeException(e);
        }
    }
}
