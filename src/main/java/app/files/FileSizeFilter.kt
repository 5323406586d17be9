package app.files

import java.io.File

/** Tells whether a file has grown past the size its owner allows. */
interface FileSizeFilter {
    fun isOversized(file: File): Boolean
}
