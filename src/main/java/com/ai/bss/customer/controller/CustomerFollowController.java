/*
 * Serves the customer follow endpoints under /dmp/custFollow. Each endpoint is a POST that reads a
 * CustomerFollowDto from the JSON body and hands the relevant fields to CustomerFollowService.
 * Creating and cancelling act on the follow identified by object type and object id. The listing
 * endpoints return the service's results wrapped in a success response. Validation is left to the
 * service, which also takes the customer from the session rather than from the body.
 */
package com.ai.bss.customer.controller;

import com.ai.bss.customer.dto.CustomerFollowDto;
import com.ai.bss.customer.model.CustomerFollow;
import com.ai.bss.customer.service.CustomerFollowService;
import com.ai.bss.infrastructure.protocol.ResponseResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dmp/custFollow")
public class CustomerFollowController {
	@Autowired
	CustomerFollowService customerFollowService;

	/**
	 *  创建关注
	 */
	@RequestMapping(value = "saveCustomerFollow" ,method = RequestMethod.POST)
	public ResponseResult saveCustomerFollow(@RequestBody CustomerFollowDto customerFollowDto) {
		// Returns the saved entity: either a newly created follow or the existing one for the same
		// object and customer.
		CustomerFollow customerFollow = customerFollowService.saveCustomerFollow(customerFollowDto);
		return ResponseResult.sucess(customerFollow);
	}

	/**
	 *  取消关注
	 */
	@RequestMapping(value = "cancelCustomerFollow" ,method = RequestMethod.POST)
	public ResponseResult cancelCustomerFollow(@RequestBody CustomerFollowDto customerFollowDto) {
		// Cancelling a follow that does not exist still returns success, because the service
		// simply returns in that case.
		customerFollowService.deleteCustomerFollow(customerFollowDto);
		return ResponseResult.sucess();
	}
	
	/**
	 *  查询客户关注列表
	 */
	@RequestMapping(value = "findCustomerFollows" ,method = RequestMethod.POST)
	public ResponseResult findCustomerFollowsByCustId(@RequestBody CustomerFollowDto customerFollowDto) {
    	// The customer id from the body is passed through, but the service looks up follows by the
    	// session operator's id instead.
    	Long customerId = customerFollowDto.getCustomerId();
    	List<CustomerFollow> customerFollowList = customerFollowService.findCustomerFollowsByCustId(customerId);
		return ResponseResult.sucess(customerFollowList);
	}
	
	/**
	 * 根据关注对象类型查询 
	 */
	@RequestMapping(value = "findCustomerFollowsByFollowObjectType" ,method = RequestMethod.POST)
	public ResponseResult findCustomerFollowsByFollowObjectType(@RequestBody CustomerFollowDto customerFollowDto) {
		List<CustomerFollow> customerFollowList= customerFollowService.findCustomerFollowsByFollowObjectType(customerFollowDto.getFollowObjectType());
		return ResponseResult.sucess(customerFollowList);
	}
	
	
	/**
	 * 根据关注对象类型和关注对象id查询
	 */
	@RequestMapping(value = "findCustomerFollowsByFollowObjectTypeAndFollowObjectId" ,method = RequestMethod.POST)
	public ResponseResult findCustomerFollowsByFollowObjectTypeAndFollowObjectId(@RequestBody CustomerFollowDto customerFollowDto) {
		// Unlike the other lookups, this one is not limited to the current customer.
		List<CustomerFollow> customerFollowList = customerFollowService.findCustomerFollowsByFollowObjectTypeAndFollowObjectId(customerFollowDto.getFollowObjectType(), customerFollowDto.getFollowObjectId());
		return ResponseResult.sucess(customerFollowList);
	}
}
