/*
 * An element that has both a position and dimensions, with no members of its own.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface InSpaceElement : PositionalElement, DimensionalElement
