package com.solteria.okaycam.config

// Colours of the countdown shown before a delayed shot.
class OkayCamTimerConfig(var bgColor: Int, var textColor: Int)
