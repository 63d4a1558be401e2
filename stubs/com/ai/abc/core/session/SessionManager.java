package com.ai.abc.core.session;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the framework's sign-in session: the operator id is the
 * operatorId header of the current HTTP request.
 */
public class SessionManager {
	private static final SessionManager INSTANCE = new SessionManager();

	public static SessionManager getInstance() {
		return INSTANCE;
	}

	public Session getSession() {
		return new Session();
	}

	public static class Session {
		public SessionContext getSessionContext() {
			return new SessionContext();
		}
	}

	public static class SessionContext {
		public String getOperatorId() {
			return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader("operatorId");
		}
	}
}
