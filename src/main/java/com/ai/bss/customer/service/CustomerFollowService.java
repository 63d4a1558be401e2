/*
 * Contract for creating, cancelling and listing a customer's follows of products or terminals.
 */
package com.ai.bss.customer.service;

import com.ai.bss.customer.dto.CustomerFollowDto;
import com.ai.bss.customer.model.CustomerFollow;

import java.util.List;

public interface CustomerFollowService {
	//创建关注
	public CustomerFollow saveCustomerFollow(CustomerFollowDto customerFollowDto);
	//取消关注
	public void deleteCustomerFollow(CustomerFollowDto customerFollowDto);
	//某个用户所有的关注
    public List<CustomerFollow> findCustomerFollowsByCustId(Long customerId);    
  //按关注对象类型（商品或终端）查询关注
    public List<CustomerFollow> findCustomerFollowsByFollowObjectType(String followObjectType);
    /**
     * Finds follows by object type and object id together; the shown implementation returns
     * matches for every customer.
     */
    public List<CustomerFollow> findCustomerFollowsByFollowObjectTypeAndFollowObjectId(String followObjectType, Long followObjectId);

}
