package com.ai.abc.exception;

/**
 * Stand-in for the framework's unchecked exception; the error code is not kept.
 */
public class BaseException extends RuntimeException {
	public BaseException(String message) {
		super(message);
	}

	public BaseException(String code, String message) {
		super(message);
	}
}
