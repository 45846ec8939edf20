// Stand-in for the reCAPTCHA Enterprise SDK (not served here): the client task always fails.
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface RecaptchaTasksClient

object Recaptcha {
    @JvmStatic fun fetchTaskClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        Tasks.forException(UnsupportedOperationException("reCAPTCHA is not available"))
}
