package androidx

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import net.pridaria.v3.R

/** The app's floating action button: a round, raised image button. */
class NextFloatingActionButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    init {
        background = ShapeDrawable(OvalShape()).apply { paint.color = ContextCompat.getColor(context, R.color.colorAccent) }
        elevation = 6 * resources.displayMetrics.density
    }
}
