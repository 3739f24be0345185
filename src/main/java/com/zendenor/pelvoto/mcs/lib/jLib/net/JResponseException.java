/*
 * Exception describing a network failure through a category, numeric code, message, explanation,
 * optional HTTP status, JSON text and a free extra object. Constructors that take no explicit code
 * use getDefaultCode for the category, and JExceptionHandle.handle later overwrites the code and
 * explanation through setters. Some accessors depend on the category: httpCode and jsonInfo return
 * their stored values only for the matching ERROR, and jcode returns the HTTP status in place of
 * the code when the code is CODE_HTTP.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import com.zendenor.pelvoto.mcs.lib.jLib.net.JExceptionHandle.ERROR;

import static com.zendenor.pelvoto.mcs.lib.jLib.net.JExceptionHandle.getDefaultCode;

/**
 * 描述:Web请求响应后得到的异常
 */
public class JResponseException extends Exception{
    /**
     * 错误码
     */
    private int code;
    /**
     * 错误信息
     */
    private String message;
    /**
     * 解析信息
     */
    private String explain;
    /**
     * json解析错误时，json信息
     */
    private String jsonInfo;
    /**
     * 错误标识
     */
    private ERROR error;
    /**
     * http状态错误码
     */
    private int httpCode;

    /**
     * Slot for caller data; nothing in this class reads it.
     */
    private Object extra;

    /**
     * 构造
     * @param error
     * @param message
     */
    public JResponseException(ERROR error, String message){
    	super(message);
    	// For example, ERROR.SSL_ERROR gives 50 and ERROR.UNKNOWN gives 10.
    	this.code = getDefaultCode(error);
        this.error = error;
        this.message = message;
    }

    /**
     * 构造
     * @param error
     * @param message
     * @param explain
     */
    public JResponseException(ERROR error, String message, String explain){
    	super(message);
    	this.code = getDefaultCode(error);
        this.error = error;
        this.message = message;
        this.explain = explain;
    }

    /**
     * 构造
     * @param error
     * @param code
     * @param message
     * @param explain
     */
    public JResponseException(ERROR error, int code, String message, String explain){
    	super(message);
    	this.code = code;
    	this.error = error;
    	this.message = message;
    	this.explain = explain;
    }

    /**
     * 构造
     * @param throwable
     * @param error
     */
    public JResponseException(Throwable throwable, ERROR error){
        // The throwable must be non-null, because its getMessage is called directly; that message
        // may itself be null.
        super(throwable.getMessage(),throwable);
        this.code = getDefaultCode(error);
        this.error = error;
        this.message = throwable.getMessage();
    }

	/**
	 * 构造
	 * @param throwable
	 * @param error
	 * @param message
	 */
    public JResponseException(Throwable throwable, ERROR error, String message){
        super(message,throwable);
		this.code = getDefaultCode(error);
        this.error = error;
        this.message = message;
    }

	/**
	 * 构造
	 * @param throwable
	 * @param error
	 * @param message
	 * @param explain
	 */
    public JResponseException(Throwable throwable, ERROR error, String message, String explain){
        super(message,throwable);
		this.code = getDefaultCode(error);
        this.error = error;
        this.message = message;
        this.explain = explain;
    }

	/**
	 * 构造
	 * @param throwable
	 * @param error
	 * @param code
	 * @param message
	 * @param explain
	 */
    public JResponseException(Throwable throwable, ERROR error, int code, String message, String explain){
    	super(message,throwable);
    	this.code = code;
        this.error = error;
        this.message = message;
        this.explain = explain;
    }

    public void setError(ERROR error){ this.error = error; }

    public ERROR error(){ return this.error; }

    public void setCode(int code){ this.code = code; }

	/**
	 * 返回错误码
	 * @return
	 */
    public int code(){ return this.code; }

	/**
	 * http错误时返回http状态码，否则返回错误码
	 * @return
	 */
	public int jcode(){
    	// With code 40 and httpCode 503 this returns 503; with code 62 it returns 62 and ignores
    	// httpCode.
    	if(code == JExceptionHandle.CODE_HTTP){
    		return httpCode;
		}
		return code;
	}

    /**
     * Changes only this class's field; getMessage inherited from Throwable keeps the text passed
     * to super.
     */
    public void setMessage(String message){ this.message = message; }

    public String message(){ return this.message; }

    public void setExplain(String explain){ this.explain = explain; }

    public String explain(){ return this.explain; }

    public void setHttpCode(int httpCode){ this.httpCode = httpCode; }

    public int httpCode(){
        // Returns -1 for every non-HTTP category, even if setHttpCode was called.
        return this.error == JExceptionHandle.ERROR.HTTP_ERROR ? this.httpCode : -1;
    }

    public void setJsonInfo(String jsonInfo){ this.jsonInfo = jsonInfo; }

    public String jsonInfo(){
        // Returns an empty string, not null, outside the JSON category.
        return this.error == JExceptionHandle.ERROR.JSON_ERROR ? this.jsonInfo : "";
    }

	public Object getExtra(){
		return extra;
	}

	public void setExtra(Object extra){
		this.extra = extra;
	}

	@Override
    public String toString(){
    	StringBuilder sb = new StringBuilder();
    	sb.append("code:");
    	sb.append(code);
    	sb.append(",");
    	sb.append("explain:");
    	sb.append(explain);
    	sb.append(",");
    	sb.append("message:");
    	sb.append(message);
    	// The status is appended only for HTTP errors, giving for example
    	// "code:40,explain:...,message:...,httpCode:404".
    	sb.append(error == ERROR.HTTP_ERROR ? ",httpCode:"+httpCode:"");
    	return sb.toString();
    }
}
