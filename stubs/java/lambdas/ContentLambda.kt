// Stand-in for a Compose saver lambda (Compose is not in the build).
package lambdas

interface ContentLambda { fun invoke(switch: saveable.SaveKeyHolder, key: Any?): Any? }
