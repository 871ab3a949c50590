package me.belravik.excellence.assessmentandroid.modules

import androidx.room.Room
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.storage.AssessmentRoomDatabase
import me.belravik.excellence.assessmentandroid.exam.database.ExamDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    // There are no migrations: a schema version change drops the tables, and the exams are
    // downloaded again.
    single {
        Room.databaseBuilder(
            androidContext(),
            AssessmentRoomDatabase::class.java,
            Constants.Defaults.DB_NAME
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    single<ExamDao> { get<AssessmentRoomDatabase>().examDao() }
}
