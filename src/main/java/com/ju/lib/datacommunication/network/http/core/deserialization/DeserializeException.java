/*
 * Wraps the cause of a failed deserialization. IDeserializer turns it into an HttpException with
 * code ERROR_PARSE.
 */
package com.ju.lib.datacommunication.network.http.core.deserialization;

public class DeserializeException extends Exception {
    public DeserializeException(Throwable cause) {
        super(cause);
    }
}
