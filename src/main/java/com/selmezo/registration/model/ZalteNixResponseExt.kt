package com.selmezo.registration.model

import com.squareup.moshi.Moshi
import retrofit2.Response

/** (success, docAuth, message) of a ZalteNix answer; a refused call reads its error body. */
fun Response<ZalteNixResponse>.getZalteNixResponse(): Triple<Boolean, String?, String?> {
    val answer = body() ?: errorBody()?.string()?.let { Moshi.Builder().build().adapter(ZalteNixResponse::class.java).fromJson(it) }
    return Triple(isSuccessful && answer?.status == "success", answer?.docAuth, answer?.message)
}
