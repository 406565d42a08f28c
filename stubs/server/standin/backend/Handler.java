// Stand-in for the app's backend server: one endpoint of the stand-in server.
package standin.backend;

import com.google.gson.JsonObject;

/**
 * Answers one POST path. The returned object holds the response bean's own fields; the server adds
 * success, message (unless set) and responseTime. Call.fail(...) ends the call with a failure.
 */
public interface Handler {

    JsonObject handle(Call call);
}
