/*
 * Gives ImageElement a distinct subtype while declaring no members of its own.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface RepoElement : ImageElement
