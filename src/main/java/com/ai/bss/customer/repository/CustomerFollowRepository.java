/*
 * Spring Data derives each query from its method name, matching the fields named after By and
 * joined by And. The single-result finder fails if several rows match, so it needs at most one
 * follow per type, object and customer.
 */
package com.ai.bss.customer.repository;

import com.ai.bss.customer.model.CustomerFollow;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CustomerFollowRepository extends JpaRepository<CustomerFollow, Long> {
	public CustomerFollow findCustomerFollowsByFollowObjectTypeAndFollowObjectIdAndCustId(String followObjectType, Long followObjectId, Long custId);

	public List<CustomerFollow> findCustomerFollowsByCustId(Long custId);

	public List<CustomerFollow> findCustomerFollowsByFollowObjectTypeAndCustId(String followObjectType, Long custId);

	public List<CustomerFollow> findCustomerFollowsByFollowObjectTypeAndFollowObjectId(String followObjectType, Long followObjectId);
}
