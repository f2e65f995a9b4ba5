/*
 * Builds the API Gateway client used by the registration screens. It takes the Android context
 * from Koin and makes a Cognito caching credentials provider for the identity pool given by
 * ServiceEndpoints. It then hands those credentials, the gateway endpoint, the region and the API
 * key to the AWS API Gateway client factory, which generates MicroserviceApiClient.
 */
package app.di;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.regions.Regions;

import config.ServiceEndpoints;

import api.MicroserviceApiClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class CognitoClientFactory extends Lambda<MicroserviceApiClient> implements Function1<ParameterList, MicroserviceApiClient> {
    final ModuleDefinition $receiver;

    @Override
    public final MicroserviceApiClient invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // androidContext only works if the Android context was supplied to Koin at startup.
        Context context = ModuleDefinitionExtKt.androidContext(this.$receiver);
        String identityPoolId = ServiceEndpoints.getIdentityPoolId();
        // The region is set twice: as this enum for Cognito and as the string passed to the
        // builder below; both name the same region and must be changed together.
        Regions region = Regions.AP_SOUTHEAST_1;
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context, identityPoolId, region);
        ApiClientFactory builder = new ApiClientFactory();
        builder.credentialsProvider(credentialsProvider);
        builder.endpoint(ServiceEndpoints.getGatewayEndpoint());
        builder.region("ap-southeast-1");
        builder.apiKey(ServiceEndpoints.getGatewayApiKey());
        return builder.build(MicroserviceApiClient.class);
    }

    CognitoClientFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
