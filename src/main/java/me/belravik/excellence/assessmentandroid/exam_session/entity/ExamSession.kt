/*
 * Models one exam session as a parcelable value, with state flags derived from the constructor
 * fields when the object is built. Display text and drawables for locked sessions come from the
 * core.ext resource helpers. The result is built lazily by an ExamResultMapper obtained from Koin.
 * The nested enums turn raw string or integer values into states and fall back to a default when
 * nothing matches.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity

import android.graphics.drawable.Drawable
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getDrawable
import me.belravik.excellence.assessmentandroid.core.ext.getResources
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResultMapper
import me.belravik.excellence.assessmentandroid.exam.entity.SessionSkill

import org.koin.core.KoinComponent
import org.koin.core.get

import kotlin.LazyThreadSafetyMode

@Parcelize
data class ExamSession(
  val id: String,
  val stage: Stage = Stage.UNKNOWN,
  val lastItemId: String?,
  val licensed: Boolean,
  val status: Status,
  val exam: Exam,
  val evaluation: Evaluation,
  val sitting: Sitting,
  val skills: List<SessionSkill> = emptyList(),
  val gradePercentage: Int = 0,
  val gradeName: String? = null,
  val badgeImageUrl: String? = null,
  val badgeUrl: String? = null,
  val productType: ProductType = ProductType.UNKNOWN,
  val startDelayed: Boolean = false
) : Parcelable, KoinComponent {

  /**
   * These vals are computed in the constructor and are not constructor properties, so they are
   * left out of the parcel and equals, and are recomputed after unparcelling.
   */
  val grading = status == Status.GRADING || status == Status.FINISHED
  val graded = status == Status.GRADED
  val forSchools = productType == ProductType.SCHOOLS
  /**
   * A stage counts only for the schools product, so PRE_TEST with INDIVIDUALS is not a pre-test.
   */
  val isPreTest = stage == Stage.PRE_TEST && forSchools
  val isPostTest = stage == Stage.POST_TEST && forSchools
  val completed = graded || grading
  /**
   * Example: licensed, not delayed and PENDING gives true, while GRADING makes completed true and
   * this false.
   */
  val canBeStarted = licensed && !startDelayed && !completed
  /**
   * True exactly when statusText and statusBackground return non-null.
   */
  val statusRequired = !licensed || startDelayed
  /**
   * NONE mode has no locking, so concurrent first reads may compute it twice.
   */
  val levelName: String? by lazy(LazyThreadSafetyMode.NONE) {
    when {
      isPreTest -> getString(R.string.exam_level_pretest)
      isPostTest -> getString(R.string.exam_level_posttest)
      else -> evaluation.product.level.name
    }
  }
  /**
   * Resolves the mapper through Koin on first read, so Koin must already be started.
   */
  val result: ExamResult by lazy {
    val mapper = get<ExamResultMapper>()
    mapper.toResult(this@ExamSession)
  }
  val statusText: String?
    get() = when {
      // Checked first, so an unlicensed delayed session shows the unlicensed text.
      !licensed -> getString(R.string.unlicensed)
      startDelayed -> getResources().getString(R.string.available_on, sitting.startDate)
      else -> null
    }
  val statusBackground: Drawable?
    get() = when {
      !licensed -> getDrawable(R.drawable.rounded_gray_round_bg)
      startDelayed -> getDrawable(R.drawable.rounded_blue_round_bg)
      else -> null
    }

  enum class Status(val field: String) {
    PENDING("pending"),
    STARTED("started"),
    GRADED("graded"),
    GRADING("grading"),
    FINISHED("finished");//unknown statuses fall back to FINISHED

    companion object {
      /**
       * Example: from(null) gives FINISHED, so grading and completed are true and canBeStarted is
       * false.
       */
      fun from(field: String?) = values().firstOrNull { it.field == field }
          ?: FINISHED
    }
  }

  enum class Stage(val field: Int) {
    UNKNOWN(field = 0),
    PRE_TEST(field = 1),
    POST_TEST(field = 2);

    companion object {
      /**
       * Example: from(5) gives UNKNOWN, so neither isPreTest nor isPostTest holds.
       */
      fun from(field: Int) = values().firstOrNull { it.field == field }
          ?: UNKNOWN
    }
  }

  enum class ProductType(val key: String) {
    UNKNOWN(""),
    DEMO("demo"),
    SCHOOLS("schools"),
    INDIVIDUALS("individuals");

    companion object {
      fun from(productKey: String?) = values().firstOrNull { it.key == productKey }
          ?: UNKNOWN
    }
  }
}
