package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** Parses this text as JSON; text that is not JSON throws Gson's JsonParseException. */
fun String.gsonToObject(): JsonElement = JsonParser.parseString(this)
