package com.evraria

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.R
import com.evraria.module_main.activity.LookAllDLKotlinActivity
import com.evraria.module_video.activity.NewBiliVideoPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BiliApiStub
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors

/** Opens the launcher screen as the app starts it; the tests show their lists in its `rv`. */
fun launchScreen(): LookAllDLKotlinActivity =
    Robolectric.buildActivity(LookAllDLKotlinActivity::class.java).setup().get()

fun LookAllDLKotlinActivity.rv(): RecyclerView = requireViewById(R.id.rv)

/** Lays the list out on a phone-sized screen and gives the view of row [position]. */
fun RecyclerView.row(position: Int): View {
    shadowOf(Looper.getMainLooper()).idle()
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Runs the main looper until [done] holds, while background work goes on. */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    fail("timed out")
}

/** Runs [block] off the main thread, as the database calls must. */
fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Points the app's API setting at the stand-in server, as the runs and tests do. */
fun pointApiAt(stub: BiliApiStub) {
    RuntimeEnvironment.getApplication().getSharedPreferences(NewBiliVideoPlayerActivity.SETTINGS, Context.MODE_PRIVATE)
        .edit().putString(NewBiliVideoPlayerActivity.BILI_API, stub.address).commit()
}

/** Clears the singleton database that [owner] keeps, has two threads open it at once, and tells whether they got the same one; tried [rounds] times. */
fun <T> oneForTwoThreads(owner: Class<*>, rounds: Int = 200, get: () -> T): Boolean {
    val field = owner.getDeclaredField("INSTANCE").apply { isAccessible = true }
    val pool = Executors.newFixedThreadPool(2)
    return (1..rounds).all {
        field.set(null, null)
        val gate = CyclicBarrier(2)
        val (first, second) = List(2) { pool.submit<T> { gate.await(); get() } }.map { it.get() }
        first === second
    }.also { pool.shutdown() }
}
