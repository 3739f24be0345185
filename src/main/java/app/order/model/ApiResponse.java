package app.order.model;

/**
 * The server envelope, parsed by Gson: code 10000 means success, message carries the server's
 * text (some callers read it as msg) and data the payload.
 */
public class ApiResponse<T> {
    /**
     * Stays 0 when the body has no code, which is not the success value 10000.
     */
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }
}
