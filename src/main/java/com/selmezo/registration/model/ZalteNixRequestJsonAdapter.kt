/*
 * Maps ZalteNixRequest to and from a JSON object with eleven keys, using Moshi adapters for
 * nullable strings, a nullable Boolean and a nullable string list. Reading walks the object once,
 * keeps each known value in a local and marks which keys were present. It then builds a request
 * from path alone, so the class's own defaults fill the other fields, and copies it with the read
 * values where present. Writing emits every key in a fixed order from the current property values.
 */
package com.selmezo.registration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZalteNixRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ZalteNixRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Reordering or inserting a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docType","path",
            "channelId","idNumber","requestId","normalImageType","flashImageType",
            "normalImage","flashImage","isHybrid","excludeParams")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "docType")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isHybrid")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "excludeParams")

    override fun fromJson(reader: JsonReader): ZalteNixRequest {
        var docType_: String? = null
        var path: String? = null
        var channelId: String? = null
        var idNumber: String? = null
        var requestId: String? = null
        var normalImageType: String? = null
        var flashImageType: String? = null
        var normalImage: String? = null
        var flashImage: String? = null
        var isHybrid: Boolean? = null
        var excludeParams: List<String>? = null
        // Each flag becomes 1 when its key appears, even with a JSON null value. An explicit null
        // then overrides the constructor default, while an absent key keeps it. Path has no flag
        // because it is passed straight to the constructor.
        var docType_set = 0
        var channelId_set = 0
        var idNumber_set = 0
        var requestId_set = 0
        var normalImageType_set = 0
        var flashImageType_set = 0
        var normalImage_set = 0
        var flashImage_set = 0
        var isHybrid_set = 0
        var excludeParams_set = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    docType_ = nullableStringAdapter.fromJson(reader)
                    docType_set = 1
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    channelId_set = 1
                }
                3 -> {
                    idNumber = nullableStringAdapter.fromJson(reader)
                    idNumber_set = 1
                }
                4 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    requestId_set = 1
                }
                5 -> {
                    normalImageType = nullableStringAdapter.fromJson(reader)
                    normalImageType_set = 1
                }
                6 -> {
                    flashImageType = nullableStringAdapter.fromJson(reader)
                    flashImageType_set = 1
                }
                7 -> {
                    normalImage = nullableStringAdapter.fromJson(reader)
                    normalImage_set = 1
                }
                8 -> {
                    flashImage = nullableStringAdapter.fromJson(reader)
                    flashImage_set = 1
                }
                9 -> {
                    isHybrid = nullableBooleanAdapter.fromJson(reader)
                    isHybrid_set = 1
                }
                10 -> {
                    excludeParams = nullableListOfStringAdapter.fromJson(reader)
                    excludeParams_set = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only path is given, so every other field takes the class's default; the checks below
        // copy those defaults into locals for keys that were not read.
        val result = ZalteNixRequest(
            path = path				)
        if (docType_set == 0) {
            docType_ = result.docType
        }
        if (channelId_set == 0) {
            channelId = result.channelId
        }
        if (idNumber_set == 0) {
            idNumber = result.idNumber
        }
        if (requestId_set == 0) {
            requestId = result.requestId
        }
        if (normalImageType_set == 0) {
            normalImageType = result.normalImageType
        }
        if (flashImageType_set == 0) {
            flashImageType = result.flashImageType
        }
        if (normalImage_set == 0) {
            normalImage = result.normalImage
        }
        if (flashImage_set == 0) {
            flashImage = result.flashImage
        }
        if (isHybrid_set == 0) {
            isHybrid = result.isHybrid
        }
        if (excludeParams_set == 0) {
            excludeParams = result.excludeParams
        }
        // Example: for {"path":"a","docType":null}, docType_set is 1, so the result has docType
        // null even if the default is not. Keys missing from the input keep result's values.
        return result.copy(docType = docType_,channelId = channelId,idNumber = idNumber,requestId = requestId,normalImageType = normalImageType,flashImageType = flashImageType,normalImage = normalImage,flashImage = flashImage,isHybrid = isHybrid,excludeParams = excludeParams)
    }

    override fun toJson(writer: JsonWriter, value: ZalteNixRequest?) {
        // A null request is rejected here rather than written; a JSON null needs the adapter
        // wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written in a fixed order, whether or not each value is null.
        writer.beginObject()
        writer.name("docType")
        nullableStringAdapter.toJson(writer, value.docType)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value.channelId)
        writer.name("idNumber")
        nullableStringAdapter.toJson(writer, value.idNumber)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.name("normalImageType")
        nullableStringAdapter.toJson(writer, value.normalImageType)
        writer.name("flashImageType")
        nullableStringAdapter.toJson(writer, value.flashImageType)
        writer.name("normalImage")
        nullableStringAdapter.toJson(writer, value.normalImage)
        writer.name("flashImage")
        nullableStringAdapter.toJson(writer, value.flashImage)
        writer.name("isHybrid")
        nullableBooleanAdapter.toJson(writer, value.isHybrid)
        writer.name("excludeParams")
        nullableListOfStringAdapter.toJson(writer, value.excludeParams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZalteNixRequest)"
}
