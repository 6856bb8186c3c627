package com.ju.lib.datacommunication.network.http.core.deserialization;

import com.ju.lib.datacommunication.network.http.core.HiHttpClient;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;

/**
 * Turns a response body into an object of the given class.
 */
public interface IDeserializer {
    <T> T transform(String content, Class<T> cls) throws DeserializeException;

    /**
     * Shared by the request builders and IHttpApi.execute.
     */
    default <E> E transform(HiResponse response, Class<E> cls) throws HttpException {
        if(response.isSuccessful()){
            try {
                // The body is only read for successful responses.
                return transform(response.getBody().string(), cls);
            } catch (DeserializeException e) {
                // The response body could not be deserialized.
                throw new HttpException(HiHttpClient.ERROR_PARSE, e);
            }
        }else{
            // On failure the server's status code and message become the exception.
            throw new HttpException(response.getCode(), response.getMessage());
        }
    }
}
