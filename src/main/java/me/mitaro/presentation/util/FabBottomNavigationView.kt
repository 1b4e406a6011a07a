/*
 * A bottom navigation bar whose background is a material shape with a cutout (cradle) in its top
 * edge for a floating button. The sizes come from XML attributes and are read once in init. They
 * are handed to a top edge treatment, which is set as the top edge of a shape model. The model is
 * then drawn by a white-filled, gray-stroked drawable that replaces the view's background. Nothing
 * in this class passes later assignments of the public cradle fields on to the edge treatment, so
 * the shape keeps its initial sizes.
 */
package me.mitaro.presentation.util

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import me.mitaro.R

class FabBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    var fabCradleMargin: Float = 0f
    var fabCradleRoundedCornerRadius: Float = 0f
    var cradleVerticalOffset: Float = 0f
    private var fabSize: Float = 0f

    private var topCurvedEdgeTreatment: BottomAppBarTopEdgeTreatment
    private var materialShapeDrawable: MaterialShapeDrawable

    init {
        val attributes = context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.FabBottomNavigationView,
                0, 0
            )

        // Every dimension defaults to 0 when its attribute is absent from the layout.
        this.fabSize = attributes.getDimension(R.styleable.FabBottomNavigationView_fab_size, 0f)
        this.fabCradleMargin = attributes.getDimension(
            R.styleable.FabBottomNavigationView_fab_cradle_margin,
            0f
        )
        this.fabCradleRoundedCornerRadius = attributes.getDimension(
            R.styleable.FabBottomNavigationView_fab_cradle_rounded_corner_radius,
            0f
        )
        this.cradleVerticalOffset = attributes.getDimension(
            R.styleable.FabBottomNavigationView_fab_cradle_vertical_offset,
            0f
        )
        // The TypedArray is released here, so all reads must come before this line.
        attributes.recycle()

        this.topCurvedEdgeTreatment = BottomAppBarTopEdgeTreatment(
            fabCradleMargin,
            fabCradleRoundedCornerRadius,
            cradleVerticalOffset
        ).also {
            // Sets the diameter of the cutout so that it matches the floating button's size from
            // XML.
            it.fabDiameter = fabSize
        }

        // Only the top edge is replaced; the other edges keep the builder's defaults.
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setTopEdge(this.topCurvedEdgeTreatment).build()

        this.materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).also {
            it.setTint(ContextCompat.getColor(context, R.color.colorWhite100))
            it.setStroke(1f, ContextCompat.getColor(context, R.color.colorGray400))
            // FILL_AND_STROKE draws both the white tint and the 1-pixel gray outline along the
            // cradle curve.
            it.paintStyle = Paint.Style.FILL_AND_STROKE
        }

        background = materialShapeDrawable
    }
}
