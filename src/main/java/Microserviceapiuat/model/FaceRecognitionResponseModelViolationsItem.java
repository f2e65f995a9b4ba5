package Microserviceapiuat.model;

import java.io.Serializable;

/** One violation of a face-recognition answer. Sent and read as JSON by the gateway client. */
public class FaceRecognitionResponseModelViolationsItem implements Serializable {
    private String code;
    private String message;
    private String action;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
