/*
 * Sends JSON POST requests and turns failures into typed exceptions. requestAsync wraps a
 * ResponseCallback in CallbackAdapter and ErrorAdapter, builds a JsonRequestTask and submits it
 * through TaskManager. That task calls postSigned, which adds client info, token and, when logged
 * in, the user id to the params before syncRequest posts the Gson-encoded body. syncRequest throws
 * NetworkException when execute fails and ServerException for a non-200 status or an unreadable
 * body. getSuperTypeArgument lets the task pick the Gson target type from the callback's declared
 * generic argument.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.util.TaskManager;

public class HttpProvider
{
	protected Context context;

	public HttpProvider(Context context)
	{
		if (context == null)
			throw new NullPointerException("context == null");

		this.context = context;
	}

	/**
	 * Changes params in place: it gains clientInfo, token and, when logged in, userId, so a caller
	 * reusing the same map sends those keys again.
	 */
	protected static String postSigned(String uri, Map<String, Object> params)
	{
		HashMap<String, String> clientInfo = AppState.getInstance().getCommonParams();
		clientInfo.put("token", AppState.getInstance().getToken());

		params.put("clientInfo", clientInfo);
		params.put("token", AppState.getInstance().getToken());

		// Any exception while reading the member's id is swallowed, and the request is still sent,
		// just without userId; the id is sent as a string.
		try
		{
			if (AppState.getInstance().isLoggedIn())
				params.put("userId", AppState.getInstance().getCredential().getMember().getUserId() + "");
		} catch (Exception e)
		{
		}

		// The nested clientInfo map becomes a JSON object inside the body.
		String result = syncRequest(uri, new com.google.gson.Gson().toJson(params));
		return result;
	}

	/**
	 * Runs synchronously on the calling thread. errorType records the outcome (0 success, 1
	 * execute failed, 2 bad status or unreadable body), so logging and client shutdown happen
	 * before any exception is thrown.
	 */
	private static String syncRequest(String uri, String params)
	{
		if (uri == null)
			throw new NullPointerException("uri == null");

		// 15 seconds each for connecting and for waiting on socket data.
		int connectTimeout = 15 * 1000;
		int socketTimeout = 15 * 1000;

		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout);
		HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);

		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpPost request = new HttpPost(uri);

		StringEntity stringEntity = null;
		try
		{
			stringEntity = new StringEntity(params, "utf-8");
		} catch (java.nio.charset.UnsupportedCharsetException e)
		{
		}

		request.setEntity(stringEntity);

		String result = null;
		int errorType = 0;
		Exception exception = null;

		try
		{
			HttpResponse response = httpClient.execute(request);
			// Any status other than 200, including other 2xx codes such as 204, counts as a server
			// error and the body is not read.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
			{
				exception = new Exception("http status code="
						+ response.getStatusLine().getStatusCode());
				errorType = 2;
			} else
			{
				// A failure while reading the body counts as a server error
				try
				{
					result = EntityUtils.toString(response.getEntity());
				} catch (Exception e)
				{
					exception = e;
					errorType = 2;
				}
			}
		} catch (Exception e)
		{
			// Exceptions from execute, such as connect or socket timeouts, are classed as network
			// errors.
			exception = e;
			errorType = 1;
		}

		// Request and response logging only for build flavor 3: URI, headers, JSON params and the
		// body.
		if (AppConstants.buildFlavor == 3)
		{
			Log.i("HttpProvider", "==== RequestURI ====");
			Log.i("HttpProvider", "" + request.getURI());

			Header headers[] = request.getAllHeaders();
			Log.i("HttpProvider", "==== Header ====");

			for (int i = 0; i < headers.length; i++)
			{
				Log.i("HttpProvider", headers[i].getName() + ":" + headers[i].getValue());
			}
			Log.i("HttpProvider", "==== Params ====\n" + params.toString());

			if (result != null)
			{
				// The body is logged in 3000-character chunks to stay under logcat's per-entry
				// size limit. For a 6500-character body, i runs 0 to 2, giving [0,3000),
				// [3000,6000) and [6000,6500); for exactly 6000 characters the last pass logs an
				// empty [6000,6000).
				for (int i = 0; i <= result.length() / 3000; i++)
				{
					int start = i * 3000;
					int end = (i + 1) * 3000;
					if (end > result.length())
						end = result.length();

					String log = result.substring(start, end);
					if (i == 0)
						Log.i("HttpProvider", "==== Result ====\n" + log);
					else
						Log.i("HttpProvider", "==== Result " + i + " ====\n" + log);
				}
			}
		}

		// A new client is built on each call, so its connection manager is shut down here, before
		// the outcome becomes a return value or an exception.
		httpClient.getConnectionManager().shutdown();

		switch (errorType)
		{
		case 1:
			throw new NetworkException(exception);

		case 2:
			throw new ServerException(exception);

		case 0:
		default:
			return result;
		}
	}

	/**
	 * Returns as soon as the task is submitted. The same callback is wrapped for success and
	 * errors and is also passed as is, so the task can read its generic type; a null callback is
	 * allowed, and the response is then parsed and discarded.
	 */
	public final <T> void requestAsync(String uri, HashMap<String, Object> params,
			final ResponseCallback<T> callback, Object result)
	{
		ResultCallback resultCallback = new CallbackAdapter(this, callback);
		ErrorListener errorCallback = new ErrorAdapter(this, callback);

		JsonRequestTask task = new JsonRequestTask(this, resultCallback,
				errorCallback, uri, params, callback);
		task.setResult(result);
		TaskManager.submit(task);
	}

	// Get the first generic parameter of the superclass
	public static Class getSuperTypeArgument(Class clazz)
	{
		java.lang.reflect.Type type = clazz.getGenericSuperclass();

		// Only the direct superclass is examined. For a class extending ResponseCallback<User>
		// this returns User.class; for a raw superclass, as with EmptyCallback, it returns
		// Object.class.
		if (!(type instanceof java.lang.reflect.ParameterizedType))
			return Object.class;

		java.lang.reflect.ParameterizedType parameterizedType = (java.lang.reflect.ParameterizedType) type;
		java.lang.reflect.Type[] types = parameterizedType.getActualTypeArguments();
		// A type argument that is not a plain Class, such as List<User>, is itself a
		// ParameterizedType and also falls back to Object.class.
		if (types.length > 0 && types[0] instanceof Class)
			return (Class) types[0];

		return Object.class;
	}
}
