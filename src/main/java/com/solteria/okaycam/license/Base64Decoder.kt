package com.solteria.okaycam.license

import android.util.Base64

// Base64 (the licence's text format) to bytes.
internal object Base64Decoder {
    fun decode(input: ByteArray): ByteArray = Base64.decode(input, Base64.DEFAULT)
}
