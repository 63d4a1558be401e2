/*
 * Map keys used when posting user credentials to the authentication service.
 */
package com.ai.bss.customer.constant;

public class UspaConsts {

	public static final String USER_CODE = "userCode";
	
	public static final String PASSWORD = "passWord";
	
	public static final String VER_CODE = "vercode";
}
