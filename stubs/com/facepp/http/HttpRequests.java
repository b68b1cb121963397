// Stand-in for the Face++ HTTP client (com.facepp.http): no face server here; a request fails unless a server is set, whose JSON answer is returned with its response code.
package com.facepp.http;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {
    /** Answers one API call ("detection/detect", "recognition/compare") with JSON text. */
    public interface Server {
        String answer(String api, PostParameters parameters);
    }

    /** The face server; none here. */
    public static Server server;

    public HttpRequests(String apiKey, String apiSecret, boolean isCN, boolean isDebug) {
    }

    public JSONObject detectionDetect(PostParameters parameters) throws JSONException {
        return request("detection/detect", parameters);
    }

    public JSONObject recognitionCompare(PostParameters parameters) throws JSONException {
        return request("recognition/compare", parameters);
    }

    private JSONObject request(String api, PostParameters parameters) throws JSONException {
        if (server == null) {
            throw new JSONException("no face server");
        }
        JSONObject result = new JSONObject(server.answer(api, parameters));
        result.put("response_code", 200);
        return result;
    }
}
