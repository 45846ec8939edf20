// Stand-in for Coil's coil.request.NullRequestDataException
package imagerequest

class NullRequestDataException : RuntimeException("The request's data is null.")
