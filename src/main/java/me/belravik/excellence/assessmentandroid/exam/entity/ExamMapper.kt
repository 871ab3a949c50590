/*
 * Converts exam data between three shapes: remote API objects, core domain objects and database
 * entities. API-to-core conversions fill missing values with empty strings, an order of -1, false
 * or empty lists, and recurse from exam to scenes to items and elements. Core-to-entity
 * conversions flatten the tree: scene and item rows take their parent id as a parameter and drop
 * child lists, so callers store each level separately. Entity-to-core conversions rebuild the tree
 * from child lists the caller has already loaded, and element conversion adds a local file path
 * from the injected FileHelper.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

import org.koin.core.KoinComponent
import org.koin.core.inject
import me.belravik.excellence.assessmentandroid.core.file.FileHelper
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityElement
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityExam
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityItem
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityOption
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityScene
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiAnswer
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiElement
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiItem
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiOption
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiScene

class ExamMapper : KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which only the EntityElement conversion does,
     * so FileHelper must be registered before stored elements are mapped.
     */
    private val fileHelper: FileHelper by inject()

    fun toCore(apiExam: ApiExam) = Exam(
        id = apiExam.id ?: "",
        name = apiExam.name ?: "",
        active = apiExam.active ?: false,
        theme = Theme.from(apiExam.theme),
        updateAt = apiExam.updateAt ?: "",
        imageUrl = apiExam.imageUrl ?: "",
        scenes = apiExam.scenes?.map { toCore(it) } ?: listOf(),
        downloadSize = apiExam.downloadSize,
    )

    /**
     * A missing order becomes -1 and missing options become a default ApiOption, so the option
     * conversion always receives an object.
     */
    fun toCore(scene: ApiScene) = Scene(
        id = scene.id ?: "",
        order = scene.order ?: -1,
        timeLimit = scene.timeLimit,
        updatedAt = scene.updatedAt,
        items = scene.items?.map { toCore(it) } ?: listOf(),
        elements = scene.elements?.map { toCore(it) } ?: listOf(),
        options = toCore(scene.options ?: ApiOption())
    )

    /**
     * Item type and skill are read from the `key` of nested API objects; either one missing yields
     * an empty string.
     */
    fun toCore(item: ApiItem) = Item(
        id = item.id ?: "",
        order = item.order ?: -1,
        options = toCore(item.options ?: ApiOption()),
        updateAt = item.updateAt,
        itemType = item.itemType?.key ?: "",
        skill = item.skill?.key ?: "",
        elements = item.elements?.map { toCore(it) } ?: listOf(),
    )

    /**
     * A negative zIndex is clamped to 0 while zero and positive values pass through, for example
     * -3 becomes 0 and 5 stays 5. Other fields are copied as they are.
     */
    fun toCore(option: ApiOption) = option.run {
        Option(
            delay = delay,
            xPos = xPos,
            yPos = yPos,
            zIndex = zIndex.takeIf { it >= 0 } ?: 0,
            set = set,
            width = width,
            height = height,
            textAlign = textAlign,
            type = Option.Type.from(type),
            display = display,
            autoPlay = autoplay,
            fullscreen = fullscreen,
            style = style,
            loop = loop,
            fontSize = fontSize,
            hint = hint,
            autoContinue = autocontinue,
        )
    }

    /**
     * Nullable element fields stay null here; defaults are applied only when converting to an
     * entity.
     */
    fun toCore(element: ApiElement) = Element(
        id = element.id,
        elementType = Element.Type.from(element.elementType),
        value = element.value,
        options = toCore(element.options ?: ApiOption()),
        updateAt = element.updateAt,
        assetUrl = element.assetUrl,
    )


    fun toEntity(exam: Exam) = EntityExam(
        remoteId = exam.id,
        name = exam.name,
        active = exam.active,
        theme = exam.theme.value,
        updateAt = exam.updateAt,
        imageUrl = exam.imageUrl,
        downloadSize = exam.downloadSize,
    )

    /**
     * A null time limit is stored as 0 and a null update time as an empty string. The scene's
     * items are not written, so callers store them separately with this scene's id.
     */
    fun toEntity(scene: Scene, examId: String) = EntityScene(
        remoteId = scene.id,
        examId = examId,
        order = scene.order,
        timeLimit = scene.timeLimit ?: 0,
        updateAt = scene.updatedAt ?: "",
        options = toEntity(scene.options),
    )

    /**
     * Carries no parent id, so callers must link the stored element to its item or scene
     * themselves.
     */
    fun toEntity(element: Element) = EntityElement(
        remoteId = element.id,
        elementType = element.elementType.value ?: "",
        value = element.value ?: "",
        options = toEntity(element.options),
        updateAt = element.updateAt ?: "",
        assetUrl = element.assetUrl ?: "",
    )

    /**
     * Nullable text fields, including a type whose value is null, are stored as empty strings.
     */
    private fun toEntity(option: Option) = EntityOption(
        delay = option.delay,
        xPos = option.xPos,
        yPos = option.yPos,
        zIndex = option.zIndex,
        set = option.set ?: "",
        width = option.width,
        height = option.height,
        textAlign = option.textAlign ?: "",
        type = option.type.value ?: "",
        display = option.display ?: "",
        autoplay = option.autoPlay,
        fullscreen = option.fullscreen,
        style = option.style ?: "",
        loop = option.loop,
        fontSize = option.fontSize ?: "",
        hint = option.hint,
        autocontinue = option.autoContinue,
    )

    /**
     * Item type and skill come from the parameters, not from the item, so the caller decides what
     * is stored. The item's elements are not written here.
     */
    fun toEntity(item: Item, sceneId: String, itemType: String, skill: String ) = EntityItem(
        remoteId = item.id,
        order = item.order,
        options = toEntity(item.options),
        updateAt = item.updateAt ?: "",
        sceneId = sceneId,
        itemType = itemType,
        skill = skill
        )

    fun toCore(options : EntityOption) = Option(
        delay = options.delay,
        xPos = options.xPos,
        yPos = options.yPos,
        zIndex = options.zIndex,
        set = options.set,
        width = options.width,
        height = options.height,
        textAlign = options.textAlign,
        type = Option.Type.from(options.type),
        display = options.display,
        autoPlay = options.autoplay,
        fullscreen = options.fullscreen,
        style = options.style,
        loop = options.loop,
        fontSize = options.fontSize,
        hint = options.hint,
        autoContinue = options.autocontinue,
    )

    /**
     * downloadedUrl is the absolute path FileHelper gives for this asset URL under the exam id;
     * this conversion does not check that the file exists.
     */
    fun toCore(element: EntityElement, examId: String) = Element(
        id = element.remoteId,
        elementType = Element.Type.from(element.elementType),
        value = element.value,
        options = toCore(element.options),
        updateAt = element.updateAt,
        assetUrl = element.assetUrl,
        downloadedUrl = fileHelper.assetFile(element.assetUrl, examId).absolutePath
    )

    fun toCore(elements : List<EntityElement>, examId: String) = elements.map { toCore(it, examId)  }

    /**
     * Converts raw element rows itself, so it needs the exam id to build each element's local
     * path.
     */
    fun toCore(item : EntityItem, elements: List<EntityElement>, examId: String) = Item(
        id = item.remoteId,
        order = item.order,
        options = toCore(item.options),
        updateAt = item.updateAt,
        itemType = item.itemType,
        skill = item.skill,
        elements = toCore(elements, examId)
    )

    /**
     * Takes elements that are already converted, avoiding a second conversion when the caller has
     * done it.
     */
    fun toCore(item : EntityItem, elements: List<Element>) = Item(
        id = item.remoteId,
        order = item.order,
        options = toCore(item.options),
        updateAt = item.updateAt,
        itemType = item.itemType,
        skill = item.skill,
        elements = elements
    )

    /**
     * Scenes are supplied already built by the caller. allowDownloading is taken from the stored
     * row; the API conversion does not set it.
     */
    fun toCore(exam : EntityExam, scenesOfExam: List<Scene>) = Exam(
        id = exam.remoteId,
        name = exam.name,
        active = exam.active,
        theme = Theme.from(exam.theme),
        updateAt = exam.updateAt,
        imageUrl = exam.imageUrl,
        scenes = scenesOfExam,
        downloadSize = exam.downloadSize,
        allowDownloading = exam.downloadAllowed
    )

    // Answer
    fun <T>toApi(answer: Answer<T>, audioValue : String? = null) = ApiAnswer<T>().also {
        it.itemId = answer.itemId
        it.sessionId = answer.examSessionId
        // For audio answers the value is left null and the recording is sent in the separate audio
        // field instead.
        it.value = if (answer.type== Answer.Type.AUDIO) null else answer.value
        it.audio = audioValue
    }

}
