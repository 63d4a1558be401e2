/*
 * Integer flags for whether a customer follows something, and string codes for the type of the
 * followed object.
 */
package com.ai.bss.customer.constant;

public class CustomerFollowConsts {
	public final static int NOT_FOLOW = 0;
	
	public final static int IS_FOLOW = 1;
	
	public final static String FOLOW_OBJECT_TYPE_PRODUCT = "1"; //关注对象类型  1：商品，2：终端
	
	public final static String FOLOW_OBJECT_TYPE_TERMINAL = "2";
}
