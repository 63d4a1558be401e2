/*
 * Holds the credentials passed to the user auth service. In the tests, userCode and passWord are
 * checked against the server's user list, and vercode is never set.
 */
package com.ai.bss.customer.dto;

public class UserAuthDto {
	private String userCode;

	private String passWord;

	private String vercode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getVercode() {
		return vercode;
	}

	public void setVercode(String vercode) {
		this.vercode = vercode;
	}
}
