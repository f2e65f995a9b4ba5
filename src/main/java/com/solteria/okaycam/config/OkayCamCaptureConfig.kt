package com.solteria.okaycam.config

// One shot: a countdown of delay seconds (0 = at once), the counter background shown or not, and an
// optional existing file to write the image to.
class OkayCamCaptureConfig(var delay: Int, var showBackground: Boolean, var path: String? = null)
