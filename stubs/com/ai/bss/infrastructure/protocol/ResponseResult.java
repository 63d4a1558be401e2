package com.ai.bss.infrastructure.protocol;

/**
 * Stand-in for the framework's response body: a success flag and the data.
 */
public class ResponseResult {
	private final boolean success;

	private final Object data;

	private ResponseResult(boolean success, Object data) {
		this.success = success;
		this.data = data;
	}

	public static ResponseResult sucess() {
		return sucess(null);
	}

	public static ResponseResult sucess(Object data) {
		return new ResponseResult(true, data);
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getData() {
		return data;
	}
}
