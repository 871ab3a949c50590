/*
 * Manages on-disk storage for exams under an "exam" directory in the app's files dir, where each
 * exam gets its own subdirectory for downloaded assets and a records folder. Asset file names come
 * from the URL. Downloads go through a dirty temporary file that is renamed when the copy
 * finishes. Free space is checked before downloading. Cleanup methods delete one exam, every exam,
 * or exams absent from a given list.
 */
package me.belravik.excellence.assessmentandroid.core.file

import android.net.Uri
import android.content.Context
import java.io.File
import java.net.URL
import kotlin.LazyThreadSafetyMode.NONE
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import org.apache.commons.io.FileUtils
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf

class FileHelper : KoinComponent {
    private val rootFilesDir: File = get<Context>().filesDir

    private val fileFactory by lazy(NONE) { get<FileFactory>() }

    private val rootExamDir by lazy {
        fileFactory.new(rootFilesDir, EXAM_SUB_DIR)
    }

    /**
     * Builds a stable local name from the URL's response-content-disposition query parameter: for
     * "attachment; filename=\"dir/b.mp3\"" the name becomes "<hash>-b.mp3", where hash is
     * assetUrl.hashCode(). Without a filename the result is the bare hash, and an empty URL gives
     * "".
     */
    fun getFileName(assetUrl: String): String {
        val disposition =
            Uri.parse(assetUrl)
                .getQueryParameter(DISPOSITION_PARAM)
                ?.split(";") ?: listOf()
        val dispositionParams = mutableMapOf<String, String>()
        disposition.forEach { header ->
            if (header.contains("=")) {
                val headerProps = header.split("=")
                // Surrounding quotes are stripped so a quoted filename and an unquoted one produce
                // the same name.
                dispositionParams[headerProps[0].trim()] = headerProps[1].trim().replace("\"", "")
            }
        }

        // The path is cut after the last slash or backslash, so a server-supplied name cannot
        // point outside the exam directory.
        val fileName = dispositionParams[FILENAME_PARAM]
            ?.substringAfterLast('/')
            ?.substringAfterLast('\\')
            .let {
            when {
                !it.isNullOrEmpty() -> "${assetUrl.hashCode()}-$it"
                assetUrl.isNotEmpty() -> assetUrl.hashCode().toString()
                else -> ""
            }
        }
        return fileName
    }

    fun copyExamAsset(fromUrl: String, examId: String): String {
        val file = assetFile(fromUrl, examId)
        copyFromUrl(fromUrl, file)
        return file.absolutePath
    }

    /**
     * An existing target is taken as already downloaded. Content goes first to a ".drt" file, so
     * an interrupted copy leaves only that file, which isDownloaded ignores and
     * removeAllDirtyFiles later deletes.
     */
    fun copyFromUrl(fromUrl: String, toFile: File) {
        if (!toFile.exists()) {
            val tempFile = dirtyFrom(toFile)
            FileUtils.copyURLToFile(URL(fromUrl), tempFile)
            tempFile.renameTo(toFile)
        }
    }

    fun dirtyFrom(file: File): File {
        return fileFactory.new("${file.absolutePath}.$DIRTY_FILE_EXT")
    }

    fun assetFile(assetUrl: String, examId: String) =
        fileFactory.new(examDir(examId), getFileName(assetUrl))

    fun isDownloaded(assetUrl: String, examId: String) =
        assetFile(assetUrl, examId).exists()

    fun examDir(examId: String) = fileFactory.new(rootExamDir, examId)

    fun recordsDir(examId: String) =
        fileFactory.new(
            examDir(examId),
            "records"
        )

    fun newRecordFile(examId: String): File {
        val dir =
            recordsDir(examId)
        dir.mkdirs()
        // The millisecond timestamp prefix keeps successive recordings for one exam apart, as in
        // "1700000000000-record.wav".
        return fileFactory.new(dir, (System.currentTimeMillis().toString() + "-$RECORD_FILE"))
    }

    fun removeAllDirtyFiles(examId: String) {
        if (examDir(examId).exists()) {
            // The search is recursive, so dirty files inside records or other nested folders are
            // removed too.
            FileUtils.listFiles(examDir(examId), arrayOf(DIRTY_FILE_EXT), true)
                .forEach { deleteQuietly(it) }
        }
    }

    /**
     * Проверяет занимает ли экзаменационный курс допустимое количество места.
     * Если данное условие
     * не будет удовлетворено, то возрастет NotEnoughStorageException
     */
    fun checkAvailableSpace(exam: Exam) {
        // A 10% margin is added, and bytes already on disk are subtracted. A downloadSize of 1000
        // with 300 already downloaded gives 1100 total and 800 still needed.
        val allExpectedSpace = (exam.downloadSize * 1.1f).toLong()
        val expectedSpace = allExpectedSpace - getDownloadedBytes(exam)
        // The snapshot is taken on the volume holding the app's files dir, where exam assets are
        // stored.
        val storage = get<StorageSnapshot> { parametersOf(rootFilesDir.absolutePath, expectedSpace) }
        if (!storage.enoughBytes) {
            throw NotEnoughStorageException(storage.lack, allExpectedSpace)
        }

    }

    /**
     * Возвращает количество байт, уже скачанных для данного курса
     */
    private fun getDownloadedBytes(exam: Exam) =
        exam.examAssetList
            .sumOf { asset ->
                when (val path = asset.downloadedUrl) {
                    null -> 0L
                    else -> fileFactory.new(path).length()
                }
            }

    fun needToDownloadAssets(exam: Exam) =
        exam.examAssetList.any { needToDownloadAsset(it, exam.id) }

    fun needToDownloadAsset(element: Element, examId: String): Boolean {
        if (!element.hasAssetUrl) {
            return false
        }
        val assetUrl = element.assetUrl ?: return false
        // A download is needed unless the element is marked as having a file and that file also
        // exists on disk.
        return !(element.hasFile && isDownloaded(assetUrl, examId))
    }

    fun removeAllAssets() {
        deleteQuietly(rootExamDir)
    }

    fun removeAllExamFiles(examId: String) {
        deleteQuietly(examDir(examId))
    }

    /**
     * Удаляет все файлы курсов, которых нет в переданном списке, при этом
     * оставляя те курсы, которые есть.
     */
    fun removeRedundantExamDirs(examIds: List<String>) {
        // Kept directories are built through examDir, the same way as the entries compared below.
        // Anything else in the exam root, including stray files, is deleted.
        val ids = mutableSetOf<File>()
        for (id in examIds) {
            ids.add(examDir(id))
        }
        rootExamDir.listFiles()
            ?.filter { f -> !ids.contains(f) }
            ?.forEach { file -> deleteQuietly(file) }
    }

    /**
     * Метод рекрсивного удаления директорий (если directory не является директорий
     * то он сам будет удален) со всеми поддиректориями и файлами в них.
     */
    private fun deleteQuietly(directory: File?) {
        if (directory == null)
            return
        if (!directory.exists())
            return
        if (directory.isDirectory) {
            directory.listFiles()?.forEach { childFile -> deleteQuietly(childFile) }
        }
        // Children are deleted before their directory because File.delete cannot remove a
        // non-empty directory. Any exception is swallowed, so one failure does not stop the rest
        // of the walk.
        runCatching {
            directory.delete()
        }
    }

    private companion object {
        const val EXAM_SUB_DIR = "exam"
        const val DISPOSITION_PARAM = "response-content-disposition"
        const val FILENAME_PARAM = "filename"
        const val RECORDS_SUB_DIR = "records"
        const val RECORD_FILE = "record.wav"
        const val DIRTY_FILE_EXT = "drt"
    }
}
