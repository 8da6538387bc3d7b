package androidx

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

class NextFloatingActionButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs)
