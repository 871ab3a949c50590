package me.belravik.excellence.assessmentandroid.exam.download.data

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString

import org.koin.core.KoinComponent

/**
 * What fragment_exam_download shows. A text view is visible when its text is set; the start
 * button carries buttonMode as its tag.
 */
data class DownloadExamViewState(
    val title: String? = null,
    val message: String? = null,
    val progress: Int = 0,
    val progressTotal: Int = 0,
    val progressIsVisible: Boolean = false,
    val progressIsIndeterminate: Boolean = false,
    val progressTitle: String? = null,
    val buttonTitle: String? = null,
    val buttonMode: ButtonMode? = null,
    val alertMessage: String? = null
) {

    val titleIsVisible: Boolean get() = title != null

    val messageIsVisible: Boolean get() = message != null

    val progressTitleIsVisible: Boolean get() = progressTitle != null

    val buttonIsVisible: Boolean get() = buttonTitle != null

    enum class ButtonMode {
        RETRY,
        START,
        CONFIRMATION
    }

    /**
     * Builds each state with its texts, read from the Context registered in Koin.
     */
    class Factory : KoinComponent {

        fun initState() = DownloadExamViewState(
            title = getString(R.string.progress_message),
            progressIsVisible = true,
            progressIsIndeterminate = true
        )

        /**
         * Asks before a download of downloadSize (already formatted for display).
         */
        fun alert(downloadSize: String) = DownloadExamViewState(
            buttonTitle = getString(R.string.download_exam_confirm),
            buttonMode = ButtonMode.CONFIRMATION,
            alertMessage = getString(R.string.download_exam_alert_message, downloadSize)
        )

        /**
         * position of total assets is done; with total 0 the percentage is 0.
         */
        fun progress(position: Int, total: Int) = DownloadExamViewState(
            title = getString(R.string.download_exam_downloading),
            progress = position,
            progressTotal = total,
            progressIsVisible = true,
            progressTitle = getString(
                R.string.download_exam_percentage,
                if (total > 0) position * 100 / total else 0
            )
        )

        fun success() = DownloadExamViewState(
            title = getString(R.string.download_exam_ready),
            buttonTitle = getString(R.string.download_exam_start),
            buttonMode = ButtonMode.START
        )

        fun error(message: String?) = DownloadExamViewState(
            message = message,
            buttonTitle = getString(R.string.retry),
            buttonMode = ButtonMode.RETRY
        )
    }
}
