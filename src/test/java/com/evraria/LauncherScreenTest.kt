/*
 * Robolectric test that the launcher screen opens with its rv adapter already set, holding no
 * rows, and a LinearLayoutManager laying it out.
 */
package com.evraria

import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherScreenTest {
    @Test
    fun opensWithEmptyListOnLinearLayout() {
        val rv = launchScreen().rv()
        assertEquals(0, rv.adapter!!.itemCount)
        assertTrue(rv.layoutManager is LinearLayoutManager)
    }
}
