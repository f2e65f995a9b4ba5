package Microserviceapiuat.model;

import java.io.Serializable;
import java.util.List;

/** The gateway's common answer: status "success", or violations saying what is wrong. Sent and read as JSON by the gateway client. */
public class MicroserviceGenericEmptyResponseModel implements Serializable {
    private String status;
    private List<MicroserviceGenericEmptyResponseModelViolationsItem> violations;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MicroserviceGenericEmptyResponseModelViolationsItem> getViolations() {
        return violations;
    }

    public void setViolations(List<MicroserviceGenericEmptyResponseModelViolationsItem> violations) {
        this.violations = violations;
    }
}
