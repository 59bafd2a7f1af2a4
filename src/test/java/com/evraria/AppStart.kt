package com.evraria

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.BiliApiStub
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, the Android host here: opens the launcher activity with the
 * API setting pointed at the stand-in server, prints what the screen shows and saves a picture of
 * it to target/screen.png. Run by main below (see the README), not by surefire.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() = BiliApiStub().use { stub ->
        pointApiAt(stub)
        val screen = launchScreen().window.decorView
        show(screen, "")
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/screen.png (${screen.width}x${screen.height})")
    }

    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else ""
        val what = when (view) {
            is TextView -> " \"${view.text}\""
            is RecyclerView -> " rows=${view.adapter?.itemCount} layoutManager=${view.layoutManager?.javaClass?.simpleName}"
            else -> ""
        }
        println("$indent${view.javaClass.simpleName}$id$what")
        if (view is ViewGroup && view !is RecyclerView) (0 until view.childCount).forEach { show(view.getChildAt(it), "$indent  ") }
    }
}

fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
