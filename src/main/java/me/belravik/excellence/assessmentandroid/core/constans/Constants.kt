/*
 * Gathers the app's non-API constants: system broadcast action strings, delay values, input length
 * bounds, Koin scope names, HTTP status codes, defaults, dialog style tokens, shared-preference
 * keys, the exam scene grid layout and analytics event keys. Every member except AnalyticsEvent is
 * a plain constant. AnalyticsEvent is an enum whose key carries the event string. Each preference
 * key is built by prefixing PREF_NAME, and each scene position is given in cells of a 32 by 18
 * grid.
 */
package me.belravik.excellence.assessmentandroid.core.constans

object Constants {
    const val SLOW_CONNECTION = "SlowConnection"
    /**
     * These are Android's system broadcast actions for connectivity changes and Wi-Fi state
     * changes.
     */
    const val FILTER_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    const val FILTER_WIFI_CHANGE = "android.net.wifi.WIFI_STATE_CHANGED"

    const val RATING_FLOW_DELAY = 5000L

    // User information defaults
    object User {
        const val DEFAULT_CURRENCY = "USD"
        const val DEFAULT_LANGUAGE = "en"
    }

    // Validation contraints
    object Validation {
        /**
         * Passwords are bounded to lengths of 6 to 128 and other values to 3 to 256. Whether a
         * bound itself is accepted depends on how callers compare against it.
         */
        const val MIN_PASSWORD_LENGTH = 6
        const val MAX_PASSWORD_LENGTH = 128
        const val MIN_VALUE_LENGTH = 3
        const val MAX_VALUE_LENGTH = 256
    }

    // Koin dependency injection
    object Koin {
        /**
         * These are two different strings. Code that opens the session scope and code that looks
         * it up must use the same one, or Koin will not find the scope.
         */
        const val SESSION_SCOPE_NAME = "SESSION_SCOPE"
        const val SESSION_SCOPE = "ASSESSMENT_SESSION"
    }

    // Http Status Codes
    object HttpCodes {
        /**
         * These are standard HTTP status codes. Unlike the other constants here, the names are in
         * PascalCase.
         */
        const val Unauthorized = 401
        const val Forbidden = 403
        const val NotFound = 404
        const val UnProcessableEntity = 422
    }

    // Default values
    object Defaults {
        /**
         * Several defaults use -1 to mean "not set". TIME_LIMIT is 0 while DEFAULT_TIME_LIMIT is
         * 100, so these are two different fallbacks.
         */
        const val DELAY = -1
        const val OPTION_POSITION = -1.0f
        const val ITEM_ORDER = -1
        const val HEIGHT = 0.0f
        const val WIDTH = 0.0f
        const val NO_RES_ID = -1
        const val TIME_LIMIT = 0
        const val DEFAULT_TIME_LIMIT = 100
        const val Z_INDEX = 0
        const val DB_NAME = "assessment_database"
        const val FULL_SCREEN = false
        /**
         * Scaling a size by 1.1 adds a tenth, so a size of 100 becomes 110.
         */
        const val DOWNLOAD_SIZE_KOEF = 1.1f
        const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * The quoted 'T' and 'Z' are literal characters in this date pattern. Z is therefore not
         * read as a zone offset, and the time zone comes from whatever formatter uses the pattern.
         */
        const val FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val ACTIVE_EXAM = false
        const val LOOP = false
        const val AUTO_PLAY = false
        const val AUTO_CONTINUE = false
        const val OS = "android"
        const val ENROLLMENT_RESOURCE_TYPE = "group"
        const val ENROLLMENT_ROLE = "student"
        const val SCENE_BACKGROUND_AUDIO_VOLUME = 0.1f
    }

    object Dialogs {
        // font sizes
        const val XS_FONT_SIZE = "xs"
        const val SM_FONT_SIZE = "sm"
        const val MD_FONT_SIZE = "md"
        const val LG_FONT_SIZE = "lg"
        const val XL_FONT_SIZE = "xl"

        // style
        const val STYLE_BUBBLE = "bubble"
        const val STYLE_RIGHT_BUBBLE = "right-bubble"
        const val STYLE_INVERTED = "inverted"
        const val STYLE_WHITE_TEXT = "white-text"

        const val ALIGN_CENTER = "center"
    }

    object SharePreferences {
        /**
         * Prefixes every key below, e.g. TOKEN_ID is
         * "me.belravik.excellence.assessmentandroid.ID". Changing it renames every key, so
         * values already stored are no longer found.
         */
        const val PREF_NAME = "me.belravik.excellence.assessmentandroid"
        const val TOKEN_ID = "${PREF_NAME}.ID"
        const val TOKEN_TOKEN = "${PREF_NAME}.ACCESS_TOKEN"
        const val TOKEN_LOGIN = "${PREF_NAME}.ACCESS_LOGIN"
        const val USER_NAME = "${PREF_NAME}.USER_NAME"
        const val USER_ID = "${PREF_NAME}.USER_ID"
        const val USER_LOCALE = "${PREF_NAME}.USER_LOCALE"
        const val USER_FIRST_NAME = "${PREF_NAME}.USER_FIRST_NAME"
        const val USER_LAST_NAME = "${PREF_NAME}.USER_LAST_NAME"
        const val USER_CURRENCY = "${PREF_NAME}.USER_CURRENCY"
        const val USER_CONFIRMED_AT = "${PREF_NAME}.USER_CONFIRMED_AT"
        const val USER_EMAIL = "${PREF_NAME}.USER_EMAIL"
        const val JOIN_INSTITUTION_SHOWN = "${PREF_NAME}.JOIN_INSTITUTION_SHOWN"
        const val EMAIL_CHANGE_IN_PROGRESS = "${PREF_NAME}.EMAIL_CHANGE_IN_PROGRESS"
        const val EMAIL_CONFIRMATION_SENT = "${PREF_NAME}.EMAIL_CONFIRMATION_SENT"
        const val USER_UNCONFIRMED_EMAIL = "${PREF_NAME}.USER_UNCONFIRMED_EMAIL"
        const val FIREBASE_TOKEN = "${PREF_NAME}.FIREBASE_TOKEN"
    }

    // Row and column constants for the scene grid
    object ExamScene {
        // total scene grid dimensions
        const val COLUMNS = 32.0f
        const val ROWS = 18.0f

        // test session timer dimensions and position on the scene
        const val TIMER_COLUMN = 27.0f
        const val TIMER_ROW = 0.5f
        const val TIMER_SIZE = 3.0f

        // test session next button position on the scene
        const val NEXT_BUTTON_COLUMN = 27.0f
        const val NEXT_BUTTON_ROW = 13.5f

        // test session help icon position on the scene
        const val HINT_COLUMN = 1.0f
        const val HINT_ROW = 1.0f

        // dialog modal position on the scene
        const val MODAL_COLUMN = 1.0f
        const val MODAL_ROW = 5.0f

        const val TEXT_BLANK_MARK = "*"
    }

    object ExamResult {
        /**
         * The first query waits 2000 and each later one waits 10000, five times as long, in the
         * same unit.
         */
        const val QUERY_INIT_DELAY = 2000L
        const val QUERY_PERIOD = 10000L
    }

    /**
     * Each constant's key is the event string it carries. Renaming a constant leaves its key
     * unchanged, but editing a key changes the event string itself.
     */
    enum class AnalyticsEvent(val key: String) {
        SIGN_UP("user_signed_up"),
        SIGN_IN("user_logged_in"),
        GROUP_JOINED("enter_code_to_join_group"),
        SKIP_GROUP_JOIN("skip_enter_code_to_join_group"),
        ASSESSMENTS_PENDING_ENTER("user_in_pending_exams_section"),
        ASSESSMENTS_COMPLETED_ENTER("user_in_completed_exams_section"),
        PROFILE_SETTINGS_ENTER("user_in_settings_section"),
        EXAM_DOWNLOADED("exam_downloaded"),
        EXAM_DOWNLOAD_CANCELLED("exam_download_canceled"),
        EXAM_STARTED("exam_initialized"),
        EXAM_ENDED("exam_ended"),
        RESULT_PRETEST_ENTER("see_results_for_pretest"),
        RESULT_POSTTEST_ENTER("see_results_for_posttest"),
        RESULT_DETAILS_ENTER("see_results_with_skills"),
        CHECK_BADGE("check_badge"),
        PRODUCT_LIST_ENTER("user_is_in_store_section"),
        PRODUCT_DETAILS_ENTER("user_see_product_detail"),
        PRODUCT_PURCHASED("exam_purchased");
    }

    /**
     * These are parameter names that accompany an event, for example the exam or product name.
     */
    object AnalyticsParam {
        const val EXAM_NAME = "exam_name"
        const val PRODUCT_NAME = "product_name"
    }
}
