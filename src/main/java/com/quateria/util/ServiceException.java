package com.quateria.util;

/** Thrown when a service call fails; the message is the error code. */
public class ServiceException extends RuntimeException {

	public static final String ERROR_CODE = "1002";

	public ServiceException(String code) {
		super(code);
	}
}
