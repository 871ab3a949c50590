/*
 * Element models one exam element and turns its raw fields and Option into ready-to-use display
 * values and classification flags such as isChoiceImage or isBagOfWords, which combine elementType
 * with content checks. Most derived values are computed once, when the object is built. Element is
 * passed between Android components as a Parcelable: writeToParcel and CREATOR read and write the
 * same fields, and they must keep exactly the same order.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

data class Element(val id: String,
                   val elementType: Type,
                   override val value: String?,
                   val options: Option,
                   val updateAt: String?,
                   override val assetUrl: String?,
                   // Download
                   override var downloadedUrl: String? = null,) : Parcelable, ImageElement, RepoElement, ImageChoiceElement, VideoElement,
    DialogElement, ChoiceOfSetTextElement, ImageModalElement, ChoiceOfSetImageElement, RecordElement, AudioElement,
BagOfWordsElement, TextBoxDropElement, BackgroundAudio, TextWithBlanksElement{

    /**
     * The key holds both id and the current downloadedUrl, so the same element gives a different
     * key before its file is downloaded (path:null) and after.
     */
    override val audioKey: String
        get() = "Element{id:${id},path:${downloadedUrl}}"

    /**
     * This flag is not written to the parcel, so a copy rebuilt from a Parcel always starts with
     * it false.
     */
    override var autoContinue: Boolean = false

    override val xPos = options.xPos
    override val yPos = options.yPos
    override val width: Float = options.width
    override val height: Float = options.height
    override val fullscreen: Boolean = options.fullscreen
    override val zIndex: Int = options.zIndex
    override val autoPlay: Boolean = options.autoPlay
    override val loop: Boolean = options.loop
    override val text: String = value ?: ""
    override val style = Style.from(options.style)
    /**
     * Only the exact string "center" centres the text on both axes; null or any other value gives
     * START.
     */
    override val textGravity = if (options.textAlign.equals("center")
        ) Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL else Gravity.START
    override val fontSize = FontSize.from(options.fontSize)
    override val set: String? = options.set
    override val textAlign: String = options.textAlign ?: ""
    override val display: String = options.display ?: ""
    /**
     * Pipe-separated value, so "a|b|c" becomes [a, b, c]; a null value gives an empty list.
     */
    override val words: List<String> = value?.split("|") ?: emptyList()

    val hasAssetUrl: Boolean = !assetUrl.isNullOrEmpty()
    val hasValue: Boolean = !value.isNullOrEmpty()
    val hasSet: Boolean = !options.set.isNullOrEmpty()
    /**
     * Set once at construction, so assigning downloadedUrl later does not change this flag,
     * although audioKey does follow the new value.
     */
    val hasFile: Boolean = !downloadedUrl.isNullOrBlank()
    val isAsset: Boolean = elementType == Type.ASSET
    val isModal: Boolean = elementType == Type.MODAL
    val isChoice: Boolean = elementType == Type.CHOICE && hasValue
    val isRepo: Boolean = elementType == Type.REPO && hasAssetUrl
    val isImage: Boolean = options.isImage && hasAssetUrl
    val isText: Boolean = options.type == Option.Type.UNKNOWN
    val isAssetImage: Boolean = isAsset && isImage
    val isModalImage: Boolean = isModal && isImage
    /**
     * A choice with a set counts as choice-of-set even if it also has an image asset, so it is
     * never a choice image as well.
     */
    val isChoiceImage: Boolean = isChoice && isImage && !hasSet
    val isChoiceText: Boolean = isChoice && !hasAssetUrl && isText
    val isChoiceOfSet: Boolean = isChoice && hasSet
    val isVideo: Boolean = isAsset && options.isVideo
    val isRecorder: Boolean = elementType == Type.RECORDER
    val isDialog: Boolean = elementType == Type.DIALOG
    val isTextBoxDrop: Boolean = elementType == Type.TEXT_BOX_DROP
    /**
     * Needs at least two words: "yes|no" qualifies, while "yes" alone does not.
     */
    val isBagOfWords: Boolean = elementType == Type.BAG_OF_WORDS && hasValue && words.size > 1
    val isTextWithBlanks: Boolean = elementType == Type.TEXT_WITH_BLANKS && hasValue
    val isBackgroundAudio: Boolean = isAsset && options.isAudio
    val isAudioButton: Boolean = elementType == Type.AUDIO && options.isAudio

    enum class Type(val value: String?) {
        ASSET("asset"),
        MODAL("modal"),
        CHOICE("choice"),
        REPO("repo"),
        RECORDER("recorder"),
        DIALOG("dialog"),
        TEXT_BOX_DROP("textbox_drop"),
        BAG_OF_WORDS("bag_of_words"),
        TEXT_WITH_BLANKS("text_with_blanks"),
        AUDIO("audio"),
        UNKNOWN(null);

        companion object {
            fun from(value: String?): Type {
                // UNKNOWN is the only entry whose value is null, so both null input and unmatched
                // strings give UNKNOWN.
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The enum name is stored, not its value string, because createFromParcel rebuilds it with
        // Type.valueOf.
        parcel.writeString(elementType.name)
        parcel.writeString(value)
        // Option is written inline at this position, and createFromParcel reads it back with
        // Option.CREATOR at the same position.
        options.writeToParcel(parcel, 0)
        parcel.writeString(updateAt)
        parcel.writeString(assetUrl)
        parcel.writeString(downloadedUrl)
    }

    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel): Element {
            // Reads follow the write order exactly; id and type must be non-null or the !! throws.
            return Element(
                parcel.readString()!!,
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                Option.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }
}
