/*
 * Marks an element as both placed in space and layered, adding no members.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface TextBoxDropElement : InSpaceElement, LayeredElement {
}
