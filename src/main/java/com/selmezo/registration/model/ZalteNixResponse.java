package com.selmezo.registration.model;

/** Answer of the ZalteNix call: status "success" or "failed", the document id and a message. */
public class ZalteNixResponse {
    private String status;
    private String requestId;
    private String docAuth;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDocAuth() {
        return docAuth;
    }

    public String getMessage() {
        return message;
    }
}
