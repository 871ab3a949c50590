/*
 * Combines BackgroundAudio with PositionalElement and declares no members of its own.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface AudioElement : BackgroundAudio, PositionalElement
