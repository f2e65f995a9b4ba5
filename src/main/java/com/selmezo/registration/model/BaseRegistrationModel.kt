package com.selmezo.registration.model

import Microserviceapiuat.model.StarterPackRegistrationRequestModel
import java.io.Serializable

/**
 * The registration as it passes from screen to screen: the argument "BaseRegistrationModel" of
 * every destination after the intro. isSkip stays true unless supporting documents are captured.
 */
data class BaseRegistrationModel(
    var starterPackRegistrationRequestModel: StarterPackRegistrationRequestModel?,
    var faceImage: String?,
    var isPassport: Boolean,
    var dealerId: String?,
    var docAuth: String?,
    var suppDoc1: String?,
    var isSkip: Boolean,
    var suppDoc2: String?,
    var suppDoc3: String?,
    var suppDoc4: String?
) : Serializable
