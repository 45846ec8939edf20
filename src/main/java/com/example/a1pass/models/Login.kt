package com.example.a1pass.models

/** Login record sent to the A1 Pass server. */
data class Login(
    val email: String?,
    val name: String?,
    val phone: String?,
    val bundleName: String?,
    val identifier: String?,
    val platform: String?,
    val country: String?,
    val appSetId: String?,
)
