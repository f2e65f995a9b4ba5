package com.selmezo.registration.ui.liveness.livenesstest

import com.selmezo.registration.model.ZalteNixResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/** The suspending form of [LivenessTestPresenter.retrieveZalteNix], which Java declares with its continuation. */
suspend fun LivenessTestPresenter.retrieveZalteNix(): Response<ZalteNixResponse> =
    suspendCoroutineUninterceptedOrReturn { retrieveZalteNix(it) }
