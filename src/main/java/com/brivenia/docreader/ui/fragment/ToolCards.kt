package com.brivenia.docreader.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.files.handlers.AllToolsClickListener

/** The all-tools conversion cards: PRO tools, so non-subscribers get the upsell dialog. */
fun AllToolsFragment.toolDocxToPdf(launcher: ActivityResultLauncher<Intent>) = AllToolsClickListener(this, 1).onClick(null)

fun AllToolsFragment.toolPdfToDocx(launcher: ActivityResultLauncher<Intent>) = AllToolsClickListener(this, 2).onClick(null)
