// Stand-in for media3 UnrecognizedInputFormatException
package parsing

class UnrecognizedFormatException(message: String, cause: Throwable?, flag: Boolean, kind: Int) :
    java.io.IOException(message, cause)
