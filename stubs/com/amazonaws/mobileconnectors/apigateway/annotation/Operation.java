/*
 * Stand-in for the API Gateway SDK's operation annotation (aws-android-sdk-apigateway-core is not
 * served): the path and HTTP method of one method of a generated client interface.
 */
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Operation {
    String path();

    String method();
}
