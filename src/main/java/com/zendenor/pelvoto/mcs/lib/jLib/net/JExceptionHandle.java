/*
 * Turns any Throwable from a network call into a JResponseException carrying an ERROR category, a
 * numeric code and a readable explanation. handle tests the throwable's type in a fixed order,
 * then sets the code and explanation, and for Retrofit HTTP failures it also stores the status.
 * getDefaultCode gives each category's base code, which the JResponseException constructors use
 * when no code is passed.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 异常类处理
 */
public class JExceptionHandle{

	/**
	 * HTTP status values that handle's switch matches to pick an explanation.
	 */
	public static final int UNAUTHORIZED = 401;
	public static final int FORBIDDEN = 403;
	public static final int NOT_FOUND = 404;
	public static final int REQUEST_TIMEOUT = 408;
	public static final int INTERNAL_SERVER_ERROR = 500;
	public static final int BAD_GATEWAY = 502;
	public static final int SERVICE_UNAVAILABLE = 503;
	public static final int GATEWAY_TIMEOUT = 504;
	public enum ERROR{
		/** 未知错误 */
		UNKNOWN,
		/** http协议错误 */
		HTTP_ERROR,
		/** 连接错误 */
		NETWORK_ERROR,
		/** json解析相关错误 */
		JSON_ERROR,
		/** ssl验证错误 */
		SSL_ERROR,
		/** IO错误 **/
		IO_GENERAL_ERROR
	}

	/**
	 * Internal codes, separate from HTTP statuses; the JSON codes 61 and 62 refine the JSON
	 * category's base code 60.
	 */
	public static final int CODE_UNKNOWN = 10;   //未知异常
	public static final int CODE_HTTP = 40;     //网络请求异常
	public static final int CODE_CONNECT = 30;  //连接异常
	public static final int CODE_TIMEOUT = 20;  //超时异常

	public static final int CODE_SSL = 50;       //ssl异常
	public static final int CODE_IO = 70;       //IO异常
	public static final int CODE_JSON = 60;         //json异常
	public static final int CODE_JSON_SYNTAX = 61;  //json语法错误异常
	public static final int CODE_JSON_PARSE = 62;   //json解析异常

	public static int getDefaultCode(ERROR error){
		// Timeouts share NETWORK_ERROR with connection failures, so the category alone maps to
		// CODE_CONNECT, and handle sets CODE_TIMEOUT explicitly. UNKNOWN falls through to the
		// default.
		switch(error){
		case HTTP_ERROR: return CODE_HTTP;
		case NETWORK_ERROR: return CODE_CONNECT;
		case JSON_ERROR: return CODE_JSON;
		case SSL_ERROR: return CODE_SSL;
		case IO_GENERAL_ERROR: return CODE_IO;
		default: return CODE_UNKNOWN;
		}
	}

	public static JResponseException handle(Throwable e){
		JResponseException ex;
		// Order matters here. SocketTimeoutException, ConnectException and SSLException are all
		// IOException subclasses, so they must be tested before the IOException branch or they
		// would all get CODE_IO.
		if(e instanceof SocketTimeoutException){
			ex = new JResponseException(e,ERROR.NETWORK_ERROR);
			ex.setCode(CODE_TIMEOUT);
			ex.setExplain("请求超时");
        }else if(e instanceof ConnectException){
			ex = new JResponseException(e,ERROR.NETWORK_ERROR);
			ex.setCode(CODE_CONNECT);
			ex.setExplain("连接异常");
        }else if(e instanceof HttpException){
        	HttpException httpException = (HttpException) e;
            // Uses the HTTP reason phrase from the response as the message.
            ex = new JResponseException(e, ERROR.HTTP_ERROR, httpException.message());
            // The code stays CODE_HTTP, so jcode() and httpCode() return the HTTP status.
            ex.setCode(CODE_HTTP);
            int code = httpException.code();
            ex.setHttpCode(code);
            // The explanation starts with the status, so 404 yields "404," followed by the
            // not-found text; an unlisted status such as 418 gets the generic failure text.
            switch(code){
            case UNAUTHORIZED:
                ex.setExplain(code + ",当前请求需要用户验证");
                break;
            case FORBIDDEN:
                ex.setExplain(code + ",服务器拒绝执行");
                break;
            case NOT_FOUND:
                ex.setExplain(code + ",请求资源未找到");
                break;
            case REQUEST_TIMEOUT:
                ex.setExplain(code + ",请求超时");
                break;
            case GATEWAY_TIMEOUT:
                ex.setExplain(code + ",服务器超时无响应");
                break;
            case INTERNAL_SERVER_ERROR:
                ex.setExplain(code + ",服务器遇到了未知错误");
                break;
            case BAD_GATEWAY:
                ex.setExplain(code + ",服务器无效响应");
                break;
            case SERVICE_UNAVAILABLE:
                ex.setExplain(code + ",临时的服务器维护或者过载");
                break;
            default:
                ex.setExplain(code + ",请求失败");
                break;
            }
        }else if(e instanceof SSLException){
			ex = new JResponseException(e,ERROR.SSL_ERROR);
			ex.setCode(CODE_SSL);
			ex.setExplain("SSL异常");
        }else if(e instanceof JsonParseException){
        	// JsonSyntaxException extends JsonParseException, which is why this inner test splits
        	// the JSON category into codes 61 and 62.
        	if(e instanceof JsonSyntaxException){
                ex = new JResponseException(e,ERROR.JSON_ERROR);
				ex.setCode(CODE_JSON_SYNTAX);
				ex.setExplain("Json语法错误");
        	}else{
                ex = new JResponseException(e,ERROR.JSON_ERROR);
				ex.setCode(CODE_JSON_PARSE);
				ex.setExplain("Json解析错误");
        	}
		}else if(e instanceof IOException){
			ex = new JResponseException(e,ERROR.IO_GENERAL_ERROR);
			ex.setCode(CODE_IO);
			ex.setExplain("IO异常");
		}else{
            // Everything else, including runtime errors that are not IO-related, ends up as
            // UNKNOWN with code 10.
            ex = new JResponseException(e,ERROR.UNKNOWN);
			ex.setCode(CODE_UNKNOWN);
			ex.setExplain("请求失败");
        }
        return ex;
    }
}
