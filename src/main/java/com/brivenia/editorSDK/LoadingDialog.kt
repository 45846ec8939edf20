package com.brivenia.editorSDK

/** The editor's loading dialog is the app's one. */
typealias LoadingDialog = com.brivenia.docreader.ui.dialog.LoadingDialog
