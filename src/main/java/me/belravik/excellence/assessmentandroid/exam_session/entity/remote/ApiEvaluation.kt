/*
 * Holds an evaluation resource from a JSON:API payload as plain data: its id and one related
 * product, both nullable and null by default.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity.remote

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiProduct

/**
 * The type string has to match the resource type in the payload, and the converter fills product
 * from the related resource.
 */
@Type("evaluation")
data class ApiEvaluation(
        @Id
        var id: String? = null,

        @Relationship("product")
        var product: ApiProduct? = null
)
