/*
 * Runs the main screen: it builds a bottom tab bar from the view model's titles, icons and
 * fragments, and it accepts DWG or DWF drawings from three sources: the launch intent,
 * onNewIntent, and a system file picker opened on each PickFileEvent. Every source goes through
 * getCadFile, which checks the Uri and its extension. It then opens the drawing at once when
 * BasicUtil.isPure() is true, or otherwise only from a free-use dialog's callback. startCad copies
 * the content into the drawing directory under a timestamped name, opens it, saves a DwgDb record,
 * posts IntentEvent and shows an interstitial ad. Interstitials are also requested at startup and
 * on every tab selection.
 */
package com.tordatix.coin.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import cad.CadFileSaver
import com.next.easynavigation.view.EasyNavigationBar
import com.tordatix.base.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseChinaMainAct
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ActMainBinding
import com.tordatix.coin.db.DwgDb
import com.tordatix.coin.event.IntentEvent
import com.tordatix.coin.event.PickFileEvent
import com.tordatix.coin.ui.dialog.FreeAdUseDialog
import com.tordatix.coin.ui.dialog.FreeGoodUseDialog
import com.tordatix.coin.vm.MainVM
import com.tordatix.ktx.spGetBoolean
import com.tordatix.log.KLog
import com.tordatix.utils.toast
import com.tordatix.utils.time.time2Current
import java.util.Locale

class MainAct : BaseChinaMainAct<ActMainBinding, MainVM>(), EasyNavigationBar.OnTabClickListener {
    companion object {
        /**
         * Matched in onActivityResult to pick out the file picker's result.
         */
        const val PICK_FILE_REQUEST_CODE = 1001
    }

    override fun createViewModel(): MainVM = MainVM()

    /**
     * True when the activity is being recreated from saved state.
     */
    private var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it already holds its value for anything that call
        // runs.
        restored = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    /**
     * Tab scrolling is turned off, and this activity receives the tab click callbacks.
     */
    private fun addFragment() {
        binding.enbBar
            .titleItems(viewModel.tabText)
            .fragmentList(viewModel.fragments)
            .fragmentManager(supportFragmentManager)
            .selectIconItems(viewModel.selectIcon)
            .normalIconItems(viewModel.normalIcon)
            .canScroll(false)
            .msgPointLeft(-10)
            .msgPointTop(-10)
            .msgPointTextSize(9)
            .msgPointSize(18f)
            .tabTextSize(16)
            .iconSize(28f)
            .setOnTabClickListener(this)
            .lineColor(-1)
            .msgPointColor(Color.parseColor("#FF8787"))
            .lineHeight(0)
            .selectTextColor(Color.parseColor("#1296db"))
            .navigationBackground(Color.parseColor("#FFFFFF"))
            .lineColor(Color.parseColor("#BFBCBC"))
            .normalTextColor(Color.parseColor("#BFBCBC"))
            .build()
    }

    /**
     * Returns null when the query gives no cursor or no rows; the finally block closes the cursor
     * even if getColumnIndexOrThrow throws for a missing column.
     */
    @SuppressLint("Range")
    private fun getFileNameFromUri(uri: Uri): String? {
        var fileName: String? = null
        var cursor: Cursor? = null

        try {
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            cursor = contentResolver.query(uri, projection, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            }
        } finally {
            cursor?.close()
        }

        return fileName
    }

    /**
     * Shared handler for launch intents, new intents and picker results; a missing Uri is only
     * logged, while an empty path shows a toast.
     */
    private fun getCadFile(intent: Intent) {
        val uri: Uri? = intent.data
        if (uri == null) {
            KLog.i("uri is null")
            return
        }
        KLog.i("获取到数据")
        // A null path becomes "" and is rejected just below.
        val strFilePath = uri.path ?: ""
        if (strFilePath == "") {
            toast("选择文件失败")
            return
        }
        KLog.i("strFilePath:$strFilePath")
        // The extension (from the last '.') of the path's last segment, or of the display name when
        // that segment has none (content Uris such as /document/msf:12), lowercased
        val sName = strFilePath.substringAfterLast('/').takeIf { it.contains('.') } ?: getFileNameFromUri(uri).orEmpty()
        // Example: a last segment of "Plan.DWG" gives ".dwg"; a name with no dot gives "." and is
        // rejected.
        val sExt = "." + sName.substringAfterLast('.', "").lowercase(Locale.getDefault())
        // Other extensions are rejected before any dialog or save.
        if (!sExt.contains(".dwg") && !sExt.contains(".dwf")) {
            toast("请选择有效的DWG文件")
            return
        }
        // Without the pure flag, the drawing opens only once the dialog's callback runs.
        if (BasicUtil.isPure()){
            startCad(strFilePath,sExt,uri)
        }else{
            freeUseDialog {
                startCad(strFilePath,sExt,uri)
            }
        }
    }

    private fun startCad(strFilePath:String,sExt:String,uri: Uri){
        // Default title is the path minus its last four characters, e.g. "/x/plan.dwg" becomes
        // "/x/plan"; the display name replaces it when the query finds one.
        var strFileName: String = strFilePath.substring(0, strFilePath.length - 4)
        // destName is a timestamp followed by the extension.
        val destName = time2Current("yyyy_MM_dd_HH_mm_ss") + sExt
        // The copy must finish before dest is opened or recorded, because both point at the copied
        // file rather than the source Uri.
        val cadFileSaver = CadFileSaver().apply {
            init(this@MainAct)
            copyUriToDrawingDir(destName, uri)
        }
        // Built from the same destName that was passed to the copy, so it names the copied file.
        val dest = CadFileSaver.drawingDir + destName
        val name = getFileNameFromUri(uri)
        name?.let {
            strFileName = it
        }
        cadFileSaver.openDwg(this, dest, strFileName)

        // The record keeps the chosen title, the copied file's path and the current time in
        // milliseconds.
        DwgDb(
            name = strFileName,
            path = dest,
            time = System.currentTimeMillis(),
            from = "来源:其他"
        ).save()
        BasicUtil.postEvent(IntentEvent())
        BasicUtil.adInterstitial(this@MainAct, "ad_insert")
    }

    /**
     * The review dialog is offered only while the "free_good" preference is false;
     * FreeGoodUseDialog sets it to true, so later calls show the ad dialog.
     */
    private fun freeUseDialog(actionNext: () -> Unit) {
        if (BasicUtil.isFreeWithGood() && !spGetBoolean("free_good")){
            FreeGoodUseDialog().show(this@MainAct,actionNext)
        }else{
            FreeAdUseDialog().show(this@MainAct,actionNext)
        }
    }

    /**
     * Every tab selection requests an interstitial; both tab handlers return false.
     */
    override fun onTabSelectEvent(view: View?, position: Int): Boolean {
        BasicUtil.adInterstitial(this@MainAct, "ad_insert_change_tab")
        return false
    }

    override fun onTabReSelectEvent(view: View?, position: Int): Boolean {
        return false
    }

    private fun checkIntent() {
        KLog.i("checkIntent")
        // Reads the activity's current intent, which is the launch intent here.
        getCadFile(intent)
    }

    override fun getContentViewId(): Int = R.layout.act_main

    override fun doDataBind() {
        binding.vm = viewModel
    }

    /**
     * Startup order: an interstitial, then the tab bar, then the launch file, then the picker
     * event subscription.
     */
    override fun onCreate() {
        BasicUtil.adInterstitial(this, "ad_insert")
        addFragment()
        // Handles a file the activity was launched with, once: a recreated activity has handled it
        // already, and later launches arrive through onNewIntent.
        if (!restored) checkIntent()
        BasicUtil.observer(this, PickFileEvent::class.java) {
            openFileChooser()
        }
    }

    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // Accepts any type; only getCadFile filters by extension.
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        startActivityForResult(intent, PICK_FILE_REQUEST_CODE)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() keeps returning the launch intent.
        getCadFile(intent)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is ignored.
        if (requestCode == PICK_FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.let {
                getCadFile(it)
            }
        }
    }

}
