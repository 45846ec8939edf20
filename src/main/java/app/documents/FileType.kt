package app.documents

/**
 * Document categories; OTHERS stays last because DocumentMimeTypes.enumNames drops the last entry.
 */
enum class FileType { PDF, WORD, EXCEL, PPT, TEXT, HTML, OTHERS }

/** FileViewModel under the name the scan helpers use. */
typealias FileActions = FileViewModel
