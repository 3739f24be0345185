package app.net;

/**
 * Holds only the HTTP status line; the decoded body is passed to onSuccess separately.
 */
public class ApiResponse<T> {
    /**HTTP 状态码 */
    public int code;
    /**HTTP 状态信息 */
    public String message;
}
