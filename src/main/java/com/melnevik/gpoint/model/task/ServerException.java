/*
 * Unchecked wrapper thrown by HttpProvider for a non-200 status or a failure reading the response
 * body, keeping the cause.
 */
package com.melnevik.gpoint.model.task;

public final class ServerException extends RuntimeException
{
	private static final long serialVersionUID = -6462438312265390338L;

	public ServerException(Throwable cause)
	{
		super(cause);
	}
}
