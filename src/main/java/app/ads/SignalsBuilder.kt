/*
 * Implements a two-argument suspend lambda whose behaviour is chosen by variant. create and invoke
 * always make a fresh instance with arity 2 and the same variant; invoke then runs it at once with
 * Unit. Variant 0 builds a vp0 message with flag 4 added and returns the built message. Variants 1
 * and 2 only pass the result to c.a_2.O and return Unit.
 */
package app.ads

import ads_mobile_sdk.vp0

class SignalsBuilder(arity: Int, completion: ip.d_2?, private val variant: Int) : kp.i_2(arity, completion),
    sp.c_2 {

    override fun create(value: Any?, completion: ip.d_2): ip.d_2 = when (variant) {
        // Any variant other than 0 or 1 is treated as 2.
        0 -> SignalsBuilder(2, completion, 0)
        1 -> SignalsBuilder(2, completion, 1)
        else -> SignalsBuilder(2, completion, 2)
    }

    override fun invoke(input: Any?, completion: Any?): Any? = when (variant) {
        0 -> {
            // The cast only checks the input's type. The value itself is never used, since the new
            // instance runs with Unit.
            input as vp0
            SignalsBuilder(2, completion as ip.d_2, 0).invokeSuspend(Unit)
        }
        1 -> {
            input as Unit
            SignalsBuilder(2, completion as ip.d_2, 1).invokeSuspend(Unit)
        }
        else -> {
            input as Unit
            SignalsBuilder(2, completion as ip.d_2, 2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (variant) {
        0 -> {
            c.a_2.O(result)
            val builder = vp0.y()
            builder.b()
            val message = builder.b_3 as vp0
            // Sets bit 4 in the message's flags.
            vp0.t(message, vp0.q(message) or 4)
            vp0.x(message)
            builder.a() as vp0
        }
        1 -> {
            c.a_2.O(result)
            Unit
        }
        else -> {
            c.a_2.O(result)
            Unit
        }
    }
}
