// Stand-in for io.fotoapparat (not served by Maven Central): the view a camera preview is shown in. No device
// camera is driven here, so it stays an empty frame.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
