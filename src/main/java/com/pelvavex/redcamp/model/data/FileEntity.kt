/*
 * FileEntity is a file reference with an optional name; url defaults to empty, never null.
 */
package com.pelvavex.redcamp.model.data

data class FileEntity(val name: String? = null, val url: String = "")
