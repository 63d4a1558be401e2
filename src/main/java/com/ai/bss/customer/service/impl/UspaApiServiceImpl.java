/*
 * Authenticates a user by posting the user code, password and verification code to the configured
 * URL, forwarding the given headers, and then reading the CODE field of the JSON reply.
 */
package com.ai.bss.customer.service.impl;

import com.ai.bss.customer.constant.UspaConsts;
import com.ai.bss.customer.dto.UserAuthDto;
import com.ai.bss.customer.service.UspaApiService;
import com.ai.bss.infrastructure.util.HttpServiceUtil;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UspaApiServiceImpl implements UspaApiService {
	private static final  Logger log = LoggerFactory.getLogger(UspaApiServiceImpl.class);
	
	/**
	 * Defaults to the literal string "Empty" when the property is absent.
	 */
	@Value("${uspa.userAuth.url:Empty}")
    private String uspaUserAuthUrl;

	@Override
	public boolean userAuth(UserAuthDto userAuthDto, Map header) {
		Map<String, String> data = new HashMap<String, String>(3);
		data.put(UspaConsts.USER_CODE, userAuthDto.getUserCode());
		data.put(UspaConsts.PASSWORD, userAuthDto.getPassWord());
		data.put(UspaConsts.VER_CODE, userAuthDto.getVercode());
		String resultStr = HttpServiceUtil.sendPost(uspaUserAuthUrl, data, Charset.forName("UTF-8"), header);
		JSONObject resultJson = JSONObject.parseObject(resultStr);
		// A null parse result yields false rather than an exception. Only a CODE of "0" counts as
		// success, so a missing CODE or any other code also returns false.
		return resultJson != null && "0".equals(resultJson.getString("CODE"));
	}

}
