/*
 * Contract for checking a user's credentials against an external authentication service.
 */
package com.ai.bss.customer.service;

import com.ai.bss.customer.dto.UserAuthDto;

import java.util.Map;

public interface UspaApiService {
	/**
	 *  用户权限认证
	 */
	public boolean userAuth(UserAuthDto userAuthDto,Map header);
	
}
