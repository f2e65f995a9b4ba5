package com.selmezo.registration.base

import app.registration.header.RegistrationHeaderViewModel

/** The screens' view-model base is the step-header view model. */
typealias BaseRegistrationViewModel = RegistrationHeaderViewModel
