/*
 * Retrofit service with suspend calls that post login details, a purchase and a purchase
 * restoration, and fetch subscription status by email. Each call returns the raw Response, so
 * callers must check the HTTP status and a body that may be null.
 */
package com.example.a1pass.retrofit

import com.example.a1pass.models.Login

import app.billing3.PurchaseRestore as PurchaseRestorationDetails
import app.billing3.Purchase as PurchasedPlanDetails
import billing.SubscriptionStatusResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RestInterface {

    @POST("a1pass/login-details")
    suspend fun saveUserLoginDetails(@Body loginDetails: Login): Response<RetrofitGeneralResponse?>

    @POST("a1pass/save-purchase")
    suspend fun saveUserPlanDetails(@Body purchasedDetails: PurchasedPlanDetails): Response<RetrofitGeneralResponse?>

    @POST("a1pass/sync-purchase-restoration")
    suspend fun syncPurchaseDetails(@Body purchaseDetails: PurchaseRestorationDetails): Response<RetrofitGeneralResponse?>

    @GET("a1pass/subscription-status/{email}")
    suspend fun getSubscriptionStatus(@Path("email") email: String): Response<SubscriptionStatusResponse?>

}
