package Microserviceapiuat.model;

import java.io.Serializable;

/** Body of recognizeFace: the liveness best image and the face from the ID (Base64 JPEG). Sent and read as JSON by the gateway client. */
public class FaceRecognitionRequestModel implements Serializable {
    private String bestimage;
    private String idimage;
    private String identityid;
    private String idtype;

    public String getBestimage() {
        return bestimage;
    }

    public void setBestimage(String bestimage) {
        this.bestimage = bestimage;
    }

    public String getIdimage() {
        return idimage;
    }

    public void setIdimage(String idimage) {
        this.idimage = idimage;
    }

    public String getIdentityid() {
        return identityid;
    }

    public void setIdentityid(String identityid) {
        this.identityid = identityid;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }
}
