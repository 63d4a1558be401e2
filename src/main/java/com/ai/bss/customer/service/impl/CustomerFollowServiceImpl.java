/*
 * Implements customer follows on top of CustomerFollowRepository, taking the customer from the
 * current session rather than from the request. Each method except the type-and-id lookup reads
 * the operator id from SessionManager and parses it as a long, which serves as the customer id; a
 * non-numeric id fails with NumberFormatException. Save and delete first validate the DTO, then
 * look up the follow by object type, object id and customer. As a result, a save updates an
 * existing row instead of adding a duplicate, and deleting a missing follow does nothing.
 */
package com.ai.bss.customer.service.impl;

import com.ai.abc.core.session.SessionManager;
import com.ai.abc.exception.BaseException;
import com.ai.bss.customer.dto.CustomerFollowDto;
import com.ai.bss.customer.model.CustomerFollow;
import com.ai.bss.customer.repository.CustomerFollowRepository;
import com.ai.bss.customer.service.CustomerFollowService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CustomerFollowServiceImpl implements CustomerFollowService {
	private static final  Logger log = LoggerFactory.getLogger(CustomerFollowServiceImpl.class);
	@Autowired
	CustomerFollowRepository customerFollowRepository;
	
	@Value("${uspa.service.operator.url:Empty}")
    private String uspaUrl;

	@Value("${authenticating.enable:false}")
	public Boolean enableAuthenticating;

	/**
	 * 创建关注
	 */
	@Override
	public CustomerFollow saveCustomerFollow(CustomerFollowDto customerFollowDto) {
		// A null DTO is caught here, so only a missing object id reaches the second check.
		if(customerFollowDto == null || StringUtils.isEmpty(customerFollowDto.getFollowObjectType()))
		{
			throw new BaseException("关注对象类型错误");
		}else if(customerFollowDto == null || customerFollowDto.getFollowObjectId() == null)
		{
			throw new BaseException("关注对象参数错误");
		}
		// A session must be established before this call; the operator id doubles as the customer
		// id below.
		String opId = SessionManager.getInstance().getSession().getSessionContext().getOperatorId();
		CustomerFollow customerFollow = customerFollowRepository.findCustomerFollowsByFollowObjectTypeAndFollowObjectIdAndCustId(customerFollowDto.getFollowObjectType(), 
				customerFollowDto.getFollowObjectId(), Long.parseLong(opId));
		// When no follow exists yet for this object and customer, a fresh entity is created;
		// otherwise the found one is overwritten and saved again.
		if(customerFollow == null) {
			customerFollow = new CustomerFollow();
			
		}
		// For example, operator id "42" is stored as opId "42" and custId 42.
		customerFollow.setOpId(opId);
		customerFollow.setCustId(Long.parseLong(opId));
		customerFollow.setFollowObjectType(customerFollowDto.getFollowObjectType());
		customerFollow.setFollowObjectId(customerFollowDto.getFollowObjectId());
		return customerFollowRepository.save(customerFollow);
	}
	
	/**
	 *  取消关注
	 */
	@Override
	public void deleteCustomerFollow(CustomerFollowDto customerFollowDto) {
		if(customerFollowDto == null || StringUtils.isEmpty(customerFollowDto.getFollowObjectType()))
		{
			throw new BaseException("关注对象类型错误");
		}else if(customerFollowDto == null || customerFollowDto.getFollowObjectId() == null)
		{
			throw new BaseException("关注对象参数错误");
		}
		String opId = SessionManager.getInstance().getSession().getSessionContext().getOperatorId();
		CustomerFollow customerFollow = customerFollowRepository.findCustomerFollowsByFollowObjectTypeAndFollowObjectIdAndCustId(customerFollowDto.getFollowObjectType(), 
				customerFollowDto.getFollowObjectId(), Long.parseLong(opId));
		// Missing follows are ignored, so cancelling the same follow twice does not fail.
		if(customerFollow == null) {
			return;
		}
		customerFollowRepository.delete(customerFollow);
	}

	
	/**
	 * 查询该客户的所有关注
	 */
	@Override
	public List<CustomerFollow> findCustomerFollowsByCustId(Long customerId) {
		List<CustomerFollow> customerFollowList = null;
		try {
		     String opId = SessionManager.getInstance().getSession().getSessionContext().getOperatorId();
			// The customerId argument is not used; the list belongs to the session operator.
			customerFollowList = customerFollowRepository.findCustomerFollowsByCustId(Long.parseLong(opId));
		}
		catch(Exception e) {
			log.error("findCustomerFollowsByCustId Error: {}",e.getMessage());
			// Only the message is logged, then the same exception is rethrown unchanged to the
			// caller.
			throw e;
		}
		return customerFollowList;
	}

	@Override
	public List<CustomerFollow> findCustomerFollowsByFollowObjectType(String followObjectType) {
		List<CustomerFollow> customerFollowList = null;
		try {
		    String opId = SessionManager.getInstance().getSession().getSessionContext().getOperatorId();
			// Results are limited to the session operator's follows of the given type, e.g. type
			// "1" for products.
			customerFollowList = customerFollowRepository.findCustomerFollowsByFollowObjectTypeAndCustId(followObjectType, Long.parseLong(opId));
		}
		catch(Exception e) {
			log.error("findCustomerFollowsByFollowObjectType Error: {}",e.getMessage());
			throw e;
		}
		return customerFollowList;
	}

	@Override
	public List<CustomerFollow> findCustomerFollowsByFollowObjectTypeAndFollowObjectId(String followObjectType,Long followObjectId) {
	    // This method does no session lookup, so follows of the object by any customer are
	    // returned.
	    return customerFollowRepository.findCustomerFollowsByFollowObjectTypeAndFollowObjectId(followObjectType, followObjectId);
	}
}
