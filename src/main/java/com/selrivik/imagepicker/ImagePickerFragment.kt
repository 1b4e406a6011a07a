/*
 * Shows device images in a bottom-sheet dialog grid, lets the user pick some and hands the picks
 * to a host that implements SelectionListener. newInstance stores the settings in arguments,
 * onCreate builds the adapter with this fragment's callbacks, and onCreateView attaches that
 * adapter to a grid whose column count follows its width. onViewCreated applies the settings,
 * checks the read-storage permission and observes PickerViewModel. Images reach the grid by this
 * path: a MediaStore query on the IO dispatcher passes its cursor to the view model, whose images
 * LiveData feeds the adapter. The submit button sends the adapter's selection to the listener.
 */
package com.selrivik.imagepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrivik.imagepicker.images.PickerImagesAdapter
import com.selrivik.imagepicker.model.MediaImage
import com.selrivik.imagepicker.util.Constants
import com.selrivik.imagepicker.util.hasReadStoragePermission
import com.selrivik.imagepicker.util.isPermissionGranted
import com.selrivik.imagepicker.util.requestReadStoragePermission
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.LinkedList
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.merchant_chocolife.imagepickerlibrary.R

class ImagePickerFragment : DialogFragment() {
    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to know the answer belongs to
         * loadImages' permission request.
         */
        private const val REQUEST_PERMISSION_READ_STORAGE = 301
        private const val KEY_MAX_SELECTION_COUNT = "KEY_MAX_SELECTION_COUNT"
        private const val KEY_SUBMIT_BTN_BACKGROUND = "KEY_SUBMIT_BTN_BACKGROUND"
        private const val KEY_SUBMIT_BTN_TEXT_COLOR = "KEY_SUBMIT_BTN_TEXT_COLOR"
        private const val KEY_BADGE_BACKGROUND = "KEY_BADGE_BACKGROUND"
        private const val KEY_BADGE_TEXT_COLOR = "KEY_BADGE_TEXT_COLOR"

        /**
         * The submit-button values are resolved with ContextCompat.getColor in onViewCreated, so
         * they must be color resources; the badge background default is a drawable and goes to the
         * adapter unchanged.
         */
        fun newInstance(
            maxSelectionCount: Int = Constants.MAX_SELECTION_COUNT,
            submitBtnBackgroundRes: Int = R.color.colorYellow,
            submitBtnTextColorRes: Int = R.color.colorBlack,
            selectionBadgeBackgroundRes: Int = R.drawable.shp_bg_picker_badge,
            selectionBadgeCntColorRes: Int = R.color.colorBlack
        ) = ImagePickerFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_MAX_SELECTION_COUNT, maxSelectionCount)
                putInt(KEY_SUBMIT_BTN_BACKGROUND, submitBtnBackgroundRes)
                putInt(KEY_SUBMIT_BTN_TEXT_COLOR, submitBtnTextColorRes)
                putInt(KEY_BADGE_BACKGROUND, selectionBadgeBackgroundRes)
                putInt(KEY_BADGE_TEXT_COLOR, selectionBadgeCntColorRes)
            }
        }
    }

    interface SelectionListener {
        fun onImagesSelected(images: ArrayList<MediaImage>)
        fun onSelectionEmptyError()
        fun onSelectionMaxError(maxCount: Int)
    }

    private val pickerVM: PickerViewModel by viewModels()

    private lateinit var pickerImagesAdapter: PickerImagesAdapter
    private var selectionListener: SelectionListener? = null

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Each of these getters looks the view up again through requireView, so they only work while
     * the fragment has a view and throw IllegalStateException before onCreateView returns.
     */
    private val coordinator get() = requireView().findViewById<View>(R.id.coordinator)
    private val design_bottom_sheet get() = requireView().findViewById<FrameLayout>(R.id.design_bottom_sheet)
    private val btnSubmitPhotos get() = requireView().findViewById<Button>(R.id.btnSubmitPhotos)
    /**
     * Hiding is enabled in onViewCreated, so swiping the sheet to the hidden state closes the
     * whole dialog.
     */
    private val pickerBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // no action
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 若container有實作 SelectionListener則會收取圖片
        if (context is SelectionListener) {
            // The host activity is the only listener source; without it the listener stays null
            // and every callback below is skipped.
            selectionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it exists before onCreateView attaches it; the adapter gets this
        // fragment's onSelectionChanged and onSelectionMaxReached as callbacks.
        pickerImagesAdapter =
            PickerImagesAdapter(
                ImagePickerConfiguration.imageLoader,
                this::onSelectionChanged,
                this::onSelectionMaxReached
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = PickerDialog(requireContext())


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through LayoutInflater.from(context) rather than the inflater argument.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_image_picker, container, false)
        val rvImages = view.findViewById<RecyclerView>(R.id.rvImages)
        rvImages.adapter = pickerImagesAdapter

        rvImages.layoutManager =
            object : GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false) {
                override fun onLayoutChildren(
                    recycler: RecyclerView.Recycler?,
                    state: RecyclerView.State?
                ) {
                    // Columns are recomputed on every layout pass as usable width divided by the
                    // imageWidth dimension, never below one. Example: 1080 px wide, no padding,
                    // 350 px items gives 1080 / 350 = 3 columns; a 300 px width gives 0, raised to
                    // 1.
                    spanCount = max(
                        1,
                        (width - paddingRight - paddingLeft) /
                                rvImages.resources.getDimensionPixelOffset(
                                    R.dimen.imageWidth
                                )
                    )
                    super.onLayoutChildren(recycler, state)
                }
            }

        // 讓圖片被點擊時不會有閃爍特效
        (rvImages.itemAnimator as? SimpleItemAnimator)?.run {
            supportsChangeAnimations = false
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The behavior is fetched only after the coordinator is laid out, so behavior stays null
        // until then.
        coordinator.doOnLayout {
            behavior = BottomSheetBehavior.from(design_bottom_sheet).apply {
                addBottomSheetCallback(pickerBottomSheetCallback)
                isHideable = true
                skipCollapsed = false
                // With skipCollapsed false and an automatic peek height, the sheet can rest
                // collapsed instead of only expanded or hidden.
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            }
        }

        // Clicks that reach the coordinator itself dismiss the dialog.
        coordinator.setOnClickListener { dismiss() }

        // Without arguments the adapter keeps its own defaults and the button keeps its layout
        // styling; with arguments, a missing key reads as 0.
        arguments?.run {
            pickerImagesAdapter.maxSelectionCount = getInt(KEY_MAX_SELECTION_COUNT)
            pickerImagesAdapter.badgeBackground = getInt(KEY_BADGE_BACKGROUND)
            pickerImagesAdapter.badgeCntColor = getInt(KEY_BADGE_TEXT_COLOR)
            btnSubmitPhotos.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    getInt(KEY_SUBMIT_BTN_BACKGROUND)
                )
            )
            btnSubmitPhotos.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    getInt(KEY_SUBMIT_BTN_TEXT_COLOR)
                )
            )
        }

        // If permission is already held images load at once; otherwise loading waits for
        // onRequestPermissionsResult.
        if (requireContext().hasReadStoragePermission) {
            loadImages()
        } else {
            requestReadStoragePermission(REQUEST_PERMISSION_READ_STORAGE)
        }

        // Both observers use viewLifecycleOwner, so they are dropped when the view is destroyed
        // and re-added with a new view.
        pickerVM.images.observe(viewLifecycleOwner, Observer {
            handleImages(it)
        })

        // Only a true value resizes the sheet; false is ignored.
        pickerVM.hasContent.observe(viewLifecycleOwner, Observer {
            if (it) {
                remeasureContentDialog()
            }
        })

        // With no listener the button does nothing, not even dismiss. An empty selection reports
        // an error and leaves the dialog open; otherwise the dialog is dismissed before the images
        // are delivered.
        btnSubmitPhotos.setOnClickListener {
            val selectedImages = pickerImagesAdapter.getSelectedImages()
            selectionListener?.run {
                if (selectedImages.isEmpty()) {
                    onSelectionEmptyError()
                } else {
                    dismiss()
                    onImagesSelected(selectedImages)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored; a denied permission closes the picker since nothing can
        // be shown.
        if (requestCode == REQUEST_PERMISSION_READ_STORAGE) {
            if (grantResults.isPermissionGranted()) {
                loadImages()
            } else {
                dismiss()
            }
        }
    }

    private fun handleImages(images: List<MediaImage>) {
        // Replaces the adapter's whole list with each new LiveData value.
        pickerImagesAdapter.images = images
    }

    private fun loadImages() {
        // The coroutine runs in GlobalScope on the IO dispatcher, so the query stays off the main
        // thread and is not tied to this fragment's lifecycle; requireContext is evaluated when it
        // runs.
        GlobalScope.launch(Dispatchers.IO) {
            val projection =
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_ADDED
                )

            // Only JPEG and PNG rows are returned, and the sort order below puts the newest
            // additions first.
            val selection =
                "${MediaStore.Images.Media.MIME_TYPE} IN ('image/jpeg', 'image/jpg', 'image/png')"

            // The resolver may return a null cursor; it is passed to the view model as is.
            val cursor = requireContext().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )

            pickerVM.setImages(cursor)
        }
    }

    /**
     * Sets the sheet's height to the coordinator's measured height. If the coordinator is laid out
     * with no pending layout request the height is applied now; otherwise it is applied once on
     * the next layout change.
     */
    private fun remeasureContentDialog() {
        coordinator.run {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val layoutParams = design_bottom_sheet.layoutParams

                layoutParams.height = coordinator.measuredHeight
                design_bottom_sheet.layoutParams = layoutParams
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the relayout caused by the new height does not call
                        // this listener again.
                        v.removeOnLayoutChangeListener(this)
                        val layoutParams = design_bottom_sheet.layoutParams

                        layoutParams.height = coordinator.measuredHeight
                        design_bottom_sheet.layoutParams = layoutParams
                    }
                })
            }
        }
    }

    private fun onSelectionChanged(selection: LinkedList<Int>) {
        // The submit label is the format string filled with the current selection count, for
        // example 2 selections give "2" as the argument.
        btnSubmitPhotos.text = getString(
            R.string.fragment_image_picker_submit_button,
            selection.size.toString()
        )
    }

    private fun onSelectionMaxReached() {
        // Reports the limit the adapter currently holds, as set from arguments in onViewCreated.
        selectionListener?.run {
            onSelectionMaxError(pickerImagesAdapter.maxSelectionCount)
        }
    }
}
