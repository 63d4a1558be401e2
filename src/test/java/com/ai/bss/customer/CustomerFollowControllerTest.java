/*
 * Drives the follow endpoints through MockMvc against an in-memory H2 database, and the operatorId
 * header stands for the signed-in operator. The tests share one context and database without
 * rolling back, so each test uses operator ids of its own and never sees another test's rows.
 */
package com.ai.bss.customer;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:follow")
@AutoConfigureMockMvc
class CustomerFollowControllerTest {
	@Autowired
	MockMvc mvc;

	/**
	 * Posts a JSON body to one follow endpoint, sending the operator id as the operatorId header.
	 */
	ResultActions call(String operatorId, String path, String body) throws Exception {
		return mvc.perform(post("/dmp/custFollow/" + path).header("operatorId", operatorId)
				.contentType(MediaType.APPLICATION_JSON).content(body));
	}

	ResultActions follow(String operatorId, String type, long objectId) throws Exception {
		return call(operatorId, "saveCustomerFollow", "{\"followObjectType\":\"" + type + "\",\"followObjectId\":" + objectId + "}");
	}

	@Test
	void savingTheSameObjectTwiceKeepsOneFollow() throws Exception {
		follow("11", "1", 7).andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data.custId").value(11));
		// A second save of type 1, object 7 must not add a row. The list then holds one follow for
		// operator 11, even though the body names customer 99.
		follow("11", "1", 7);
		call("11", "findCustomerFollows", "{\"customerId\":99}").andExpect(jsonPath("$.data", hasSize(1)))
				.andExpect(jsonPath("$.data[0].followObjectId").value(7));
	}

	@Test
	void savingOrCancellingWithoutTypeOrIdIsRefused() throws Exception {
		for (String path : new String[] { "saveCustomerFollow", "cancelCustomerFollow" }) {
			// MockMvc rethrows controller exceptions wrapped, so the test reads the message from
			// the cause. An empty type and a missing id each have their own message.
			assertEquals("关注对象类型错误", assertThrows(Exception.class,
					() -> call("12", path, "{\"followObjectType\":\"\",\"followObjectId\":7}")).getCause().getMessage());
			assertEquals("关注对象参数错误", assertThrows(Exception.class,
					() -> call("12", path, "{\"followObjectType\":\"1\"}")).getCause().getMessage());
		}
		// Neither refused call may have saved anything, so operator 12 has no follows.
		call("12", "findCustomerFollows", "{}").andExpect(jsonPath("$.data", hasSize(0)));
	}

	@Test
	void cancelRemovesTheFollowAndMayBeRepeated() throws Exception {
		follow("13", "1", 7);
		follow("13", "2", 8);
		String body = "{\"followObjectType\":\"1\",\"followObjectId\":7}";
		call("13", "cancelCustomerFollow", body).andExpect(jsonPath("$.success").value(true));
		// Cancelling an object that is no longer followed still answers success.
		call("13", "cancelCustomerFollow", body).andExpect(jsonPath("$.success").value(true));
		call("13", "findCustomerFollows", "{}").andExpect(jsonPath("$.data", hasSize(1)))
				.andExpect(jsonPath("$.data[0].followObjectType").value("2"));
	}

	@Test
	void findsTheOperatorsFollowsOfOneType() throws Exception {
		follow("14", "1", 7);
		follow("14", "2", 8);
		follow("15", "2", 9);
		// Operator 15's type 2 follow must be left out, so the filter applies to both operator and
		// type. Of operator 14's two follows, only object 8 is type 2.
		call("14", "findCustomerFollowsByFollowObjectType", "{\"followObjectType\":\"2\"}")
				.andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].followObjectId").value(8));
	}

	@Test
	void findsEveryOperatorsFollowsOfOneObject() throws Exception {
		follow("16", "2", 100);
		follow("17", "2", 100);
		follow("17", "1", 100);
		// This lookup ignores the operator. Both type 2 follows of object 100 come back, operator
		// 17's type 1 follow is left out, and the test expects operator 17's follow second.
		call("16", "findCustomerFollowsByFollowObjectTypeAndFollowObjectId", "{\"followObjectType\":\"2\",\"followObjectId\":100}")
				.andExpect(jsonPath("$.data", hasSize(2))).andExpect(jsonPath("$.data[1].custId").value(17));
	}

	@Test
	void findCustomerInfoAnswersSuccess() throws Exception {
		mvc.perform(get("/dmp/customer/findCustomerInfo")).andExpect(jsonPath("$.success").value(true));
	}
}
