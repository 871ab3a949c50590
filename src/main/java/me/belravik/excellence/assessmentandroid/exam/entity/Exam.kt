/*
 * Exam holds one exam's metadata and its scenes and is parcelled by @Parcelize. Two derived values
 * are marked @IgnoredOnParcel, so they are not parcelled and are rebuilt lazily after
 * unparcelling.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcelable

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import me.belravik.excellence.assessmentandroid.core.data.GoogleApisGlideUrl
import me.belravik.excellence.assessmentandroid.core.ext.googleApisGlideUrl

import org.koin.core.KoinComponent

@Parcelize
data class Exam(
    val id: String,
    val name: String,
    val active: Boolean = false,
    val theme: Theme = Theme.DEFAULT,
    val updateAt: String = "",
    val imageUrl: String? = null,
    val scenes: List<Scene> = emptyList(),
    val downloadSize: Long = 0,
    val allowDownloading: Boolean = false,
) : Parcelable, KoinComponent{

    @IgnoredOnParcel
    val examAssetList: List<Element> by lazy {
        // The list is built on first access: each scene's elements first, then the elements of
        // each of that scene's items, with duplicates kept.
        var list =  mutableListOf<Element>()
        scenes.forEach {
            list.addAll(it.elements)
            it.items.forEach {
                list.addAll(it.elements)
            }
        }
        list
    }



    @IgnoredOnParcel
    val imageGlideUrl: GoogleApisGlideUrl? by googleApisGlideUrl(imageUrl)

}
