// Stand-in for Retrofit's package-private DefaultCallAdapterFactory.ExecutorCallbackCall; delegates to the wrapped call.
package http

import retrofit2.Call
import java.util.concurrent.Executor

class ExecutorCall(@JvmField val executor: Executor, @JvmField val call: Call<Any?>) : Call<Any?> by call
