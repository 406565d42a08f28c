// Stand-in for the app's backend server: one request as an endpoint sees it.
package standin.backend;

import com.google.gson.JsonObject;

/**
 * The parsed body, the session user (for endpoints registered as needing one) and the failure
 * helper.
 */
public class Call {

    /** Thrown by fail(); the server answers it as success "0" (or 90001) with errorCode and message. */
    static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String success;
        final String code;

        Failure(String success, String code, String message) {
            super(message);
            this.success = success;
            this.code = code;
        }
    }

    public final JsonObject params;
    public final Store store;
    private final String baseUrl;
    private final Store.Session session;

    Call(JsonObject params, Store store, String baseUrl, Store.Session session) {
        this.params = params;
        this.store = store;
        this.baseUrl = baseUrl;
        this.session = session;
    }

    /** The parameter as text; "" when absent or null. */
    public String param(String name) {
        return Store.text(params, name).trim();
    }

    public boolean has(String name) {
        return params.has(name) && !params.get(name).isJsonNull();
    }

    /** The session of the request's token; null when it carries none. */
    public Store.Session session() {
        return session;
    }

    /** The logged-in user; ends the call with 90001 when there is none. */
    public JsonObject user() {
        JsonObject user = session == null ? null : store.user(session.userId);
        if (user == null) {
            throw new Failure("90001", "90001", "登录信息失效");
        }
        return user;
    }

    /** "http://127.0.0.1:port" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Ends the call with success "0", this errorCode and the message the app shows. */
    public RuntimeException fail(String code, String message) {
        throw new Failure("0", code, message);
    }

    /** Ends the call with fail(code, message) unless the condition holds. */
    public void check(boolean condition, String code, String message) {
        if (!condition) {
            fail(code, message);
        }
    }
}
