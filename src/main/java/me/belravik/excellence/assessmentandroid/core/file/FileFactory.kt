package me.belravik.excellence.assessmentandroid.core.file

import java.io.File

/**
 * Creates File instances, so code that builds paths can get them from Koin instead of calling the
 * constructors directly.
 */
class FileFactory {

    fun new(path: String): File = File(path)

    fun new(parent: File, child: String): File = File(parent, child)
}
