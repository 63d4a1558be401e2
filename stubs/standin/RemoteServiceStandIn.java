/*
 * Answers every request with status 200 and a JSON body of CODE, MESSAGE and DATA. CODE 0 means
 * success and 1 means failure, which also covers unknown paths and requests whose handling throws.
 * Handling is synchronized, so only one request at a time touches the organisation list and the
 * org_sid counter, which starts at 1. A query sorts only when order_by is given.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Stand-in server for the two remote services that the project calls: the user manager's
 * virtual organisations (paths ending in query, create, update, delete) and user auth
 * (a path ending in userAuth, checked against stubs/users.properties). Organisations live in memory.
 * Start: mvn compile exec:java -Dexec.mainClass=standin.RemoteServiceStandIn -Dexec.args=8090
 */
public class RemoteServiceStandIn {
	private final List<JSONObject> orgs = new ArrayList<>();

	private final Properties users = new Properties();

	private long nextOrgSid = 1;

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		RemoteServiceStandIn standIn = new RemoteServiceStandIn();
		try (Reader reader = Files.newBufferedReader(Paths.get("stubs/users.properties"))) {
			standIn.users.load(reader);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", standIn::handle);
		server.start();
		return server;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
			}
		}
		JSONObject answer;
		try {
			answer = answer(exchange.getRequestURI().getPath(), form);
		} catch (RuntimeException e) {
			answer = result("1", "bad request: " + e, null);
		}
		byte[] body = answer.toJSONString().getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JSONObject answer(String path, Map<String, String> form) {
		String condition = form.get("condition");
		List<JSONObject> matching = orgs.stream().filter(org -> matches(org, condition)).collect(Collectors.toList());
		switch (path.substring(path.lastIndexOf('/') + 1)) {
		case "query":
			String orderBy = form.get("order_by");
			if (orderBy != null) {
				matching.sort(Comparator.comparing(org -> org.getString(orderBy), Comparator.nullsFirst(Comparator.naturalOrder())));
			}
			return result("0", "success", matching);
		case "create":
			JSONObject org = JSON.parseObject(form.get("ins_value"));
			org.put("org_sid", nextOrgSid++);
			orgs.add(org);
			return result("0", "success", org);
		case "update":
			JSONObject values = JSON.parseObject(form.get("upd_value"));
			if (matching.isEmpty()) {
				return result("1", "no organisation matches " + condition, null);
			}
			matching.forEach(match -> match.putAll(values));
			return result("0", "success", matching);
		case "delete":
			if (matching.isEmpty()) {
				return result("1", "no organisation matches " + condition, null);
			}
			orgs.removeAll(matching);
			return result("0", "success", matching);
		case "userAuth":
			String passWord = users.getProperty(String.valueOf(form.get("userCode")));
			if (passWord == null || !passWord.equals(form.get("passWord"))) {
				return result("1", "wrong user code or password", null);
			}
			return result("0", "success", null);
		default:
			return result("1", "no service at " + path, null);
		}
	}

	/** A condition is one or more field||value@AND, the value possibly in parentheses; all must match. */
	private static boolean matches(JSONObject org, String condition) {
		if (condition == null) {
			return true;
		}
		for (String term : condition.split("@AND")) {
			String[] fieldValue = term.split("\\|\\|", 2);
			if (!term.isBlank() && (fieldValue.length < 2
					|| !fieldValue[1].trim().replaceAll("^\\((.*)\\)$", "$1").equals(org.getString(fieldValue[0].trim())))) {
				return false;
			}
		}
		return true;
	}

	private static JSONObject result(String code, String message, Object data) {
		JSONObject result = new JSONObject();
		result.put("CODE", code);
		result.put("MESSAGE", message);
		result.put("DATA", data);
		return result;
	}
}
