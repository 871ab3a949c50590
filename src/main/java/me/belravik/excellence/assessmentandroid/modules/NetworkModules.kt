/*
 * Defines a Koin module that wires the app's networking and billing objects. The Retrofit client
 * and its API interface are singletons, so the builders and mapper used to make them run when they
 * are first resolved. Requests go through the JSON:API converter for registered resource types,
 * with Gson as a second converter. Billing objects are factories that take call-time parameters,
 * so each injection gets a fresh instance.
 */
package me.belravik.excellence.assessmentandroid.modules

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiCredentials
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiToken
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ChangePasswordRequest
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ResetPasswordRequest
import me.belravik.excellence.assessmentandroid.core.billing.BillingService
import me.belravik.excellence.assessmentandroid.core.billing.OptimumApi
import me.belravik.excellence.assessmentandroid.core.data.DateMapper
import me.belravik.excellence.assessmentandroid.core.notifications.entity.ApiDevices
import me.belravik.excellence.assessmentandroid.core.notifications.entity.ApiRequestDevices
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiElement
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExamSessionSkill
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiItem
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiItemType
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiLevel
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiScene
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiSkill
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiEvaluation
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiExamSession
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiSitting
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiEnrollment
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiRequestEnrollment
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiAssessment
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiProduct
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchase
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchaseRequest
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule =
    module {
        // Built from the shared Retrofit singleton, so every injection of OptimumApi uses the same
        // HTTP client and converters.
        single<OptimumApi> {
            val retrofit = get<Retrofit>()
            retrofit.create(OptimumApi::class.java)
        }

        // Calls build() once on a builder from the factory below, so that builder's converters and
        // client are fixed for the app's lifetime.
        single {
            get<Retrofit.Builder>()
                .build()
        }

        // Registers every JSON:API resource type the backend exchanges
        single {
            // The ObjectMapper passed here carries the NON_NULL and ignore-unknown settings; a
            // resource class missing from this list is not handled by the JSON:API converter.
            val resourceConverter =
                ResourceConverter(
                    get<ObjectMapper>(),
                    ApiUser::class.java,
                    ApiToken::class.java,
                    ApiCredentials::class.java,
                    ApiRequestEnrollment::class.java,
                    ApiLevel::class.java,
                    ApiEnrollment::class.java,
                    ApiProduct::class.java,
                    ApiEvaluation::class.java,
                    ApiExam::class.java,
                    ApiExamSession::class.java,
                    ApiSitting::class.java,
                    ApiScene::class.java,
                    ApiElement::class.java,
                    ApiItem::class.java,
                    ApiItemType::class.java,
                    ApiSkill::class.java,
                    ApiExamSessionSkill::class.java,
                    ApiPurchaseRequest::class.java,
                    ApiPurchase::class.java,
                    ResetPasswordRequest::class.java,
                    ChangePasswordRequest::class.java,
                    ApiAssessment::class.java,
                    ApiDevices::class.java,
                    ApiRequestDevices::class.java
                )

            resourceConverter
        }

        // Nulls are left out of request bodies, and unknown response fields are ignored instead of
        // failing deserialization. A new mapper is made on each resolution; the ResourceConverter
        // singleton is the only consumer shown here.
        factory {
            ObjectMapper().apply {
                setSerializationInclusion(JsonInclude.Include.NON_NULL)
                configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            }
        }

        // Retrofit consults converter factories in the order they were added, so the JSON:API
        // converter gets the first chance at each type and Gson comes after it.
        factory<Retrofit.Builder> {
            Retrofit.Builder()
                .baseUrl("https://api.assessment.example/")
                .addConverterFactory(JSONAPIConverterFactory(get<ResourceConverter>()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(get<OkHttpClient.Builder>().build())
        }

        // A fresh builder is returned on each resolution; the Retrofit builder above turns it into
        // the client.
        factory { OkHttpClient.Builder() }

        // Callers must supply the listener as a Koin parameter. The get() call resolves the
        // Context that newBuilder requires. The Play Billing library requires pending purchases to
        // be enabled before build().
        factory { (listener: PurchasesUpdatedListener) ->
            BillingClient.newBuilder(get())
                .setListener(listener)
                .enablePendingPurchases()
                .build()
        }

        // Callers pass the product IDs to query as a parameter; the INAPP type limits the query to
        // one-time products, not subscriptions.
        factory { (params: List<String>) ->
            SkuDetailsParams.newBuilder()
                .setSkusList(params)
                .setType(BillingClient.SkuType.INAPP)
                .build()
        }

        // Registered as a factory, so each injection gets its own BillingService.
        factory { BillingService() }

        // Also a factory: each injection gets a new DateMapper instance.
        factory { DateMapper() }
    }
