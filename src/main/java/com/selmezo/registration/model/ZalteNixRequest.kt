package com.selmezo.registration.model

import com.squareup.moshi.JsonClass

/** Body of the ZalteNix call; path names the operation ("/submitdoc" or "/retrievedoc"). */
@JsonClass(generateAdapter = true)
data class ZalteNixRequest(
        val docType: String? = null,
        val path: String?,
        val channelId: String? = null,
        val idNumber: String? = null,
        val requestId: String? = null,
        val normalImageType: String? = null,
        val flashImageType: String? = null,
        val normalImage: String? = null,
        val flashImage: String? = null,
        val isHybrid: Boolean? = null,
        val excludeParams: List<String>? = null)
