// Stand-in for SpongyCastle's OperatorCreationException
package operators

class OperatorCreationException(message: String, cause: Throwable) : Exception(message, cause)
