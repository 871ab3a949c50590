package me.belravik.excellence.assessmentandroid.modules

import me.belravik.excellence.assessmentandroid.exam.entity.ExamResultMapper
import me.belravik.excellence.assessmentandroid.exam.repository.ExamDataSource
import me.belravik.excellence.assessmentandroid.exam.repository.ExamRepository
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSessionMapper
import me.belravik.excellence.assessmentandroid.exam_session.repository.ExamSessionRepository
import me.belravik.excellence.assessmentandroid.exam_session.repository.ExamSessionsDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val examSessionModule = module {

    // ExamSessionDataSource, StartExamSessionDataSource and FinishExamSessionDataSource are in
    // downloadExamModule; Koin 2 rejects a second declaration of the same type.
    single { ExamSessionMapper() }
    single { ExamResultMapper() }
    single { ExamSessionsDataSource() }
    single { ExamSessionRepository() }
    single { ExamDataSource() }
    single { ExamRepository() }

    // Shared by the activity and its fragments through getViewModel/sharedViewModel.
    viewModel { ExamSessionViewModel() }
}
