package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.google.gson.annotations.SerializedName

/**
 * The attributes of an answer, written by Gson; null fields are left out. value is an
 * ApiSimpleValue or ApiPairs, serialized by its runtime type.
 */
class ApiAnswer<T> {

    @SerializedName("item_id")
    var itemId: String? = null

    @SerializedName("exam_session_id")
    var sessionId: String? = null

    @SerializedName("value")
    var value: T? = null

    @SerializedName("audio")
    var audio: String? = null
}
