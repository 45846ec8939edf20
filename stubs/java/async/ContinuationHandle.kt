// Stand-in for a coroutine Continuation handle
package async

interface ContinuationHandle
