/*
 * Contract for querying, creating, updating and deleting virtual organizations through a remote
 * service. Each method returns the raw response text and takes request headers to forward.
 */
package com.ai.bss.customer.service;

import java.util.Map;

public interface VirtualOrgService {

	/**
	 *  查询虚拟组织
	 */
	public String findVirtualOrg(String order_by,String condition,Map header);
	
	/**
	 *  创建虚拟组织
	 */
	public String createVirtualOrg(Map header,String ins_value);
	
	/**
	 *  修改虚拟组织
	 */
	public String updateVirtualOrg(String bo,String bc,String condition, String upd_value, Map header);
	
	/**
	 *  删除虚拟组织
	 */
	public String deleteVirtualOrg(String condition,Map header);

}
