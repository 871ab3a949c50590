/*
 * Holds the string keys for building requests to a JSON API and for reading its responses: header
 * names, query parameter names and the attribute and relationship keys of each resource type. Each
 * nested resource object pairs a TYPE_NAME with that type's keys. Request builds its field lists
 * from those keys, so renaming a key in, for example, ApiExamSession also changes the lists
 * Request produces. Most members are compile-time constants. The three joined exam-session field
 * lists are computed when Request is first used.
 */
package me.belravik.excellence.assessmentandroid.core.constans

object ApiConstants {
    object Request {
        // General parameters
        const val ID = "id"
        const val PAGINATION = "pagination"

        // Request headers
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        const val HEADER_LOGIN = "X-User-Login"
        const val HEADER_TOKEN = "X-User-Token"
        const val HEADER_VERSION = "X-App-Version"

        // Request query parameters
        const val QUERY_FIELDS_EVALUATION = "fields[evaluation]"
        const val QUERY_FIELDS_EXAM = "fields[exam]"
        const val QUERY_FIELDS_SITTING = "fields[sitting]"
        const val QUERY_FIELDS_EXAM_SESSION = "fields[exam_session]"
        const val QUERY_FIELDS_ASSESSMENT = "fields[assessment]"
        const val QUERY_FIELDS_ASSESSMENT_KEY = "assessment_key_eq"
        const val QUERY_INCLUDE = "include"
        const val QUERY_INDIVIDUALS = "individuals"
        const val QUERY_FIELDS_PRODUCT = "fields[product]"

        // Filter values
        const val FILTER_START_SITTING_DATE = "q[by_sitting_start_date_lteq]"
        const val FILTER_END_SITTING_DATE = "q[by_sitting_end_date_gteq]"
        const val FILTER_EVALUATION_USER_ID = "q[evaluation_user_id_eq]"
        /**
         * The trailing [] marks an array parameter, so it can be repeated once per status, each
         * value one of the FILTER_STATUS_* strings below.
         */
        const val FILTER_STATUS_IN = "q[status_in][]"

        // Filter status values
        const val FILTER_STATUS_STARTED = "started"
        const val FILTER_STATUS_PENDING = "pending"
        const val FILTER_STATUS_GRADING = "grading"
        const val FILTER_STATUS_FINISHED = "finished"
        const val FILTER_STATUS_GRADED = "graded"

        // Product assessment fields
        const val QUERY_FIELDS_LEVEL = "fields[level]"
        const val QUERY_CONFIRMATION_TOKEN = "confirmation_token"
        const val DEFAULT_FIELDS_PRODUCT = "level,assessment"
        const val ASSESSMENT_FIELDS_PRODUCT = "assessment"
        /**
         * Dotted entries name chains of relationships. For example,
         * "evaluation.product.assessment" goes from evaluation to product to assessment. The
         * result variant adds "exam_session_skills.skill" to reach the skill behind each session
         * skill.
         */
        const val ASSESSMENT_INCLUDE_VALUES = "exam,evaluation.product.assessment"
        const val ASSESSMENT_RESULT_INCLUDE_VALUES =
            "exam,exam_session_skills.skill,evaluation.product.assessment"
        const val DEFAULT_INCLUDE_VALUES =
            "sitting,exam,evaluation.product.level,evaluation.product.assessment"

        // Compose assessment list request
        const val DEFAULT_FIELDS_ASSESSMENT = ApiConstants.ApiAssessment.KEY
        const val DEFAULT_FIELDS_EXAM = "name,image_url,updated_at"
        const val DEFAULT_FIELDS_SITTING = "start_date,end_date"
        const val DEFAULT_FIELDS_EVALUATION = ApiEvaluation.RELATIONSHIP_PRODUCT
        const val DEFAULT_FIELDS_LEVEL = ApiLevel.KEY
        /**
         * This cannot be const because joinToString runs when Request is first initialized. It
         * yields "licensed,status,last_item_id,stage,sitting,exam_session_skills,evaluation,exam".
         */
        val DEFAULT_FIELDS_EXAM_SESSION = arrayOf(
            ApiExamSession.LICENSED,
            ApiExamSession.STATUS,
            ApiExamSession.LAST_ITEM_ID,
            ApiExamSession.STAGE,
            ApiExamSession.RELATIONSHIP_SITTING,
            ApiExamSession.RELATIONSHIP_SKILLS,
            ApiExamSession.RELATIONSHIP_EVALUATION,
            ApiExamSession.RELATIONSHIP_EXAM
        ).joinToString(Common.FIELDS_SEPARATOR)
        /**
         * Same as DEFAULT_FIELDS_EXAM_SESSION without licensed and sitting, giving
         * "status,last_item_id,stage,exam_session_skills,evaluation,exam".
         */
        val ASSESSMENT_FIELDS_EXAM_SESSION = arrayOf(
            ApiExamSession.STATUS,
            ApiExamSession.LAST_ITEM_ID,
            ApiExamSession.STAGE,
            ApiExamSession.RELATIONSHIP_SKILLS,
            ApiExamSession.RELATIONSHIP_EVALUATION,
            ApiExamSession.RELATIONSHIP_EXAM
        ).joinToString(Common.FIELDS_SEPARATOR)
        /**
         * Extends ASSESSMENT_FIELDS_EXAM_SESSION with grade_percentage, grade_name and the two
         * badge URL attributes, inserted after stage. The order of the array is the order of the
         * joined string.
         */
        val SKILLS_FIELDS_EXAM_SESSION =
            arrayOf(
                ApiExamSession.STATUS,
                ApiExamSession.LAST_ITEM_ID,
                ApiExamSession.STAGE,
                ApiExamSession.GRADE_PERCENTAGE,
                ApiExamSession.GRADE_NAME,
                ApiExamSession.BADGE_URL,
                ApiExamSession.BADGE_PROFILE_URL,
                ApiExamSession.RELATIONSHIP_SKILLS,
                ApiExamSession.RELATIONSHIP_EVALUATION,
                ApiExamSession.RELATIONSHIP_EXAM
            ).joinToString(Common.FIELDS_SEPARATOR)
    }

    /**
     * The auth_token resource carries the token and login values.
     */
    object ApiToken {
        const val TYPE_NAME = "auth_token"

        const val TOKEN = "token"
        const val LOGIN = "login"
    }


    object ApiUser {
        const val TYPE_NAME = "user"

        const val CONFIRMED_AT = "confirmed_at"
        const val USER_NAME = "username"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val CURRENCY = "currency"
        const val LOCALE = "locale"
        const val UNCONFIRMED_EMAIL = "unconfirmed_email"
        const val CURRENT_PASSWORD = "current_password"
    }


    /**
     * ApiCredentials, ApiRequestEnrollment, ApiRequestPurchase and Common all use "object" as
     * TYPE_NAME, so that value alone cannot tell these request bodies apart.
     */
    object ApiCredentials {
        const val TYPE_NAME = "object"

        const val LOGIN = "login"
        const val PASSWORD = "password"
    }

    /**
     * The request-side enrollment keys match ApiEnrollment except that there is no resource_id.
     */
    object ApiRequestEnrollment {
        const val TYPE_NAME = "object"

        const val CODE = "code"
        const val USER_ID = "user_id"
        const val ROLE = "role"
        const val RESOURCE_TYPE = "resource_type"
    }

    object ApiEnrollment {
        const val TYPE_NAME = "enrollment"

        const val USER_ID = "user_id"
        const val RESOURCE_TYPE = "resource_type"
        const val RESOURCE_ID = "resource_id"
        const val CODE = "code"
        const val ROLE = "role"
    }

    object ApiLevel {
        const val TYPE_NAME = "level"

        const val KEY = "key"
    }

    object ApiProduct {
        const val TYPE_NAME = "product"

        const val RELATIONSHIP_LEVEL = "level"
        /**
         * Aliases ApiAssessment.TYPE_NAME, so the product's assessment key is the same string as
         * the assessment type name, "assessment".
         */
        const val ASSESSMENT = ApiAssessment.TYPE_NAME
    }

    object ApiRequestPurchase {
        const val TYPE_NAME = "object"
    }

    /**
     * TARGET_ANDROID is a value and not a key, unlike TRANSACTION_ID next to it.
     */
    object ApiPurchase {
        const val TYPE_NAME = "in_app_purchase"

        const val TARGET_ANDROID = "android"
        const val TRANSACTION_ID = "transaction_id"
    }

    object ApiEvaluation {
        const val TYPE_NAME = "evaluation"

        const val RELATIONSHIP_PRODUCT = "product"
    }

    object ApiExam {
        const val TYPE_NAME = "exam"

        const val NAME = "name"
        const val IMAGE_URL = "image_url"
        const val DOWNLOAD_SIZE = "download_size"
        const val THEME = "theme"
        const val ACTIVE = "active"
        const val UPDATED_AT = "updated_at"
        const val RELATIONSHIP_SCENES = "scenes"
    }

    object ApiScene {
        const val TYPE_NAME = "scene"

        const val UPDATED_AT = "updated_at"
        const val ORDER = "order"
        const val TIME_LIMIT = "time_limit"
        const val OPTIONS = "options"
        const val RELATIONSHIP_ITEMS = "items"
        const val RELATIONSHIP_ELEMENTS = "elements"
    }

    /**
     * A key declared here is requested only if it is also listed in one of the exam-session field
     * arrays in Request. GRADE_NAME, for instance, appears only in SKILLS_FIELDS_EXAM_SESSION.
     */
    object ApiExamSession {
        const val TYPE_NAME = "exam_session"

        const val STATUS = "status"
        const val STAGE = "stage"
        const val GRADE_PERCENTAGE = "grade_percentage"
        const val GRADE_NAME = "grade_name"
        const val BADGE_URL = "accrediterlab_badge_url"
        const val BADGE_PROFILE_URL = "accrediterlab_badge_profile_url"
        const val LAST_ITEM_ID = "last_item_id"
        const val LICENSED = "licensed"
        const val RELATIONSHIP_EXAM = "exam"
        const val RELATIONSHIP_SITTING = "sitting"
        const val RELATIONSHIP_SKILLS = "exam_session_skills"
        const val RELATIONSHIP_EVALUATION = "evaluation"
    }

    object ApiExamSessionSkill {
        const val TYPE_NAME = "exam_session_skill"

        const val GRADE_PERCENTAGE = "grade_percentage"
        const val RELATIONSHIP_SKILL = "skill"
    }

    object ApiSitting {
        const val TYPE_NAME = "sitting"

        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
    }

    object ApiItem {
        const val TYPE_NAME = "item"

        const val UPDATED_AT = "updated_at"
        const val ORDER = "order"
        const val OPTIONS = "options"
        const val RELATIONSHIP_ITEM_TYPE = "item_type"
        const val RELATIONSHIP_SKILL = "skill"
        const val RELATIONSHIP_ELEMENTS = "elements"
    }

    object ApiItemType {
        const val TYPE_NAME = "item_type"

        const val KEY = "key"
    }

    object ApiSkill {
        const val TYPE_NAME = "skill"

        const val KEY = "key"
        const val NAME = "name"
    }

    object ApiElement {
        const val TYPE_NAME = "element"

        const val ELEMENT_TYPE = "element_type"
        const val VALUE = "value"
        const val OPTIONS = "options"
        const val ASSET_URL = "asset_url"
        const val UPDATED_AT = "updated_at"
    }

    /**
     * NO_VALUE and NO_POSITION are sentinels rather than keys. They hold the same numbers as
     * Constants.Defaults.DELAY and OPTION_POSITION, but they are separate constants, so changing
     * one does not change the other.
     */
    object ApiOption {
        const val NO_VALUE = -1
        const val NO_POSITION = -1.0f

        const val Y_POS = "y_pos"
        const val TEXT_ALIGN = "text_align"
        const val X_POS = "x_pos"
        const val FONT_SIZE = "font_size"
        const val DELAY = "delay"
        const val Z_INDEX = "z_index"
    }

    object ApiAnswer {
        const val TYPE_NAME = "answer"

        const val VALUE = "value"
        const val EXAM_SESSION_ID = "exam_session_id"
        const val ITEM_ID = "item_id"
        const val AUDIO = "audio"
    }

    object ApiResetPassword {
        const val RESET_PASSWORD_TOKEN = "reset_password_token"
    }

    object ApiAssessment {
        const val TYPE_NAME = "assessment"

        const val KEY = "key"
    }

    object ApiRequestDevices {
        const val TYPE_NAME = "device"

        const val TOKEN = "token"
        const val OS = "os"
    }

    /**
     * FIELDS_SEPARATOR is used for all three joined exam-session field lists in Request. Changing
     * it changes each of those strings.
     */
    object Common {
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val PASSWORD_CONFIRMATION = "password_confirmation"
        const val FIELDS_SEPARATOR = ","

        const val TYPE_NAME = "object"
    }
}
