package ads

import app.billing2.ConfigEvents

class ConfigCollectTask() {

    suspend fun execute(){
        // Suspends until the flow completes or the coroutine is cancelled.
        ConfigEvents.events.collect(AdsEventEmitter.INSTANCE)
    }


}
