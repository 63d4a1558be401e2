/*
 * Tests the virtual organisation and user auth services against a local HTTP server on a free
 * port. That server's URLs replace the service URL properties before the context is built.
 * Organisations persist across the tests, so the tests keep their play types and names apart, and
 * the header map is sent empty.
 */
package com.ai.bss.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.abc.exception.BaseException;
import com.ai.bss.customer.dto.UserAuthDto;
import com.ai.bss.customer.service.UspaApiService;
import com.ai.bss.customer.service.VirtualOrgService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.RemoteServiceStandIn;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:remote")
class RemoteServiceTest {
	static HttpServer standIn;

	@Autowired
	VirtualOrgService virtualOrgService;

	@Autowired
	UspaApiService uspaApiService;

	Map<String, String> header = new HashMap<>();

	/**
	 * Runs before the context is created, so the server has to start here. Port 0 lets the system
	 * pick a free port, and each of the four organisation properties gets its own path.
	 */
	@DynamicPropertySource
	static void pointAtStandIn(DynamicPropertyRegistry registry) throws IOException {
		standIn = RemoteServiceStandIn.start(0);
		String url = "http://localhost:" + standIn.getAddress().getPort();
		for (String service : new String[] { "query", "create", "update", "delete" }) {
			registry.add(service + ".virtual.org", () -> url + "/virtualOrg/" + service);
		}
		registry.add("uspa.userAuth.url", () -> url + "/uspa/userAuth");
	}

	@AfterAll
	static void stopStandIn() {
		standIn.stop(0);
	}

	/**
	 * Creates an organisation under parent -1 and returns the org_sid that the server assigned,
	 * read from DATA.
	 */
	String create(String name, String playType) {
		String org = virtualOrgService.createVirtualOrg(header, "{'org_name':'" + name + "','play_type':'" + playType + "','parent_sid':'-1'}");
		return JSONObject.parseObject(org).getJSONObject("DATA").getString("org_sid");
	}

	/**
	 * Returns DATA of a query. The tests expect its rows to be ordered by org_name, the first
	 * argument.
	 */
	JSONArray find(String condition) {
		return JSONObject.parseObject(virtualOrgService.findVirtualOrg("org_name", condition, header)).getJSONArray("DATA");
	}

	@Test
	void createdOrganisationsAreFoundInOrder() {
		create("zeta", "8");
		create("alpha", "8");
		// The terms are field||(value), joined by @AND, and all must match. Both organisations
		// come back sorted by name, not in creation order.
		JSONArray found = find("play_type||(8)@ANDparent_sid||(-1)@AND");
		assertEquals(2, found.size());
		assertEquals("alpha", found.getJSONObject(0).getString("org_name"));
		assertEquals("zeta", found.getJSONObject(1).getString("org_name"));
	}

	@Test
	void updateChangesTheMatchingOrganisation() {
		String sid = create("updated", "7");
		virtualOrgService.updateVirtualOrg(sid, "org", "org_sid||(" + sid + ")@AND", "{'is_enable':'0'}", header);
		assertEquals("0", find("org_sid||(" + sid + ")@AND").getJSONObject(0).getString("is_enable"));
	}

	@Test
	void deleteRemovesTheOrganisationAndAFailureAnswerIsThrown() {
		String condition = "org_sid||(" + create("deleted", "7") + ")@AND";
		virtualOrgService.deleteVirtualOrg(condition, header);
		assertTrue(find(condition).isEmpty());
		// The second delete matches nothing, so the server answers failure. The service must throw
		// with the server's MESSAGE.
		BaseException e = assertThrows(BaseException.class, () -> virtualOrgService.deleteVirtualOrg(condition, header));
		assertEquals("no organisation matches " + condition, e.getMessage());
	}

	@Test
	void userAuthChecksThePassword() {
		UserAuthDto dto = new UserAuthDto();
		dto.setUserCode("admin");
		dto.setPassWord("admin123");
		// The first password must match the users file entry for admin. A wrong password gives
		// false rather than an exception.
		assertTrue(uspaApiService.userAuth(dto, header));
		dto.setPassWord("wrong");
		assertFalse(uspaApiService.userAuth(dto, header));
	}
}
