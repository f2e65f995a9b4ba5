/*
 * Stand-in for the API Gateway SDK's parameter annotation (aws-android-sdk-apigateway-core is not
 * served): where an argument of a generated client method goes, "header" or "query". An argument
 * without it is the JSON body.
 */
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Parameter {
    String name();

    String location();
}
