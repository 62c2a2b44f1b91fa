package com.github.torsavia.api

import kotlinx.serialization.json.Json

/** The Json instance the app encodes and decodes with. */
object JsonHelper {
    val json: Json = Json
}
