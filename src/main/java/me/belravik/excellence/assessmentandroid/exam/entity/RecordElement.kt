/*
 * Joins PositionalElement coordinates with the AssetUrlContainer contract and adds no members.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface RecordElement : PositionalElement, AssetUrlContainer
