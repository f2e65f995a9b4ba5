/*
 * Models the gateway's reply to a face match: a text status, a nested object holding the
 * transaction id, and violations that reuse the generic violation fields unchanged.
 */
package Microserviceapiuat.model;

import java.io.Serializable;
import java.util.List;

/** Answer of recognizeFace. Sent and read as JSON by the gateway client. */
public class FaceRecognitionResponseModel implements Serializable {
    private String status;
    private FaceRecognitionResponseModelResponsedata responsedata;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<FaceRecognitionResponseModelViolationsItem> violations;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public FaceRecognitionResponseModelResponsedata getResponsedata() {
        return responsedata;
    }

    public void setResponsedata(FaceRecognitionResponseModelResponsedata responsedata) {
        this.responsedata = responsedata;
    }

    public List<FaceRecognitionResponseModelViolationsItem> getViolations() {
        return violations;
    }

    public void setViolations(List<FaceRecognitionResponseModelViolationsItem> violations) {
        this.violations = violations;
    }
}
