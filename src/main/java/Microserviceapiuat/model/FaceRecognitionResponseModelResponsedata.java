package Microserviceapiuat.model;

import java.io.Serializable;

/** Data of a successful face match. Sent and read as JSON by the gateway client. */
public class FaceRecognitionResponseModelResponsedata implements Serializable {
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
