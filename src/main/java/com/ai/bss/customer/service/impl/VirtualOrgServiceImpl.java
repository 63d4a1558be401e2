/*
 * Calls a remote virtual organization service over HTTP POST, using one configured URL per
 * operation. Each public method builds a string map of request parameters and passes it, with the
 * caller's headers, to doInterface. Write operations also put a fixed validator class name under
 * the validation_method key. The helper accepts only a JSON reply whose CODE is "0" and returns
 * the raw text; any other reply becomes a BaseException with code "10010".
 */
package com.ai.bss.customer.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.bss.customer.service.VirtualOrgService;
import com.ai.bss.infrastructure.util.HttpServiceUtil;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Wframe 虚拟组织
 */

@Service
public class VirtualOrgServiceImpl implements VirtualOrgService {
	private final static Logger log = LoggerFactory.getLogger(VirtualOrgServiceImpl.class);
	/**
	 * Every URL falls back to the literal "Empty" when its property is not set.
	 */
	@Value("${query.virtual.org:Empty}")
	private String queryVirtualOrg; //查询
	@Value("${create.virtual.org:Empty}")
	private String createVirtualOrg; //新增
	@Value("${delete.virtual.org:Empty}")
	private String deleteVirtualOrg;
	@Value("${update.virtual.org:Empty}")
	private String updateVirtualOrg;
	
	@Value("${create.employee:Empty}")
	private String createEmployee; //新增用户
	@Value("${delete.employee:Empty}")
	private String deleteEmployee; //删除用户
	@Value("${update.employee:Empty}")
	private String updateEmployee; //修改用户
	@Value("${query.employee:Empty}")
	private String queryEmployee; //查询用户
	@Value("${query.relation.employee.list:Empty}")
	private String queryRrelationEmployeeList; //查询用户管理的角色
	@Value("${query.available.role.list:Empty}")
	private String queryAvailableRoleList; //查询可用的角色
	
	@Value("${delete.user.virtual.org:Empty}")
	private String deleteUserVirtualOrg; //删除用户管理的角色列表
	@Value("${add.user.virtual.org:Empty}")
	private String addUserVirtualOrg; //新增用户管理的角色列表
	
	/**
	 * 执行调用服务方法
	 * @param interfaceUrl 服务地址
	 * @param dataMap 传参
	 * @param headerMap 请求头
	 * @return 服务返回的结果
	 */
	private String doInterface(String interfaceUrl, Map dataMap, Map headerMap){
		String resultStr = "";
		
		try {
			resultStr = HttpServiceUtil.sendPost(interfaceUrl, dataMap, Charset.forName("UTF-8"), headerMap);
			log.error("############################ resultStr====" + resultStr  );
			
			// An empty reply is treated as a service failure before any JSON parsing is tried.
			if (StringUtils.isEmpty(resultStr)) {
				throw new BaseException("10010", "服务异常");
			}
			JSONObject resultJson = JSONObject.parseObject(resultStr);
			if (resultJson == null) {
				throw new BaseException("10010", "服务异常");
			}
			String code = resultJson.getString("CODE");
			// A missing CODE is compared as an empty string, so it fails like any non-zero code;
			// the reply's MESSAGE becomes the exception text.
			if (!"0".equals(code == null ? "" : code)) {
				throw new BaseException("10010", resultJson.getString("MESSAGE"));
			}
			return resultStr;
		} catch (BaseException e) {
			// Every BaseException from the checks above is rethrown as a new one with code "10010"
			// and the same message. Other exceptions from sending or parsing pass through
			// unwrapped.
			throw new BaseException("10010", e.getMessage());
		}
	}
	
	/**
	 * Key under which each write operation names its fixed validator class.
	 */
	String validation_method = "validation_method"; //参数名称 替代用
	/**
	 * 查询虚拟组织
	 * order_by 排序
	 * condition 条件
	 */
	@Override
	public String findVirtualOrg( String order_by,String condition, Map headerMap) {
		
		// Blank arguments are left out of the request rather than sent as empty values.
		Map<String, String> data = new HashMap<String, String>(2);
		if (!StringUtils.isEmpty(order_by)) {
			data.put("order_by", order_by);
		}
		if (!StringUtils.isEmpty(condition)) {
			data.put("condition", condition);
		}

		return doInterface(queryVirtualOrg ,data , headerMap); 
	}

	/**
	 * 创建虚拟组织
	 * ins_value：要新增部门的json字符串，其中bc bo validation_method需放入data中，
	 * bc，bo报文中不需要加，validation_method的值为固定值
	 * ins_value内容如下：
	 * {
	 *	'org_name':'test12',
	 *	'play_type':'0',
	 *	'parent_sid':'-1',
	 *	'rsvalue':'627'
	 * }
	 */
	@Override
	public String createVirtualOrg(Map headerMap, String ins_value) {
		Map<String, String> data = new HashMap<String, String>(2);
		// The validator and initializer class names are fixed values; ins_value carries the new
		// organization as a JSON string.
		data.put(validation_method, "com.wframe.usermanager.services.valid.VirtualOrganizeCreateValidator");
		data.put("init_method", "com.wframe.usermanager.services.impl.GenerateCodeCommon");
		data.put("ins_value", ins_value);

		return doInterface(createVirtualOrg ,data , headerMap); 
		
	}

	/**
	 * 修改虚拟组织
	 * bo, bc 分别为部门id 和部门标识
	 * String condition =  org_sid||'(**)@AND';
	 * String upd_value = '{'is_enable':'**'}'
	 */ 
	@Override
	public String updateVirtualOrg(String bo, String bc,String condition, String upd_value, Map headerMap) {
		Map<String, String> data = new HashMap<String, String>(2);
		data.put(validation_method, "com.wframe.usermanager.services.valid.VirtualOrganizeUpdateValidator");
		// All four parameters are sent as given, even when null, since HashMap accepts null
		// values.
		data.put("bo", bo);
		data.put("bc", bc);
		data.put("upd_value", upd_value);
		data.put("condition", condition);

		return doInterface(updateVirtualOrg ,data , headerMap); 
		
	}

	/**
	 * 删除虚拟组织
	 * condition =  org_sid||'(**)@AND';
	 */
	@Override
	public String deleteVirtualOrg(String condition, Map headerMap) {
		// Deletion sends only the validator name and the condition that selects the organizations.
		Map<String, String> data = new HashMap<String, String>(2);
		data.put(validation_method, "com.wframe.usermanager.services.valid.VirtualOrganizeDeleteValidator");
		data.put("condition", condition);

		return doInterface(deleteVirtualOrg ,data , headerMap); 
		
	}

}
