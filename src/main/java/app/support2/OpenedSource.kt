/*
 * Holds a name, an open FileInputStream and a length together; copies share the same stream.
 */
package app.support2

import java.io.FileInputStream

data class OpenedSource(val name: String, val input: FileInputStream, val length: Long)
