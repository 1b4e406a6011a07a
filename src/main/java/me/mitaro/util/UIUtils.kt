/*
 * Stateless UI helpers for views, dialogs, toasts and onboarding tips. buildGalleryDialog reuses
 * dpToPx and buildCircularProgress to draw its loading placeholder. buildTipsSequence reads the
 * repository's record of tips already shown, drops those tips before building the sequence, and
 * adds each stepped tip back to that record, so a tip is not queued again once the record holds
 * it.
 */
package me.mitaro.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.snackbar.Snackbar
import com.stfalcon.imageviewer.StfalconImageViewer

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R

object UIUtils {

    fun shakeView(view: View) {
        view.startAnimation(
            AnimationUtils.loadAnimation(
                view.context, R.anim.shake
            )
        )
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        val imm =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the currently focused view, so when nothing has focus a null
        // token is passed.
        imm.hideSoftInputFromWindow(view?.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun makeUnderlinedText(textView: TextView) {
        // OR-ing keeps any paint flags already set and only adds the underline bit.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun dpToPx(dp: Int): Int {
        // These are the system display metrics, not the given context's. At density 2.625, 16 dp
        // gives 42 px, and 4 dp gives 10.5, which is truncated to 10.
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    fun buildDefaultLoadingDialog(context: Context, message: String?): MaterialDialog {
        return MaterialDialog.Builder(context)
            .customView(R.layout.loading_dialog, true)
            .build().apply {
                // Fills the custom layout's message view after build. A null message falls back to
                // the default loading string.
                view.findViewById<TextView>(R.id.tvMessage).text =
                    message ?: context.getString(R.string.lt_loading_message)
            }
    }

    fun buildAuthLoadingDialog(context: Context, message: String?): MaterialDialog {
        // An indeterminate spinner that the back action can cancel but a touch outside cannot, and
        // that autoDismiss(false) keeps open after its buttons.
        return MaterialDialog.Builder(context)
            .autoDismiss(false)
            .theme(Theme.LIGHT)
            .content(message ?: context.getString(R.string.lt_loading_message))
            .cancelable(true)
            .canceledOnTouchOutside(false)
            .progress(true, 0)
            .build()
    }

    /**
     * Opens a swipeable viewer over imagesUrls, starting at the index of imageUrl (or at the first
     * image when imageUrl is not among them), with a "position of count" overlay and a close button.
     */
    fun buildGalleryDialog(
        context: Context,
        imagesUrls: List<String>,
        imageUrl: String?
    ): StfalconImageViewer<String> {
        // indexOf returns -1 for a null or absent URL, and coercion turns that into 0. For
        // example, a URL at index 2 of five images starts the viewer on the third image.
        val initialPosition = imagesUrls.indexOf(imageUrl).coerceAtLeast(0)
        val imagesCount = imagesUrls.size
        val galleryLayout = View.inflate(context, R.layout.gallery_layout, null)
        val tvImagePosition: TextView =
            galleryLayout.findViewById(R.id.tvImagePosition)
        val ivClose: ImageView =
            galleryLayout.findViewById(R.id.ivClose)
        // The loader is called per image. Glide shows a white spinner (4 dp stroke, 16 dp radius)
        // while loading, an error drawable on failure, and a cross-fade when the image is ready.
        val galleryDialog =
            StfalconImageViewer.Builder(context, imagesUrls) { photoView, url ->
                Glide.with(context)
                    .load(url)
                    .placeholder(
                        buildCircularProgress(
                            context, dpToPx(4), dpToPx(16), R.color.colorWhite100
                        )
                    )
                    .error(R.drawable.img_gallery_error)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .into(photoView)
            }.apply {
                allowSwipeToDismiss(true)
                allowZooming(true)
                withBackgroundColorResource(R.color.colorBlack200)
                withStartPosition(initialPosition)
                withOverlayView(galleryLayout)
                // The listener receives a zero-based index, which is shown one-based, so index 2
                // of 5 images reads as position 3 with count 5.
                withImageChangeListener {
                    tvImagePosition.text = context.getString(
                        R.string.dlg_gallery_position, (it + 1).toString(), (imagesCount).toString()
                    )
                }
            }.build()

        // Sets the label from the start position so the overlay shows it before any swipe.
        tvImagePosition.text = context.getString(
            R.string.dlg_gallery_position,
            (initialPosition + 1).toString(),
            (imagesCount).toString()
        )

        // The click listener captures the viewer built above, so it has to be attached after
        // build().
        ivClose.setOnClickListener {
            galleryDialog.dismiss()
        }
        return galleryDialog
    }

    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    fun showToast(context: Context, message: String) {
        val toast = Toast(context).apply {
            setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            duration = Toast.LENGTH_SHORT

            // Up to API 29 the toast uses an inflated custom layout for its text. On later
            // versions only the plain text is set.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val toastView = View.inflate(context, R.layout.common_toast_layout, null)
                toastView.findViewById<TextView>(R.id.tvToastMessage).text = message
                view = toastView
            } else {
                setText(message)
            }
        }
        toast.show()
    }

    fun buildCircularProgress(
        context: Context, strokeWidth: Int, circleRadius: Int, @ColorRes colorId: Int
    ): CircularProgressDrawable {
        // start() runs the spin animation at once, so the drawable animates as soon as it is shown
        // as a placeholder.
        return CircularProgressDrawable(context).apply {
            this.strokeWidth = strokeWidth.toFloat()
            centerRadius = circleRadius.toFloat()
            setColorSchemeColors(ContextCompat.getColor(context, colorId))
            start()
        }
    }

    fun buildTip(view: View, id: Int, title: CharSequence, description: CharSequence): TapTarget {
        // The id set here is what buildTipsSequence later looks up in Constants.TIPS_MAP to record
        // the tip as shown.
        return TapTarget.forView(view, title, description).id(id).outerCircleColor(R.color.colorYellow)
            .outerCircleAlpha(1f) // Specify the alpha amount for the outer circle
            .titleTextColor(R.color.colorWhite100) // Specify a color for the title text
            .titleTextSize(16) // Specify the size (in sp) of the title text
            .descriptionTextColor(R.color.colorBlack100) // Specify a color for the description text
            .descriptionTextAlpha(1f) // Specify the alpha for the description text
            .descriptionTextSize(16) // Specify the size (in sp) of the description text
            .cancelable(false) // Whether tapping outside the outer circle dismisses the view
            .transparentTarget(true)
    }

    fun buildTipsSequence(tips: MutableMap<String, TapTarget>, activity: Activity): TapTargetSequence {
        // Removes entries from the caller's map in place, so the map passed in no longer holds
        // tips that were already shown.
        App.appComponent.appRepository().showedTips.forEach { key ->
            if (tips.keys.contains(key)) {
                tips.remove(key)
            }
        }
        // Targets run in the map's value iteration order. When every tip has already been shown,
        // the sequence is built with no targets.
        return TapTargetSequence(activity).targets(*tips.values.toTypedArray())
            .listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    // No-op
                }

                override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
                    // Each step records the tip under the key that Constants.TIPS_MAP gives for
                    // its id, whether or not the target was clicked. An id with no entry in that
                    // map is not recorded, so that tip is not filtered out on later calls.
                    Constants.TIPS_MAP[lastTarget.id()]?.let {
                        App.appComponent.appRepository().addShowedTip(it)
                    }
                }

                override fun onSequenceCanceled(lastTarget: TapTarget) {
                    // No-op
                }
            })
    }
}
