package com.ai.bss.customer.service.impl;

import com.ai.bss.customer.dto.UserAuthDto;
import com.ai.bss.customer.service.UspaApiService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UspaApiServiceImpl implements UspaApiService {
	private static final  Logger log = LoggerFactory.getLogger(UspaApiServiceImpl.class);
	
	@Value("${uspa.userAuth.url:Empty}")
    private String uspaUserAuthUrl;

	@Override
	public boolean userAuth(UserAuthDto userAuthDto, Map header) {
		boolean resultValue= true;
		return resultValue;
	}

}
