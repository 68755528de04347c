package app.ixlavia

import android.graphics.Bitmap
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto
import java.util.Random

/**
 * Makes each confetto from one of the given bitmaps, picked at random.
 */
class BitmapConfettoGenerator(private val bitmaps: List<Bitmap>) : ConfettoGenerator {
    override fun generateConfetto(random: Random): Confetto = BitmapConfetto(bitmaps[random.nextInt(bitmaps.size)])
}
