/*
 * Marks a choice as a ValuedElement and adds no members of its own.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface ChoiceElement : ValuedElement
