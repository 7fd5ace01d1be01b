/*
 * Unchecked wrapper thrown by HttpProvider when executing an HTTP request throws, keeping the
 * original exception as its cause.
 */
package com.melnevik.gpoint.model.task;

public final class NetworkException extends RuntimeException
{
	private static final long serialVersionUID = 1929959479962172673L;

	public NetworkException(Throwable cause)
	{
		super(cause);
	}
}
