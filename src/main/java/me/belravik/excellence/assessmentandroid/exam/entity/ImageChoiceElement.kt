/*
 * An image element that can also act as a choice.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface ImageChoiceElement : ChoiceElement, ImageElement
