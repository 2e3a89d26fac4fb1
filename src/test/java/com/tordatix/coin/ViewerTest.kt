/*
 * Robolectric tests that drive the drawing viewer activity with taps, clicks and dialog buttons.
 * Each test first calls open, which has CadFileSaver start the viewer from a plain host activity
 * in one of three modes and then waits for the viewer's opening dialog to close. The helpers tap,
 * click, press and answer send input and call idle after each action, so the next assertion sees
 * its effect. Results are read from the viewer's fields and dialogs, from the last toast, and from
 * the saved drawing file.
 */
package com.tordatix.coin

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cad.CadFileSaver
import com.quatevik.cadview.CADViewerDwgActivity
import com.quatevik.cadviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class ViewerTest : AppTest() {

    /** Opens [name] from the drawing folder the way the app does, in [mode]. */
    private fun open(name: String, mode: Int = 0): CADViewerDwgActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val saver = CadFileSaver().apply { init(host) }
        val path = CadFileSaver.drawingDir + name
        when (mode) {
            0 -> saver.openDwg(host, path, name)
            1 -> saver.openDwgForMarking(host, path, name, "张三", 1)
            else -> saver.openDwgWithMarks(host, path, name, "张三", 1, false, "", "", "", "")
        }
        // The cast requires the activity returned by startNext to be the viewer.
        val viewer = startNext() as CADViewerDwgActivity
        waitFor { !viewer.openingDialog.isShowing }
        return viewer
    }

    private fun touch(a: Activity, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /**
     * Taps are 400 ms apart by default. Tests pass 100 where two inputs must follow closely.
     */
    private fun tap(a: Activity, x: Float, y: Float, wait: Long = 400) {
        touch(a, MotionEvent.ACTION_DOWN, x, y)
        touch(a, MotionEvent.ACTION_UP, x, y)
        idle(wait)
    }

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }

    private fun press(button: Int) = (dialog() as AlertDialog).getButton(button).performClick().also { idle() }

    /**
     * Flattens the view tree depth first, each parent before its children, so answer can search a
     * dialog's whole window.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun answer(text: String) {
        // single() throws unless the dialog holds exactly one EditText.
        views(dialog()!!.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
        press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun opensSampleWithLayersThatSwitchOffAndOn() {
        val v = open("sample.dwg")
        assertEquals("sample.dwg", v.drawingNameLabel.text)
        assertEquals(listOf("0", "墙体", "门窗", "标注"), v.listViewData.map { it["layerName"] })
        click(v, R.id.mainLayersButton)
        // Child 1 is the second row only while every row is on screen, because ListView children
        // are just the visible rows.
        val row = v.layersListView.getChildAt(1)
        assertEquals("墙体", row.findViewById<TextView>(R.id.layerNameLbl).text)
        // Each item click toggles the layer. The first click turns it off, which shows as "0" both
        // in a fresh read and in the cached list, and the second click turns it back to "1".
        v.layersListView.performItemClick(row, 1, 1)
        assertFalse(row.findViewById<View>(R.id.layerState).isSelected)
        assertEquals("0", v.readListViewData()[1]["layerState"])
        assertEquals("0", v.listViewData[1]["layerState"])
        v.layersListView.performItemClick(row, 1, 1)
        assertEquals("1", v.readListViewData()[1]["layerState"])
        assertEquals("1", v.listViewData[1]["layerState"])
    }

    @Test
    fun doubleTapAndDragOrbits() {
        val v = open("sample.dwg")
        // The short wait keeps the next press close to this tap, and the drag then moves 100 px
        // right from the same point.
        tap(v, 100f, 100f, 100)
        touch(v, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(v, MotionEvent.ACTION_MOVE, 200f, 100f)
        assertEquals(CADViewerDwgActivity.TOUCH_ORBIT, v.touchState)
    }

    @Test
    fun nonDrawingShowsOpenError() {
        File(CadFileSaver.drawingDir).mkdirs()
        // The file holds plain text rather than a drawing, so the viewer is expected to show the
        // open-error message. Its neutral button must then finish the activity.
        File(CadFileSaver.drawingDir + "note.dwg").writeText("hello")
        val v = open("note.dwg")
        waitFor { dialog() != null }
        assertTrue(screen(v).contains(v.getString(R.string.mes_openerr)))
        press(DialogInterface.BUTTON_NEUTRAL)
        assertTrue(v.isFinishing)
    }

    @Test
    fun lengthAndAreaTools() {
        val v = open("sample.dwg")
        click(v, R.id.full_calLength)
        // The two taps differ by 240 across and 180 down, a 3-4-5 triangle, so the expected length
        // is sqrt(240² + 180²) = 300.00.
        tap(v, 50f, 100f)
        tap(v, 290f, 280f)
        assertEquals("两点之间的长度为：300.00", lastToast())

        click(v, R.id.full_calArea)
        tap(v, 50f, 100f)
        tap(v, 250f, 100f)
        tap(v, 250f, 300f)
        // The corners form a 200 by 200 square, hence 40000.00. The last corner is tapped twice,
        // 100 ms apart, and the area toast is expected only after the second tap.
        tap(v, 50f, 300f, 100)
        tap(v, 50f, 300f)
        assertEquals("所选区域面积为：40000.00", lastToast())
    }

    @Test
    fun markupSavesAndAsksOnBack() {
        val v = open("sample2.dwg", 1)
        click(v, R.id.markPenButton)
        // A down, move, up pen stroke must mark the drawing dirty. Saving clears the flag once the
        // save-ok dialog is dismissed.
        touch(v, MotionEvent.ACTION_DOWN, 50f, 100f)
        touch(v, MotionEvent.ACTION_MOVE, 150f, 200f)
        touch(v, MotionEvent.ACTION_UP, 250f, 200f)
        idle()
        assertTrue(v.markDirty)
        click(v, R.id.save_Button)
        assertTrue(screen(v).contains(v.getString(R.string.mes_saveok)))
        press(DialogInterface.BUTTON_NEUTRAL)
        assertFalse(v.markDirty)

        click(v, R.id.markTextButton)
        // Two taps place the text mark and answer fills in its text prompt. With that mark
        // unsaved, going back must raise the save prompt, whose positive button saves and
        // finishes.
        tap(v, 100f, 150f)
        tap(v, 200f, 250f)
        answer("门需加宽")
        click(v, R.id.back_Button)
        assertTrue(screen(v).contains("文件已被修改，是否保存？"))
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(v.isFinishing)

        val path = CadFileSaver.drawingDir + "sample2.dwg"
        // Both checks read the file after the viewer has closed. The last one reads the .dwg as
        // text, so it relies on sample2.dwg being stored as text.
        assertEquals("门需加宽", CadFileSaver().getAllMarkText(path, "张三"))
        assertTrue(CadFileSaver().createBlock(path, doubleArrayOf(0.0, 0.0), doubleArrayOf(10.0, 10.0)))
        assertTrue(File(path).readText().contains("BLOCK BLOCK1 0.0,0.0 10.0,10.0"))
    }

    @Test
    fun cloudTextIsAddedAndDeleted() {
        val v = open("sample3.dwg", 2)
        click(v, R.id.markTextButton)
        tap(v, 50f, 100f)
        tap(v, 250f, 300f)
        tap(v, 150f, 200f)
        answer("复核尺寸")
        // The expected list holds the first two taps as x,y,z with three decimals and z of 0, each
        // point followed by |. The third tap, at 150,200, lies inside the box those two points
        // span.
        val info = "50.000,100.000,0.000|250.000,300.000,0.000|"
        assertTrue(lastToast()!!.startsWith(info))
        // Delete is run twice at the same point. The first toast must start with the mark's point
        // list, and the second must start with the fixed message.
        for (toast in listOf(info, "没有选中标注实体！")) {
            click(v, R.id.markDelButton)
            tap(v, 150f, 200f)
            assertTrue(lastToast()!!.startsWith(toast))
        }
    }
}
