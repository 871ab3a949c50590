/*
 * Contract for elements that expose an integer zIndex layer value.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface LayeredElement {

    val zIndex: Int

}
