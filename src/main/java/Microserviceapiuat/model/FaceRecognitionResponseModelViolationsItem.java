package Microserviceapiuat.model;

/** One violation of a face-recognition answer: the same fields as the gateway's other answers. */
public class FaceRecognitionResponseModelViolationsItem extends MicroserviceGenericEmptyResponseModelViolationsItem {
}
