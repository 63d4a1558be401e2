package com.ai.bss.infrastructure.util;

import java.nio.charset.Charset;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Stand-in for the framework's HTTP helper: posts a form through Spring's RestTemplate.
 */
public class HttpServiceUtil {
	/**
	 * @return the body of the answer, or "" when the call fails
	 */
	public static String sendPost(String url, Map data, Charset charset, Map header) {
		HttpHeaders headers = new HttpHeaders();
		if (header != null) {
			headers.setAll(header);
		}
		headers.setContentType(new MediaType(MediaType.APPLICATION_FORM_URLENCODED, charset));
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.setAll(data);
		try {
			return new RestTemplate().postForObject(url, new HttpEntity<>(form, headers), String.class);
		} catch (RuntimeException e) {
			return "";
		}
	}
}
