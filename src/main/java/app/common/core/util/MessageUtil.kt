package app.common.core.util

import java.io.IOException

/**
 * The message to show for a failed call: the one the server or the parser gave, or null for a
 * network failure or an exception without text, so that the caller shows its own default.
 */
fun translateMessage(e: Exception): String? =
    if (e is IOException) null else e.message?.takeIf { it.isNotBlank() }
