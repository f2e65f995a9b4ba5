package com.solteria.okaycam.config

// A label above or below the frame; textSize in sp.
class OkayCamLabelConfig(var text: String, var textColor: Int, var textSize: Float)
