/*
 * Holds an item's nested "options" object, read by Jackson as a plain attribute rather than a
 * JSON:API resource. Snake-case keys are mapped explicitly. Unannotated fields such as autoplay or
 * hint bind to JSON keys spelled exactly like the property.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys keep these defaults: -1 for delay, x_pos, y_pos and z_index; 0 for width and height;
 * false for the flags; null for strings.
 */
data class ApiOption(
    @field:JsonProperty("delay")
    var delay: Int = -1,
    @field:JsonProperty("x_pos")
    var xPos: Float = -1f,
    @field:JsonProperty("y_pos")
    var yPos: Float = -1f,
    @field:JsonProperty("z_index")
    var zIndex: Int = -1,
    var set: String? = null,
    var width: Float = 0f,
    var height: Float = 0f,
    @field:JsonProperty("text_align")
    var textAlign: String? = null,
    var type: String? = null,
    var display: String? = null,
    var autoplay: Boolean = false,
    var fullscreen: Boolean = false,
    var style: String? = null,
    var loop: Boolean = false,
    @field:JsonProperty("font_size")
    var fontSize: String? = null,
    var hint: String? = null,
    var autocontinue: Boolean = false
)
