package com.example.a1pass.retrofit

/** The A1 Pass server's reply to a posted record. */
data class RetrofitGeneralResponse(val message: String? = null)
