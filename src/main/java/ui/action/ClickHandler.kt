/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: handlerType picks a
 * branch, and owner and data are cast to whatever that branch needs. The branches cover the
 * trouble-signing-in screen, a welcome-back sign-in prompt, tool tiles on two tools screens, a
 * paywall dialog, color and font pickers in the editor, the compress and split screens' done
 * buttons, an icon picker, and a list row's three-dot button. The tool branches share one pattern:
 * a PRO gate, then a dispatch on the tool type's ordinal that navigates to the file list with a
 * tool tag, opens a picker or launches the tool. Long-running PDF work is started in the view
 * model's scope on the IO dispatcher.
 */
package ui.action

import actions.FragmentAction
import ads.AdConfig
import ads.AdHelper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Pair
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.color.AppGlobals
import app.color.BasicColor
import app.color.EditorOptionsAdapter
import app.compresspdf.PdfCompressCoroutine
import app.files.FileOps
import app.files.FileUtils
import app.language.PageAdapter
import androidx.navigation.Navigation
import app.documents.DefaultStateFlows
import app.documents.FileType
import app.solrimex.PdfExportCoroutine
import app.ui.FileListAdapter
import app.billing2.BillingManager
import callbacks.ActionCallback
import app.popup.ItemSelectHandler as ColorSelectCallback
import app.popup.ItemSelectHandler
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import com.firebase.ui.auth.ui.email.EmailActivity
import com.firebase.ui.auth.ui.email.EmailLinkFragment
import com.firebase.ui.auth.ui.email.TroubleSigningInFragment
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt
import com.brivenia.docreader.ui.dialog.ProToolDialog
import com.brivenia.docreader.ui.fragment.AllToolsFragment
import com.brivenia.docreader.ui.fragment.ToolsFragment
import com.brivenia.editorSDK.CustomEditorActivity
import com.brivenia.editorSDK.LoadingDialog
import com.brivenia.editorSDK.compressPDFTool.CompressPDFActivity
import com.brivenia.editorSDK.imageToPDFTool.ActivityImageToPDF
import com.brivenia.editorSDK.splitPDFTool.SplitPDFActivity
import androidx.core.content.ContextCompat as ResourceUtils
import ub.IconAdapter
import ub.SelectImageDialog
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import appbase.InterComState
import app.thumbnails.ThumbnailViewHolder
import app.documents.FileViewModel
import app.documents.ToolBadge
import app.documents.ToolItem

/**
 * A wrong owner or data type for the chosen handlerType shows up only at click time, as a
 * ClassCastException.
 */
class ClickHandler(@JvmField val handlerType: Int, @JvmField val owner: Any, @JvmField val data: Any) :
    View.OnClickListener {
    override fun onClick(anchor: View?) {

        // Values 0 through 9 have their own branches; every other value falls through to the
        // list-row branch at the end.
        when (this.handlerType) {
            0 -> {
                // Shows TroubleSigningInFragment with the email from data under the extra_email
                // argument, passing it to the owning activity's m together with its tag and two
                // true flags.
                val emailLinkFragment = owner as EmailLinkFragment
                val emailActivity = emailLinkFragment.g as EmailActivity
                val troubleSigningInFragment = TroubleSigningInFragment()
                val bundle = Bundle()
                bundle.putString("extra_email", data as String)
                troubleSigningInFragment.setArguments(bundle)
                emailActivity.m(troubleSigningInFragment, "TroubleSigningInFragment", true, true)
            }

            1 -> {
                val prompt = owner as WelcomeBackIdpPrompt
                // data must be a String; it is passed on as the last argument, together with the
                // prompt itself.
                prompt.b.f(prompt.j().b, prompt, data as String)
            }

            2 -> {
                // The ToolsFragment is reached through the adapter's click listener rather than
                // passed in directly. The click is logged before any check, so it is counted even
                // when nothing opens.
                val adapter = owner as PageAdapter
                val callback = adapter.clickListener as ActionCallback
                val toolItem = data as ToolItem
                AnalyticsHelper.logEvent("event_app_tools_screen_tool_clicked",
                    mapOf("tool" to toolItem.toolName))
                val groupShapeType = callback.fragment as ToolsFragment
                val sandboxActivity = groupShapeType.activity
                // A fragment that is no longer attached has a null activity, and the click then
                // does nothing after the log.
                if (sandboxActivity != null) {
                    // PRO-badged tools show ProToolDialog to unsubscribed users instead of
                    // opening.
                    if (toolItem.extraTag == ToolBadge.PRO && !InterComState.isSubscribed) {
                        ProToolDialog(toolItem.toolType).show(sandboxActivity.supportFragmentManager, "")
                    } else {
                        // Dispatch is on the enum ordinal, so reordering the tool type's constants
                        // changes which branch runs.
                        when (toolItem.toolType.ordinal) {
                            12 -> {
                                // The interstitial gets no follow-up action, so the navigation
                                // below runs within this same click.
                                AdHelper.showInterstitial("tools_fragment_compress_pdf_clicked",
                                    null)
                                // PDF is emitted into the shared selected-type flow in the
                                // fragment's lifecycle scope, and the file list is then opened
                                // with the tool tag. Ordinals 5 and 4 repeat this with their own
                                // tags.
                                groupShapeType.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) }
                                val bundle = Bundle()
                                bundle.putString("is_coming_from_tools", "COMPRESS_PDF")
                                // The activity is read again here; a null result skips only the
                                // navigation.
                                val number = groupShapeType.activity
                                if (number != null) {
                                    FileOps.navigateTo(Navigation.findNavController(number, R.id.mainNavHost),
                                        R.id.action_mainFragment_to_allFilesFragment,
                                        bundle)
                                }
                            }

                            8 -> {
                                // Here the follow-up is a FragmentAction on this fragment, and the
                                // branch itself opens nothing.
                                AdHelper.showInterstitial("tools_fragment_image_to_pdf_clicked",
                                    FragmentAction(groupShapeType, 16))
                            }

                            5 -> {
                                AdHelper.showInterstitial("tools_fragment_split_pdf_clicked", null)
                                groupShapeType.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) }
                                val bundle = Bundle()
                                bundle.putString("is_coming_from_tools", "SPLIT_PDF")
                                val number = groupShapeType.activity
                                if (number != null) {
                                    FileOps.navigateTo(Navigation.findNavController(number, R.id.mainNavHost),
                                        R.id.action_mainFragment_to_allFilesFragment,
                                        bundle)
                                }
                            }

                            4 -> {
                                // Unlike the compress and split branches, this one shows no
                                // interstitial.
                                groupShapeType.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) }
                                val bundle = Bundle()
                                bundle.putString("is_coming_from_tools", "E_SIGN")
                                val number = groupShapeType.activity
                                if (number != null) {
                                    FileOps.navigateTo(Navigation.findNavController(number, R.id.mainNavHost),
                                        R.id.action_mainFragment_to_allFilesFragment,
                                        bundle)
                                }
                            }

                            // Ordinal 11 opens a file picker wired to the fragment's toolLauncher;
                            // every ordinal without its own branch goes to FileUtils.openTool with
                            // the fragment's view model.
                            11 -> FileUtils.openFilePicker(sandboxActivity,
                                groupShapeType.toolLauncher)

                            else -> FileUtils.openTool(sandboxActivity,
                                toolItem.toolType,
                                groupShapeType.viewModel)
                        }
                    }
                }
            }

            3 -> {
                // Mirrors the tools-screen branch for AllToolsFragment, which is passed directly
                // as owner. It uses the same logging pattern under its own event name and the same
                // PRO gate. It differs in having no interstitials, its own navigation action, a
                // direct ActivityImageToPDF start for ordinal 8, and resultLauncher for the
                // picker.
                val toolItem = data as ToolItem
                AnalyticsHelper.logEvent("event_app_all_tools_screen_tool_clicked",
                    mapOf("tool" to toolItem.toolName))
                val groupShapeType = owner as AllToolsFragment
                val sandboxActivity = groupShapeType.activity
                if (sandboxActivity != null) {
                    if (toolItem.extraTag == ToolBadge.PRO && !InterComState.isSubscribed) {
                        ProToolDialog(toolItem.toolType).show(sandboxActivity.supportFragmentManager, "")
                    } else {
                        when (toolItem.toolType.ordinal) {
                            5 -> {
                                groupShapeType.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) }
                                val bundle = Bundle()
                                bundle.putString("is_coming_from_tools", "SPLIT_PDF")
                                val number = groupShapeType.activity
                                if (number != null) {
                                    FileOps.navigateTo(Navigation.findNavController(number, R.id.mainNavHost),
                                        R.id.action_allToolsFragment_to_allFilesFragment,
                                        bundle)
                                }
                            }

                            8 -> {
                                groupShapeType.startActivity(Intent(groupShapeType.context,
                                    ActivityImageToPDF::class.java))
                            }

                            4 -> {
                                groupShapeType.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) }
                                val bundle = Bundle()
                                bundle.putString("is_coming_from_tools", "E_SIGN")
                                val number = groupShapeType.activity
                                if (number != null) {
                                    FileOps.navigateTo(Navigation.findNavController(number, R.id.mainNavHost),
                                        R.id.action_allToolsFragment_to_allFilesFragment,
                                        bundle)
                                }
                            }

                            12 -> {
                                groupShapeType.lifecycleScope.launch { DefaultStateFlows.selectedTypeState.emit(FileType.PDF) }
                                val bundle = Bundle()
                                bundle.putString("is_coming_from_tools", "COMPRESS_PDF")
                                val number = groupShapeType.activity
                                if (number != null) {
                                    FileOps.navigateTo(Navigation.findNavController(number, R.id.mainNavHost),
                                        R.id.action_allToolsFragment_to_allFilesFragment,
                                        bundle)
                                }
                            }

                            11 -> FileUtils.openFilePicker(sandboxActivity,
                                groupShapeType.resultLauncher)

                            else -> FileUtils.openTool(sandboxActivity,
                                toolItem.toolType,
                                groupShapeType.viewModel)
                        }
                    }
                }
            }

            4 -> {
                val dialog = owner as ProToolDialog
                val activity = dialog.requireActivity()
                // The placement id is read from the ObjectRef at click time, so a value stored
                // into it after this listener was built is the one used.
                val placementId = (data as Ref.ObjectRef<String>).element
                val enabled = true
                // Premium users get FileUtils passed to the paywall, others null. The
                // dialog is closed in both cases.
                if (enabled == true && InterComState.isPremium) {
                    BillingManager.showPaywall(activity, placementId, FileUtils)
                } else {
                    BillingManager.showPaywall(activity, placementId, null)
                }
                dialog.dismiss()
            }

            5 -> {
                val optionsAdapter = owner as EditorOptionsAdapter
                // The adapter's host supplies both the editor activity and the popup that is
                // dismissed last.
                val colorCallback = optionsAdapter.host as ColorSelectCallback
                val color = data as BasicColor
                val sandboxActivity = colorCallback.activity as CustomEditorActivity
                val view = sandboxActivity.documentView
                val colorValue = color.hexCode
                view.setLineColor(colorValue.toInt())
                // The line color gets hexCode as an Int, while the button tint is rebuilt from the
                // last six hex digits only, so alpha is dropped and the tint is opaque: hex text
                // ff3366cc becomes #3366cc. Fewer than six digits give a string that
                // Color.parseColor rejects with IllegalArgumentException.
                val num2 = colorValue.toString(16)
                val colorStateList =
                    ColorStateList.valueOf(Color.parseColor("#" + num2.takeLast(6)))
                val authFragmentEmail = sandboxActivity.binding
                authFragmentEmail.lineColorButton.setCompoundDrawableTintList(colorStateList)
                (colorCallback.popup as PopupWindow).dismiss()
            }

            6 -> {
                val optionsAdapter = owner as EditorOptionsAdapter
                val fontCallback = optionsAdapter.host as ItemSelectHandler
                val font = data as String
                val sandboxActivity = fontCallback.activity as CustomEditorActivity
                val officeView = sandboxActivity.officeView
                // A null officeView skips the font change, but the button still shows the chosen
                // name and the popup still closes.
                officeView?.setSelectionFontName(font)
                val authFragmentEmail = sandboxActivity.binding
                authFragmentEmail.fontNameButton.setText(font)
                (fontCallback.popup as PopupWindow).dismiss()
            }

            7 -> {
                AnalyticsHelper.logEvent(
                    "event_app_android_compress_pdf_screen_done_button_clicked", null)
                val compressActivity = owner as CompressPDFActivity
                // Files under 204800 bytes (200 KiB) get a toast, and no compression runs.
                if (compressActivity.inputFile.length() < 204800L) {
                    Toast.makeText(compressActivity, "This PDF is already optimized.", 0).show()
                } else {
                    // data must be the LoadingDialog to show; this branch shows it but does not
                    // close it.
                    val fragmentManager = compressActivity.supportFragmentManager
                    (data as LoadingDialog).show(fragmentManager, "LoadingDialog")
                    val viewModel = compressActivity.viewModel
                    val file = compressActivity.inputFile
                    // viewModelScope ties the compression to the view model rather than to the
                    // activity, and Dispatchers.IO keeps the file work off the main thread.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        PdfCompressCoroutine(file, viewModel).invokeSuspend() }
                }
            }

            8 -> {
                val dialog = owner as SelectImageDialog
                val iconAdapter = data as IconAdapter
                var bitmap: Bitmap? = null
                // A negative selectedIndex means no icon is chosen: selectedBitmap is left as it
                // was and the dialog just closes.
                val num = iconAdapter.selectedIndex
                if (num >= 0) {
                    // Each icon is a Pair whose first value is a drawable resource id.
                    val first = (iconAdapter.icons.get(num) as Pair<*, *>).first as Int
                    val drawable = ResourceUtils.getDrawable(dialog.context, first)
                    if (drawable != null) {
                        // A BitmapDrawable's own bitmap is used as is.
                        if (drawable is BitmapDrawable) {
                            val bitmapDrawable = drawable
                            if (bitmapDrawable.getBitmap() != null) {
                                bitmap = bitmapDrawable.getBitmap()
                            }
                        } else {
                            // Other drawables are drawn onto a new ARGB_8888 bitmap of their
                            // intrinsic size, for example 24 by 24 for a 24-pixel vector.
                            // Drawables that report no size, such as a ColorDrawable with its -1,
                            // get a 1 by 1 bitmap.
                            val createBitmap = if ((drawable.getIntrinsicWidth() > 0) && (drawable.getIntrinsicHeight() > 0)) {
                                Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888)
                            } else {
                                Bitmap.createBitmap(1,
                                    1,
                                    Bitmap.Config.ARGB_8888)
                            }
                            val canvas = Canvas(createBitmap)
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
                            drawable.draw(canvas)
                            bitmap = createBitmap
                        }
                    }
                    // Set to null when the resource resolves to no drawable.
                    dialog.selectedBitmap = bitmap
                }
                dialog.dismiss()
            }

            9 -> {
                AnalyticsHelper.logEvent(
                    "event_app_android_split_pdf_screen_done_button_clicked", null)
                val sandboxActivity = owner as SplitPDFActivity
                val pageAdapter = sandboxActivity.adapter
                // Three guards run in order: a one-page document, an empty selection, and a
                // selection covering every page. With 5 pages, selecting all 5 hits the third
                // toast, while selecting 2 starts the export with those 2 entries.
                if (pageAdapter.items.size == 1) {
                    Toast.makeText(sandboxActivity,
                        "This PDF contains a single page.\nAction Aborted...",
                        0).show()
                } else {
                    val arrayList = sandboxActivity.pagesToRemove
                    if (arrayList.isEmpty()) {
                        Toast.makeText(sandboxActivity,
                            "No page Selected to remove.",
                            0).show()
                    } else {
                        val size = arrayList.size
                        val pageAdapter2 = sandboxActivity.adapter
                        if (size >= pageAdapter2.items.size) {
                            Toast.makeText(sandboxActivity,
                                "There are no PDF pages left.",
                                0).show()
                        } else {
                            val fragmentManager = sandboxActivity.supportFragmentManager
                            // The activity's own LoadingDialog is shown here; in this branch, data
                            // is the source File.
                            sandboxActivity.loadingDialog.show(fragmentManager, "LoadingDialog")
                            val viewModel = sandboxActivity.viewModel
                            val file2 = data as File
                            val name = file2.getName()
                            val baseName = AppGlobals.baseNameOf(name)
                            val externalStoragePublicDirectory =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            // Output goes to the public Documents directory, named from the
                            // source's base name plus _split.pdf. The timestamped fallback is not
                            // checked again for existence.
                            val file3 = File(externalStoragePublicDirectory,
                                baseName + "_split.pdf")
                            // keep an existing split result by adding a timestamp
                            val file4 = if (file3.exists()) {
                                File(externalStoragePublicDirectory,
                                    baseName + "_split_" + System.currentTimeMillis() + ".pdf")
                            } else {
                                file3
                            }
                            // The export receives the source file, the view model, the output path
                            // and the same pagesToRemove list the guards checked.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                PdfExportCoroutine(file2,
                                    viewModel,
                                    file4,
                                    arrayList).export() }
                        }
                    }
                }
            }

            else -> {
                val holder = owner as ThumbnailViewHolder
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is no
                // longer bound to an adapter item, so such clicks are ignored.
                val num3 = holder.bindingAdapterPosition
                if (num3 != -1) {
                    // Otherwise the adapter's onThreeDotClicked callback receives the row
                    // position.
                    val view2 = data as FileListAdapter
                    (view2.onThreeDotClicked as Function1<Int, Unit>).invoke(num3)
                }
            }


        }
    }
}
