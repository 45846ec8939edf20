/*
 * On class load, builds one value from the base initializer and discards it, then stores the one
 * from the brush initializer as defaultBrush.
 */
package ui.shimmer;

import app.dispatch.ValueFactory;

import dp.ValueHolder;

public abstract class ShimmerDefaults
{
    public static final ValueHolder defaultBrush;

    static
    {
        ShimmerLambdas baseInitializer = ShimmerLambdas.baseInitializer;
        ValueFactory.create(baseInitializer);
        defaultBrush = ValueFactory.create(ShimmerLambdas.brushInitializer);
    }
}
