/*
 * Callbacks the hosting activity implements to close exam result screens or rename.
 */
package me.belravik.excellence.assessmentandroid.exam.result

interface CloseExamResultListener {

    fun onExamResultClose()
    fun onChangeNameTapped()

}
