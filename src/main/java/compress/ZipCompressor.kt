package compress

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs a file into "<name>.zip" beside it and removes the original. */
class ZipCompressor {
    fun compress(file: File): File {
        val zip = File(file.parentFile, file.name + ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(out) }
            out.closeEntry()
        }
        file.delete()
        return zip
    }
}
