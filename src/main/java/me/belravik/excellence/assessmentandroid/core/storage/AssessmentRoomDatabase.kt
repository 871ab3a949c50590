/*
 * Declares the Room database type for this package, exposing the DAO used for exam data.
 */
package me.belravik.excellence.assessmentandroid.core.storage

import androidx.room.RoomDatabase

import me.belravik.excellence.assessmentandroid.exam.database.ExamDao

abstract class AssessmentRoomDatabase : RoomDatabase(){
    abstract fun examDao():ExamDao
}
