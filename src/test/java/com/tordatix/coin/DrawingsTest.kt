/*
 * Exercises importing, opening, sharing and deleting DWG drawings through the main screen under
 * Robolectric. Documents come from the Docs provider, whose query always reports the display name
 * 平面图.dwg, and each URI's content is registered on the shadow content resolver. Imports are read
 * back as DwgDb rows through LitePal. Each opened drawing is checked through the "file" extra of
 * the next started activity. The @After hook sets online status back to 0, so tests that switch it
 * to 1 to bring in ads do not carry it into later tests.
 */
package com.tordatix.coin

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cad.CadFileSaver
import com.anythink.core.api.AdError
import com.quatevik.cadview.CADViewerDwgActivity
import com.tordatix.base.utils.BaseSp
import com.tordatix.coin.db.DwgDb
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.coin.ui.fg.CADFg
import com.tordatix.topon.reward.AdAutoRewardEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class DrawingsTest : AppTest() {

    /** A document provider that names every document "平面图.dwg". */
    class Docs : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns one row with only the display-name column, whatever the URI or
         * projection. So the refusal of the .txt document in the first test cannot come from the
         * display name, which is still 平面图.dwg there.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("平面图.dwg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Small text that starts with the AC1015 header line. The import tests compare copied files
     * against this exact string.
     */
    private val drawing = "AC1015\nLAYER 0 on\nLINE 0 0 0 10 10\n"

    private fun doc(path: String, text: String = drawing): Uri = Uri.parse("content://docs$path").also {
        Robolectric.setupContentProvider(Docs::class.java, "docs")
        shadowOf(app.contentResolver).registerInputStream(it, text.byteInputStream())
    }

    /**
     * Runs the activity through setup and then calls idle, so work posted during launch has run
     * before the test looks at the screen.
     */
    private fun main(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainAct::class.java, intent).setup().get().also { idle() }

    /**
     * Flattens the view tree depth-first, parent before children. A later first { } therefore
     * picks the outermost match in layout order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Pops the next activity started by the application and asserts that it is the drawing viewer.
     * If nothing was started, the !! fails the test with a NullPointerException.
     */
    private fun viewerIntent(): Intent = shadowOf(app).nextStartedActivity!!.also {
        assertEquals(CADViewerDwgActivity::class.java.name, it.component!!.className)
    }

    private fun cadTab(main: Activity) {
        // The click goes to the parent of the "cad" label, the tab container around it, and the
        // test then idles for 1500 before reading the tab.
        views(main.window.decorView).first { it is TextView && it.text == "cad" }.let { (it.parent as View).performClick() }
        idle(1500)
    }

    @After
    fun offline() = BaseSp.setOnLineStatus(0)

    @Test
    fun importCopiesRecordsAndOpensAndRefusesNonDrawing() {
        // A URI whose path ends in .txt, opened with ACTION_VIEW, must show the refusal toast and
        // start no viewer.
        val main = main(Intent(Intent.ACTION_VIEW, doc("/docs/b.txt")))
        assertEquals("请选择有效的DWG文件", lastToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // The local-file button asks for a document with ACTION_GET_CONTENT. The result is fed
        // back through the shadow as if the picker had returned msf:12.
        main.findViewById<View>(R.id.img_local).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(doc("/document/msf:12")))
        // single() needs exactly one row, so the refused .txt import wrote none. The row's name
        // comes from the provider. Its path is a copy whose text equals the served drawing, and
        // the viewer receives that copy's path.
        val row = LitePal.findAll(DwgDb::class.java).single()
        assertEquals("平面图.dwg", row.name)
        assertEquals(drawing, File(row.path).readText())
        assertEquals(row.path, viewerIntent().getStringExtra("file"))

        Thread.sleep(1100) // a second drawing imported right after the first gets its own file
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(doc("/document/msf:13", "AC1015\n")))
        // Picking the row with a different path, then checking that the first file still holds the
        // first drawing, shows that the second import did not overwrite the first copy.
        val second = LitePal.findAll(DwgDb::class.java).single { it.path != row.path }
        assertEquals("AC1015\n", File(second.path).readText())
        assertEquals(drawing, File(row.path).readText())
        assertEquals(second.path, viewerIntent().getStringExtra("file"))
    }

    @Test
    fun onlineImportShowsAdDialogAndRewardOpensFile() {
        // With online status 1, the import goes through an ad dialog. No viewer starts until the
        // dialog's tv_ad button is clicked and the reward finishes.
        BaseSp.setOnLineStatus(1)
        val main = Robolectric.buildActivity(MainAct::class.java).setup()
        idle(1500)
        cadTab(main.get())
        main.newIntent(Intent(Intent.ACTION_VIEW, doc("/docs/a.dwg")))
        assertNull(shadowOf(app).nextStartedActivity)
        dialog()!!.findViewById<View>(R.id.tv_ad).performClick()
        idle()
        // Right after the click, the dialog shows only the ad text. After 1500 more, the reward
        // toast appears, and only then is the drawing recorded, opened and listed on the screen.
        assertEquals(listOf("广告"), texts(dialog()!!.window!!.decorView))
        idle(1500)
        assertEquals("领取成功", lastToast())
        val row = LitePal.findAll(DwgDb::class.java).single()
        assertEquals(row.path, viewerIntent().getStringExtra("file"))
        assertTrue(screen(main.get()).contains("平面图.dwg"))
    }

    @Test
    fun recreatedMainScreenKeepsItsImportAndTabs() {
        // The import arrives in the launch intent. Recreating the activity must not import that
        // intent a second time, so the table still holds one row.
        val main = Robolectric.buildActivity(MainAct::class.java, Intent(Intent.ACTION_VIEW, doc("/docs/a.dwg"))).setup()
        idle()
        cadTab(main.get())
        main.recreate()
        assertEquals(1, LitePal.findAll(DwgDb::class.java).size)
        cadTab(main.get())
        assertTrue(screen(main.get()).containsAll(listOf("全部", "平面图.dwg")))
        // After recreation, the CAD fragment's view model still holds three child fragments.
        assertEquals(3, main.get().supportFragmentManager.fragments.filterIsInstance<CADFg>().single().viewModel.fragments.size)
        main.get().findViewById<View>(R.id.img_local).performClick().also { idle() }
        // one chooser (none from the old screen) and the one viewer of the import
        val started = generateSequence { shadowOf(main.get()).nextStartedActivityForResult?.intent }
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, null), started.map { it.action }.toList())
    }

    @Test
    fun aRewardThatFailsToPlayUnlocksOnce() {
        // The callback must run once in total, even when a play failure is followed by a close, so
        // both events are fired in that order.
        var unlocked = 0
        AdAutoRewardEventListener { unlocked++ }.apply {
            onRewardedVideoAdPlayFailed(AdError("no fill"), null)
            onRewardedVideoAdClosed(null)
        }
        assertEquals(1, unlocked)
    }

    @Test
    fun historyListsOpensSharesAndDeletes() {
        val main = main()
        // The saver is initialised with the activity before drawingDir is used to build the paths
        // of the two rows. Times 1000 and 1001 make 图1 the newer row.
        CadFileSaver().init(main)
        listOf("sample1.dwg", "sample2.dwg").forEachIndexed { i, f ->
            DwgDb("图$i", CadFileSaver.drawingDir + f, 1000L + i, "来源:其他").save()
        }
        cadTab(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(screen(main).containsAll(listOf("图0", "图1")))

        // The top list entry opens sample2.dwg, the file of 图1 saved with the larger time, so the
        // test expects the newest row first.
        list.getChildAt(0).performClick()
        assertEquals(CadFileSaver.drawingDir + "sample2.dwg", viewerIntent().getStringExtra("file"))

        list.getChildAt(0).findViewById<View>(R.id.image_share).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share is a chooser that wraps an intent with an EXTRA_STREAM URI. Reading that URI
        // through the resolver must give the same text as the file on disk.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(File(CadFileSaver.drawingDir + "sample2.dwg").readText(), app.contentResolver.openInputStream(uri)!!.reader().readText())

        // Each pass deletes the current top row through the long-click dialog's fl_del button. Two
        // passes empty both rows, and the empty table brings up the lottie view.
        repeat(2) {
            list.getChildAt(0).performLongClick()
            dialog()!!.findViewById<View>(R.id.fl_del).performClick()
            idle()
        }
        assertEquals(0, LitePal.findAll(DwgDb::class.java).size)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lottie).visibility)
    }

    @Test
    fun bannerOpensSample() {
        val main = main()
        val banner = main.findViewById<View>(R.id.banner)
        // Clicks the first view inside the banner that has a click listener. Given how views
        // orders the tree, that is the outermost such view.
        views(banner).first { it.hasOnClickListeners() }.performClick()
        val file = viewerIntent().getStringExtra("file")!!
        assertTrue(file.endsWith("sample1.dwg"))
        assertTrue(File(file).readText().startsWith("AC10"))
    }
}
