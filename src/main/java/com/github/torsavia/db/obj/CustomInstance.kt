/*
 * A row of customInstance: a name plus two URL strings, compared by value.
 */
package com.github.torsavia.db.obj

data class CustomInstance(
    val name: String,
    val apiUrl: String,
    val frontendUrl: String,
)
