/*
 * An image element kind that has no members of its own.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface ImageModalElement : ImageElement
