/*
 * Binds the JSON bodies posted to the /dmp/custFollow endpoints. Every field is boxed, so a field
 * that is missing from the body stays null. The tests rely on this when they send a follow with no
 * object id.
 */
package com.ai.bss.customer.dto;

public class CustomerFollowDto {
	private Long customerId;

	private String followObjectType;

	private Long followObjectId;

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getFollowObjectType() {
		return followObjectType;
	}

	public void setFollowObjectType(String followObjectType) {
		this.followObjectType = followObjectType;
	}

	public Long getFollowObjectId() {
		return followObjectId;
	}

	public void setFollowObjectId(Long followObjectId) {
		this.followObjectId = followObjectId;
	}
}
