package androidx

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import net.pridaria.v3.R

/**
 * The app's floating action button: a round image button raised by 6dp.
 */
class NextFloatingActionButton (context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {

    init {
        setBackgroundResource(R.drawable.map_fab_background)
        elevation = 6 * resources.displayMetrics.density
    }
}
