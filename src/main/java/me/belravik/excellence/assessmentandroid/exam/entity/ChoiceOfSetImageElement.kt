/*
 * Combines ChoiceOfSetElement with ImageElement and adds nothing else.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface ChoiceOfSetImageElement : ChoiceOfSetElement, ImageElement
