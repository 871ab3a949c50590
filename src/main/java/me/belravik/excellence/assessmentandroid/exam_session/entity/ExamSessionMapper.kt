/*
 * Converts nullable API response objects for exam sessions, exams, evaluations, sittings, products
 * and levels into non-null core entities. The overloaded toCore functions call one another: the
 * session mapper hands each nested part to its own overload. Missing strings become "", missing
 * flags become false and a missing download size becomes 0. Unmappable skills are dropped, and a
 * product list keeps only entries with all required text and a price. Level names come from a
 * table of localized strings filled when the mapper is built, and a private helper compares the
 * sitting's start date with the current time.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import me.belravik.excellence.assessmentandroid.exam.entity.SessionSkill
import me.belravik.excellence.assessmentandroid.exam.entity.Theme
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExamSessionSkill
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiLevel
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiEvaluation
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiExamSession
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiSitting
import me.belravik.excellence.assessmentandroid.product.entity.Level
import me.belravik.excellence.assessmentandroid.product.entity.Product
import me.belravik.excellence.assessmentandroid.product.entity.remote.ProductMapperData

import org.koin.core.KoinComponent

@Suppress("IMPLICIT_NULLABLE_USAGE_IN_SYMBOL_TYPE")
class ExamSessionMapper: KoinComponent {

    /**
     * The getString calls run once, when a mapper instance is constructed; keys missing from this
     * table fall back to the raw key in toCore(ApiLevel).
     */
    private val levelNameMap = hashMapOf<String, String>(
            "little_kids_1" to getString(R.string.exam_little_kids_1),
            "little_kids_2" to getString(R.string.exam_little_kids_2),
            "kids_1" to getString(R.string.exam_kids_1),
            "kids_2" to getString(R.string.exam_kids_2),
            "tweens_1" to getString(R.string.exam_tweens_1),
            "tweens_2" to getString(R.string.exam_tweens_2),
            "tweens_3" to getString(R.string.exam_tweens_3),
            "teens_1" to getString(R.string.exam_teens_1),
            "teens_2" to getString(R.string.exam_teens_2),
            "teens_3" to getString(R.string.exam_teens_3)
    )

    /**
     * productType follows evaluation, then product, then assessment to reach the key; a null at
     * any link passes null to ProductType.from.
     */
    fun toCore(apiExamSession: ApiExamSession): ExamSession {
        return ExamSession(
                id = apiExamSession.id ?: "",
                stage = ExamSession.Stage.from(apiExamSession.stage ?: 0),
                lastItemId = apiExamSession.lastItemId?.toString(),
                licensed = apiExamSession.licensed ?: false,
                status = ExamSession.Status.from(apiExamSession.status),
                exam = toCore(apiExamSession.exam),
                evaluation = toCore(apiExamSession.evaluation),
                sitting = toCore(apiExamSession.sitting),
                skills = apiExamSession.skills.mapNotNull { toCore(it) },
                gradePercentage = apiExamSession.gradePercentage,
                gradeName = apiExamSession.gradeName,
                badgeImageUrl = apiExamSession.badgeUrl,
                badgeUrl = apiExamSession.badgeProfileUrl,
                productType = ExamSession.ProductType.from(
                        apiExamSession.evaluation
                                ?.product
                                ?.assessment
                                ?.key
                ),
                startDelayed = startDelayed(apiExamSession.sitting?.startDate)
        )
    }

    /**
     * Returns null when the skill has no name, when its key maps to an unknown type, or when its
     * subgrades are flagged invalid; the session mapper's mapNotNull then leaves it out.
     */
    fun toCore(skill: ApiExamSessionSkill): SessionSkill? {
        val name = skill.skill?.name ?: return null
        val type = SessionSkill.Type.fromKey(skill.skill?.key)
        if (type.isUnknown ||skill.subgradesAreInvalid)
            return null
        return SessionSkill(
                gradePercentage = skill.gradePercentage,
                type = type,
                name = name
        )
    }

    fun toCore(exam: ApiExam?): Exam {
        // The third argument is passed by position as false, and theme is always Theme.DEFAULT
        // whatever the response holds.
        return Exam(
                id = exam?.id ?: "",
                name = exam?.name ?: "",
                false,
                theme = Theme.DEFAULT,
                updateAt = exam?.updateAt ?: "",
                imageUrl = exam?.imageUrl ?: "",
                downloadSize = exam?.downloadSize ?: 0L
        )
    }

    fun toCore(evaluation: ApiEvaluation?): Evaluation {
        // The evaluation's product goes through the ProductMapperData overload with skuDetails
        // null.
        return Evaluation(
                id = evaluation?.id ?: "",
                product = toCore(ProductMapperData(product = evaluation?.product, skuDetails = null))
        )
    }

    /**
     * Each entry is mapped first and kept only if its id, name, description and shortDescription
     * are non-empty and its price is neither null nor empty; toCore(ProductMapperData) does not
     * set price itself.
     */
    fun toCore(products: List<ProductMapperData>): List<Product> {
        return products
                .map { toCore(it)}
                .filter { it.id.isNotEmpty() &&
                        it.name.isNotEmpty() &&
                        it.description.isNotEmpty() &&
                        it.shortDescription.isNotEmpty() &&
                        !it.price.isNullOrEmpty() }
    }

    fun toCore(data: ProductMapperData?): Product {
        val product = data?.product
        return Product(
                id = product?.id ?: "",
                level = toCore(product?.level),
                name = product?.name ?: "",
                description = product?.description ?: "",
                shortDescription = product?.short_description ?: "",
                imageUrls = product?.image_urls ?: listOf(),
                skuDetails = data?.skuDetails
        )
    }

    /**
     * Key "kids_1" gives the localized kids_1 string, an unlisted key such as "adults" gives
     * "adults", and a null level gives "" for id, key and name.
     */
    fun toCore(level: ApiLevel?): Level {
        return Level(
                id = level?.id ?: "",
                key = level?.key ?: "",
                name = levelNameMap[level?.key ?: ""] ?: level?.key ?: ""
        )
    }

    fun toCore(sitting: ApiSitting?): Sitting {
        return Sitting(
                id = sitting?.id ?: "",
                startDate = sitting?.startDate ?: "",
                endDate = sitting?.endDate ?: ""
        )
    }

    /**
     * Returns false for a null or empty date, otherwise true only while the current time is before
     * the parsed start date.
     */
    private fun startDelayed(startDateStr: String?): Boolean {
        if (startDateStr.isNullOrEmpty())
            return false
        // The pattern carries no time, so the date parses to the start of that day in the default
        // time zone, and on the start day itself the result is already false.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A string that does not begin with a date in this pattern makes parse throw
        // ParseException, which is not caught here and so leaves toCore(ApiExamSession).
        val startDate = formatter.parse(startDateStr)
        val nowDate = Calendar.getInstance().time

        return nowDate.before(startDate)
    }
}
