// Stand-in for CompletableFuture of a pending response
package http

class PendingResponse {
    fun complete(response: HttpResponse) {}

    fun completeExceptionally(e: Throwable) {}
}
