/*
 * Builds the home screen. On each view creation it looks up the layout's views, packs them into a
 * z_2 holder, fills the five quick-tool slots for either the docx or the spreadsheet variant, and
 * then wires the tabs, pager, swipe gesture, back handling and a flow collector. The binding field
 * is assigned partway through onViewCreated, and both setup methods read it, so they may run only
 * after that assignment. Each click is handed to a HomeClickListener built from the fragment and
 * an integer. On API 30 and later it can also show a storage permission dialog when the fragment
 * starts fresh.
 */
package com.brivenia.docreader.ui.fragment

import adapter.HomeTabsAdapter
import android.gesture.GestureOverlayView
import android.os.Bundle
import android.os.Build
import android.os.Environment
import app.billing.BackgroundTask
import com.brivenia.docreader.ui.dialog.PermissionDialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.z_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import androidx.activity.OnBackPressedCallback
import com.brivenia.ads_module.utils.ExitDialog
import databinding.QuickToolsBinding
import handlers.HomeClickListener
import app.files.handlers.HomeFlowCollector
import app.files.handlers.HomeSwipeGestureListener
import app.files.handlers.ListenerDispatcher
import kotlinx.coroutines.launch
import appbase.InterComState
import app.documents.FileViewModel
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Hosts the home layout and rebuilds all wiring every time its view is created.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {
    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment's view and is
     * shared with other fragments of that activity that also use activityViewModels.
     */
    val viewModel: FileViewModel by activityViewModels()

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException; it
     * is replaced on every new view.
     */
    lateinit var binding: z_2

    /**
     * Fills the five quick-tool slots for the docx variant: each slot gets a label, an icon and a
     * HomeClickListener with codes 8 to 12, which no other view here uses. Pro badges appear on
     * the first three slots only when billing is not enabled; the fourth badge is never touched.
     */
    private fun setupDocxTools() {
          (binding.e as QuickToolsBinding).tvTool1.text =
            resources.getString(R.string.docx_editor)
          (binding.e as QuickToolsBinding).imvTool1.setImageResource(R.drawable.ic_tools_edit)
          (binding.e as QuickToolsBinding).llTool1.setOnClickListener(
              HomeClickListener(this, 8)
          )

          (binding.e as QuickToolsBinding).tvTool2.text =
            resources.getString(R.string.docx_to_pdf)
          (binding.e as QuickToolsBinding).imvTool2.setImageResource(R.drawable.ic_tool_word_to_pdf)
          (binding.e as QuickToolsBinding).llTool2.setOnClickListener(
              HomeClickListener(this, 9)
          )

          (binding.e as QuickToolsBinding).tvTool3.text =
            resources.getString(R.string.e_signature)
          (binding.e as QuickToolsBinding).imvTool3.setImageResource(R.drawable.ic_tools_icon_esign)
          (binding.e as QuickToolsBinding).llTool3.setOnClickListener(
              HomeClickListener(this, 10)
          )

          (binding.e as QuickToolsBinding).tvTool4.text =
            resources.getString(R.string.split_pdf)
          (binding.e as QuickToolsBinding).imvTool4.setImageResource(R.drawable.ic_tools_split_pdf)
          (binding.e as QuickToolsBinding).llTool4.setOnClickListener(
              HomeClickListener(this, 11)
          )

          (binding.e as QuickToolsBinding).tvTool5.text =
            resources.getString(R.string.all_tools)
          (binding.e as QuickToolsBinding).imvTool5.setImageResource(R.drawable.ic_all_tools)
          (binding.e as QuickToolsBinding).llTool5.setOnClickListener(
              HomeClickListener(this, 12)
          )

           // The same badge rule as the spreadsheet branch in onViewCreated, so a change to one
           // should be mirrored in the other.
           if (!InterComState.isBillingEnable) {
               (binding.e as QuickToolsBinding).proTool1.visibility = View.VISIBLE
               (binding.e as QuickToolsBinding).proTool2.visibility = View.VISIBLE
               (binding.e as QuickToolsBinding).proTool3.visibility = View.VISIBLE
           } else {
               (binding.e as QuickToolsBinding).proTool1.visibility = View.GONE
               (binding.e as QuickToolsBinding).proTool2.visibility = View.GONE
               (binding.e as QuickToolsBinding).proTool3.visibility = View.GONE
           }

    }

    /**
     * Wires the pager, the three tab labels, the swipe overlay, the back callback and the flow
     * collector. The casts expect binding's c, a, b, f and d to hold a ViewPager2, TextViews and a
     * GestureOverlayView, or a ClassCastException is thrown.
     */
    private fun setupListeners() {
        // A new adapter is built for each view, tied to this fragment, so pager pages follow the
        // fragment's lifecycle.
        val homeTabsAdapter = HomeTabsAdapter(this)
        (binding.c as ViewPager2).adapter = homeTabsAdapter
        (binding.c as ViewPager2).registerOnPageChangeCallback(
            ListenerDispatcher(this, 0)
        )
        (binding.a as TextView).setOnClickListener(
            HomeClickListener(this, 1)
        )
        (binding.b as TextView).setOnClickListener(
            HomeClickListener(this, 3)
        )
        (binding.f as TextView).setOnClickListener(
            HomeClickListener(this, 2)
        )
        (binding.d as GestureOverlayView).addOnGestureListener(
            HomeSwipeGestureListener(this)
        )
        // Registering with the view's lifecycle owner removes the callback when the view is
        // destroyed, so adding the same callback again for the next view does not stack two
        // handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            backPressedCallback
        )

        // This is scoped to the view's lifecycle, so it is cancelled when the view is destroyed
        // and started again when the next view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs inside the coroutine launched above, so collection stops with the view's
            // lifecycle scope.
            HomeFlowCollector(this@HomeFragment).collect()
        }
    }

    // Back on the home screen asks through the exit dialog before leaving the app.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Enabled from construction, so while the view is alive every back press opens the exit
        // dialog instead of leaving the screen directly.
        override fun handleOnBackPressed() = ExitDialog().show(parentFragmentManager, "")
    }

    /**
     * Builds the binding by hand from required views, picks the quick-tool variant, wires
     * listeners and may ask for storage access; the steps must stay in this order because later
     * steps read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view of the layout and fails with the resource name of a missing one
        fun <T : View> View.findRequiredView(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong class is not caught here but
            // fails where the result is assigned.
            @Suppress("UNCHECKED_CAST")
            return ViewLookup.findChildViewById(this, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        // Lookups run top to bottom and the first missing view throws, leaving binding unassigned.
        val allFilesTab = view.findRequiredView<TextView>(R.id.all_files_tab)
        val favouriteFilesTab = view.findRequiredView<TextView>(R.id.favourite_files_tab)
        val filesViewPager = view.findRequiredView<ViewPager2>(R.id.filesViewPager)
        val gestureView = view.findRequiredView<GestureOverlayView>(R.id.gestureView)
        // The quick-tool children are searched under this container rather than under the root
        // view.
        val quickToolsView = view.findRequiredView<LinearLayout>(R.id.quick_tools)
        val imvTool1 = quickToolsView.findRequiredView<ImageView>(R.id.imvTool1)
        val imvTool2 = quickToolsView.findRequiredView<ImageView>(R.id.imvTool2)
        val imvTool3 = quickToolsView.findRequiredView<ImageView>(R.id.imvTool3)
        val imvTool4 = quickToolsView.findRequiredView<ImageView>(R.id.imvTool4)
        val imvTool5 = quickToolsView.findRequiredView<ImageView>(R.id.imvTool5)
        // Kept only as a presence check: the result is discarded, but a missing view still throws.
        quickToolsView.findRequiredView<LinearLayout>(R.id.llQTMain)
        val llTool1 = quickToolsView.findRequiredView<LinearLayout>(R.id.llTool1)
        val llTool2 = quickToolsView.findRequiredView<LinearLayout>(R.id.llTool2)
        val llTool3 = quickToolsView.findRequiredView<LinearLayout>(R.id.llTool3)
        val llTool4 = quickToolsView.findRequiredView<LinearLayout>(R.id.llTool4)
        val llTool5 = quickToolsView.findRequiredView<LinearLayout>(R.id.llTool5)
        val proTool1 = quickToolsView.findRequiredView<ImageView>(R.id.proTool1)
        val proTool2 = quickToolsView.findRequiredView<ImageView>(R.id.proTool2)
        val proTool3 = quickToolsView.findRequiredView<ImageView>(R.id.proTool3)
        val proTool4 = quickToolsView.findRequiredView<ImageView>(R.id.proTool4)
        val tvTool1 = quickToolsView.findRequiredView<TextView>(R.id.txtTool1)
        val tvTool2 = quickToolsView.findRequiredView<TextView>(R.id.txtTool2)
        val tvTool3 = quickToolsView.findRequiredView<TextView>(R.id.txtTool3)
        val tvTool4 = quickToolsView.findRequiredView<TextView>(R.id.txtTool4)
        val tvTool5 = quickToolsView.findRequiredView<TextView>(R.id.txtTool5)
        // Arguments are grouped as five icons, five rows, four badges and five labels, and must
        // match the constructor's parameter order since all are passed by position.
        val quickTools = QuickToolsBinding(
            imvTool1, imvTool2, imvTool3, imvTool4, imvTool5,
            llTool1, llTool2, llTool3, llTool4, llTool5,
            proTool1, proTool2, proTool3, proTool4,
            tvTool1, tvTool2, tvTool3, tvTool4, tvTool5
        )
        val recentFilesTab = view.findRequiredView<TextView>(R.id.recent_files_tab)
        // From here on binding is valid, which setupDocxTools and setupListeners below depend on.
        binding = z_2(allFilesTab, favouriteFilesTab, filesViewPager, gestureView, quickTools, recentFilesTab)

        // The quick tools depend on whether this build is the docx or the spreadsheet reader
        if (context != null) {
            // The choice rests on the app name string: a name such as "My DOCX Viewer" lowercases
            // to "my docx viewer", contains "docx" and gets the docx tools, while any name without
            // it gets the spreadsheet tools.
            val appIsDocs = getString(R.string.app_name).lowercase().contains("docx")
            if (appIsDocs) {
                // The spreadsheet branch below mirrors this method but uses codes 0 and 4 to 7,
                // avoiding the tabs' 1 to 3 and the docx codes 8 to 12.
                setupDocxTools()
            } else {
                (binding.e as QuickToolsBinding).tvTool1.text =
                    resources.getString(R.string.xls_editor)
                (binding.e as QuickToolsBinding).imvTool1.setImageResource(R.drawable.ic_tools_edit)
                (binding.e as QuickToolsBinding).llTool1.setOnClickListener(
                    HomeClickListener(this, 0)
                )

                (binding.e as QuickToolsBinding).tvTool2.text =
                    resources.getString(R.string.xls_to_pdf)
                (binding.e as QuickToolsBinding).imvTool2.setImageResource(R.drawable.ic_tools_excel_to_pdf)
                (binding.e as QuickToolsBinding).llTool2.setOnClickListener(
                    HomeClickListener(this, 4)
                )

                (binding.e as QuickToolsBinding).tvTool3.text =
                    resources.getString(R.string.e_signature)
                (binding.e as QuickToolsBinding).imvTool3.setImageResource(R.drawable.ic_tools_icon_esign)
                (binding.e as QuickToolsBinding).llTool3.setOnClickListener(
                    HomeClickListener(this, 5)
                )

                (binding.e as QuickToolsBinding).tvTool4.text =
                    resources.getString(R.string.split_pdf)
                (binding.e as QuickToolsBinding).imvTool4.setImageResource(R.drawable.ic_tools_split_pdf)
                (binding.e as QuickToolsBinding).llTool4.setOnClickListener(
                    HomeClickListener(this, 6)
                )

                (binding.e as QuickToolsBinding).tvTool5.text =
                    resources.getString(R.string.all_tools)
                (binding.e as QuickToolsBinding).imvTool5.setImageResource(R.drawable.ic_all_tools)
                (binding.e as QuickToolsBinding).llTool5.setOnClickListener(
                    HomeClickListener(this, 7)
                )

                // Badges again cover only the first three slots, shown when billing is off and
                // hidden when it is on.
                if (!InterComState.isBillingEnable) {
                    (binding.e as QuickToolsBinding).proTool1.visibility = View.VISIBLE
                    (binding.e as QuickToolsBinding).proTool2.visibility = View.VISIBLE
                    (binding.e as QuickToolsBinding).proTool3.visibility = View.VISIBLE
                } else {
                    (binding.e as QuickToolsBinding).proTool1.visibility = View.GONE
                    (binding.e as QuickToolsBinding).proTool2.visibility = View.GONE
                    (binding.e as QuickToolsBinding).proTool3.visibility = View.GONE
                }
            }
        } else {
            // Without a context the app name cannot be read, so the docx tools are used by
            // default.
            setupDocxTools()
        }
        // Runs after the tools are filled so that the pager, tabs and back handling are attached
        // to the finished binding.
        setupListeners()
        // Without all-files access the scan finds nothing: ask for it; once granted, the main screen scans again.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager() && savedInstanceState == null)
            // Shown only on API 30 and later, only while all-files access is missing, and only
            // when there is no saved state, so recreating the view after rotation does not open
            // the dialog again.
            PermissionDialog(BackgroundTask(requireActivity(), 20)).show(childFragmentManager, "")
    }
}
