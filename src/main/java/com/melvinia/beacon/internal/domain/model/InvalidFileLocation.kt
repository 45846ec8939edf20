/*
 * An AttachmentUploadException subtype that forwards its message and a_2 argument unchanged.
 */
package com.melvinia.beacon.internal.domain.model

import d.a_2

class InvalidFileLocation(message: String, documentFileCompat: a_2) : AttachmentUploadException(message, documentFileCompat)
