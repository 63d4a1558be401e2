/*
 * Exposes a GET endpoint under /dmp/customer for customer information. The handler returns a bare
 * success result without reading the request or calling the injected follow service.
 */
package com.ai.bss.customer.controller;

import com.ai.bss.customer.service.CustomerFollowService;
import com.ai.bss.infrastructure.protocol.ResponseResult;

import javax.servlet.ServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dmp/customer")
public class CustomerController {
	@Autowired
	CustomerFollowService customerFollowService;
	
	/**
	 * 查询客户信息
	 */
	@RequestMapping(value = "findCustomerInfo" ,method = RequestMethod.GET)
	public ResponseResult findCustomerInfo(ServletRequest request) {
		return ResponseResult.sucess();
	}
}
