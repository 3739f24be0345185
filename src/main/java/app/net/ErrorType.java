/*
 * Lists the failure categories an ApiException can carry.
 */
package app.net;

public enum ErrorType {
    UNKNOWN,
    HTTP_ERROR,
    NETWORK_ERROR,
    JSON_ERROR,
    SSL_ERROR,
    IO_GENERAL_ERROR
}
