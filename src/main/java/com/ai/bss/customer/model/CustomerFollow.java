/*
 * JPA entity for one follow: whose follow it is in custId, and the followed object's type code and
 * id. The tests expect custId to hold the operatorId request header. The id is generated on insert
 * and has no setter, so it stays null until the entity is saved.
 */
package com.ai.bss.customer.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class CustomerFollow {
	@Id
	@GeneratedValue
	private Long id;

	private Long custId;

	private String opId;

	private String followObjectType;

	private Long followObjectId;

	public Long getId() {
		return id;
	}

	public Long getCustId() {
		return custId;
	}

	public void setCustId(Long custId) {
		this.custId = custId;
	}

	public String getOpId() {
		return opId;
	}

	public void setOpId(String opId) {
		this.opId = opId;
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
