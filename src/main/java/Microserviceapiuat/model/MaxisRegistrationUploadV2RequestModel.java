package Microserviceapiuat.model;

import java.io.Serializable;

/** Body of uploadRegistration: one image (Base64) of a registration, with its type. Sent and read as JSON by the gateway client. */
public class MaxisRegistrationUploadV2RequestModel implements Serializable {
    private String image;
    private String imageType;
    private String transactionId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
