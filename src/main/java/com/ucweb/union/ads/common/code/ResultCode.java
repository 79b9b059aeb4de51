/*
 * Pairs a numeric result code with a message. Two instances with the same code are equal and hash
 * alike, whatever their messages.
 */
package com.ucweb.union.ads.common.code;

public final class ResultCode {
	
	/**
	 * Only SUCCESS is visible outside the class. Because equality uses the code alone, new
	 * ResultCode(0, "ok") equals SUCCESS.
	 */
	public static final ResultCode SUCCESS = new ResultCode(        0, "success"             );
	private static final ResultCode INVALID_POST = new ResultCode(  1000, "invalid post body"      );
	private static final ResultCode INVALID_PARAM = new ResultCode( 1002, "invalid request param"  );
	private static final ResultCode INVALID_SIGN = new ResultCode(  1001, "invalid sign info"      );
	private static final ResultCode NO_SUCH_PUB = new ResultCode(   1003, "pub not exists"       );
	private static final ResultCode INTERNAL_ERROR = new ResultCode(2000, "server internal error");

	/**
	 * Public and final, so a code and its message are fixed once built.
	 */
	public final int code;
	public final String message;
	
	public ResultCode(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	@Override
	public final boolean equals(Object o) {
		// Equality uses only the numeric code, and so does hashCode.
		return o instanceof ResultCode && ((ResultCode) o).code == code;
	}
	
	@Override
	public final int hashCode() {
		return code;
	}
}
