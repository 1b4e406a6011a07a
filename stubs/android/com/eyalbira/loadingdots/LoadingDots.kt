// Stand-in for com.eyalbira.loadingdots.LoadingDots (not served here): three dots that hop in turn
// between startAnimation() and stopAnimation().
package com.eyalbira.loadingdots

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import kotlin.math.PI
import kotlin.math.sin

/**
 * attrs only reaches LinearLayout. The library view reads its own styled attributes for dot count,
 * color and size, while this stub always draws three gray 6 dp dots.
 */
class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = (6 * resources.displayMetrics.density).toInt()
    private val dots = List(3) {
        View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.GRAY)
            }
        }
    }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 900
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
            val phase = animation.animatedValue as Float
            dots.forEachIndexed { index, dot ->
                // Each dot hops for a third of the cycle, one after the other
                val local = phase * 3 - index
                dot.translationY = if (local in 0f..1f) -dotSize * sin(local * PI).toFloat() else 0f
            }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(0, dotSize, 0, 0)
        dots.forEach { dot ->
            addView(dot, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 3, 0, dotSize / 3, 0) })
        }
    }

    fun startAnimation() {
        if (!animator.isStarted) animator.start()
    }

    fun stopAnimation() {
        animator.cancel()
        dots.forEach { it.translationY = 0f }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
