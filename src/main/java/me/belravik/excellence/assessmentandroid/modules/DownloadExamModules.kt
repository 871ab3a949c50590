/*
 * Declares a Koin module that wires up the exam download and exam session screens. Mappers, data
 * sources, the download repository and the scene grid are singletons shared by every consumer. The
 * page transformer, session data sources and view-state factory are built fresh on every
 * injection. View models are tied to their owner's lifecycle, and the result view model needs an
 * ExamSession supplied when it is requested.
 */
package me.belravik.excellence.assessmentandroid.modules

import me.belravik.excellence.assessmentandroid.core.ui.AlphaValuedPageTransformer
import me.belravik.excellence.assessmentandroid.exam.SceneGrid
import me.belravik.excellence.assessmentandroid.exam.download.ExamResultViewModel
import me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamDataSource
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamRepository
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState
import me.belravik.excellence.assessmentandroid.exam.download.data.ExamDbDataSource
import me.belravik.excellence.assessmentandroid.exam.entity.ExamMapper
import me.belravik.excellence.assessmentandroid.exam.repository.ExamSessionDataSource
import me.belravik.excellence.assessmentandroid.exam.repository.FinishExamSessionDataSource
import me.belravik.excellence.assessmentandroid.exam.repository.StartExamSessionDataSource
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val downloadExamModule = module {

    single {
        ExamMapper()
    }
    single {
        DownloadExamDataSource()
    }
    single {
        ExamDbDataSource()
    }
    single {
        DownloadExamRepository()
    }

    // Because this is a factory, each requester gets its own transformer, so no transformer state
    // is shared between pagers.
    factory {
        AlphaValuedPageTransformer()
    }
    factory {
        ExamSessionDataSource()
    }
    factory {
        StartExamSessionDataSource()
    }
    factory {
        FinishExamSessionDataSource()
    }
    // As a single, every consumer shares one SceneGrid and whatever state it holds for the life of
    // the Koin container.
    single {
        SceneGrid()
    }

    factory {
        DownloadExamViewState.Factory()
    }

    // Koin keeps this view model in the requesting owner's ViewModelStore, so it survives
    // configuration changes.
    viewModel { ExamViewModel() }
    // The session is passed as the first definition parameter
    viewModel { (session: ExamSession) ->
        ExamResultViewModel(session)
    }
}
