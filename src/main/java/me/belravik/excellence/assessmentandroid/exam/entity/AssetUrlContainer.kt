/*
 * Pairs a read-only asset URL with a writable downloaded location.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface AssetUrlContainer {
    val assetUrl: String?

    var downloadedUrl: String?
}
