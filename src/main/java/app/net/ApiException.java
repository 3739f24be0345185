/*
 * Carries the details of a failed request: an ErrorType category, a numeric code, a message and an
 * optional explanation. It can also hold an HTTP status, JSON text and an extra object, which are
 * set afterwards through setters. Constructors without an explicit code derive it from the
 * ErrorType through CommonUtils.errorCode. Constructors that take a Throwable keep it as the
 * cause. The httpCode and jsonInfo accessors expose their values only for the matching ErrorType.
 */
package app.net;

public class ApiException extends Exception {
    public int code;
    public ErrorType error;
    public int httpCode;
    public String message;
    public String explain;
    public String jsonInfo;
    public Object extra;

    public ApiException(ErrorType error, String message) {
        super(message);
        // The httpCode, jsonInfo and extra fields stay unset until their setters are called.
        this.code = CommonUtils.errorCode(error);
        this.error = error;
        this.message = message;
    }
    public ApiException(ErrorType error, String message,String explain) {
        super(message);
        this.code = CommonUtils.errorCode(error);
        this.error = error;
        this.message = message;
        this.explain = explain;
    }
    public ApiException(ErrorType error,int code, String message,String explain) {
        super(message);
        this.code = code;
        this.error = error;
        this.message = message;
        this.explain = explain;
    }
    public ApiException(Throwable throwable, ErrorType error) {
        // The throwable must be non-null, or getMessage throws a NullPointerException. Its
        // message, which may be null, becomes both the exception message and the message field.
        super(throwable.getMessage(), throwable);
        this.code = CommonUtils.errorCode(error);
        this.error = error;
        this.message = throwable.getMessage();
    }

    public ApiException(Throwable throwable, ErrorType error, String message) {
        super(message, throwable);
        this.code = CommonUtils.errorCode(error);
        this.error = error;
        this.message = message;
    }
    public ApiException(Throwable throwable, ErrorType error, String message,String explain) {
        super(message, throwable);
        this.code = CommonUtils.errorCode(error);
        this.error = error;
        this.message = message;
        this.explain = explain;
    }
    public ApiException(Throwable throwable, ErrorType error,int code, String message,String explain) {
        super(message, throwable);
        this.code = code;
        this.error = error;
        this.message = message;
        this.explain = explain;
    }
    /**错误码 */
    public int code(){
        return code;
    }
    /**真正的错误类型 */
    public ErrorType error(){
        return error;
    }
    /**解释性的介绍 */
    public String explain(){
        return explain;
    }
    public Object getExtra(){
        return extra;
    }
    /**
     * Returns -1 for any error other than HTTP_ERROR, so an httpCode set on another type stays
     * hidden here.
     */
    public int httpCode() {
        return (error == ErrorType.HTTP_ERROR)?httpCode:-1;
    }
    /**
     * Substitutes the HTTP status only when code is 40: code 40 with httpCode 404 gives 404, while
     * code 7 gives 7.
     */
    public int jcode() {
        return code == 40?httpCode:code;
    }
    /**
     * Yields an empty string, not null, for any error other than JSON_ERROR.
     */
    public String jsonInfo() {
        return (error == ErrorType.JSON_ERROR)?jsonInfo:"";
    }
    public String message(){
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(ErrorType error) {
        this.error = error;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setJsonInfo(String jsonInfo) {
        this.jsonInfo = jsonInfo;
    }

    /**
     * Changes only the field read by message() and toString(); getMessage() keeps the text passed
     * to the constructor.
     */
    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    public String toString() {
        // Produces text such as code:7,explain:null,message:timeout, with ,httpCode:502 appended
        // only for HTTP_ERROR; a null explain prints as null.
        return new StringBuilder("code:").append(code)
                .append(",explain:").append(explain)
                .append(",message:").append(message)
                .append(error == ErrorType.HTTP_ERROR?new StringBuilder(",httpCode:").append(httpCode).toString():"").toString();
    }
}
