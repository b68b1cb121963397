// Stand-in for the Face++ HTTP client (com.facepp.http): the parameters of one request.
package com.facepp.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps values for HttpRequests.server to read; builds no multipart body.
 */
public class PostParameters {
    final Map<String, Object> values = new LinkedHashMap<>();

    public PostParameters setImg(byte[] img) {
        values.put("img", img);
        return this;
    }

    public PostParameters setFaceId1(String faceId) {
        values.put("face_id1", faceId);
        return this;
    }

    public PostParameters setFaceId2(String faceId) {
        values.put("face_id2", faceId);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }
}
