/*
 * Runs the app once as a start command. It prints the action bar title and the titles in the tool
 * list, then draws the window into a bitmap and writes it out as a PNG. Native graphics mode makes
 * the drawing produce real pixels.
 */
package de.calvovex.gctools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The host that starts the app (the README's start command): Robolectric stands in for a device,
 * creates and shows MainActivity, prints what its first screen shows and saves a picture of the
 * window as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println(activity.supportActionBar!!.title)
        val list = activity.findViewById<RecyclerView>(R.id.tools_recycler_view)
        for (i in 0 until list.childCount) println("  " + (list.getChildAt(i) as TextView).text)
        val window = activity.window.decorView
        // The bitmap is sized to the laid-out window.
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        // PNG is lossless, so the quality of 100 has no effect. The target folder must already
        // exist, or opening the stream throws.
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
