package app.billing2

/**
 * The paywall placements the app shows, in preload order; each entry keeps its loaded paywall and view
 * configuration, so a placement shown before it was preloaded is found here too.
 */
object PaywallCache {
    val entries = listOf(
        "splash_android_v1", "crown_android_v1", "premium_profile_v1", "pending_purchase_home_banner_v1",
        "e_signature_v1", "editor_print_file_android_v1", "editor_save_as_pdf_android_v1", "editor_save_file_android_v1",
        "editor_share_file_android_v1", "editor_pro_dialog_docx_android_v1", "editor_pro_dialog_docx_to_pdf_android_v1",
        "editor_pro_dialog_pdf_android_v1", "editor_pro_dialog_pdf_to_docx_android_v1", "editor_pro_dialog_ppt_android_v1",
        "editor_pro_dialog_xls_android_v1",
    ).mapIndexed { priority, id -> IdWithPriority(id, priority) }
    val placements get() = entries
}
