package app.api

import com.example.a1pass.retrofit.RestInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holder of the A1 Pass server API. The system property "a1pass.baseUrl" points it at another server (a local
 * stand-in on this machine); the default is the app's own address.
 */
object ApiClient {
    fun getApi(): RestInterface? = Retrofit.Builder()
        .baseUrl(System.getProperty("a1pass.baseUrl", "https://api.a1pass.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RestInterface::class.java)
}
