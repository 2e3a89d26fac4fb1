/*
 * Shows imported drawings from the LitePal table in a recycler view, and lets each row be opened,
 * shared or deleted. update reads every row, sets isEmpty and hands the list to the diffing
 * adapter. It runs at construction and on each IntentEvent. Deleting posts IntentEvent, so the
 * list refreshes through update instead of dropping the item locally.
 */
package com.tordatix.coin.vm

import android.content.Intent

import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.tordatix.base.event.AppEvent
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.BR
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemCadCacheBinding
import com.tordatix.coin.db.DwgDb
import com.tordatix.coin.event.IntentEvent
import com.tordatix.coin.ui.dialog.TagDeleteDialog
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.time.time2Format
import com.tordatix.viewmodel.SingleRecyclerViewModel

import java.io.File

import cad.CadFileSaver

import org.litepal.LitePal

class HistoryVM : SingleRecyclerViewModel<DwgDb>() {
    lateinit var actionAct: () -> FragmentActivity
    val isEmpty = MutableLiveData(true)
    private val intentObserver: Observer<*>

    init {
        update()
        // observeForever has no lifecycle owner, so every IntentEvent reloads the list until
        // onCleared removes the observer.
        intentObserver = BasicUtil.observeForever(IntentEvent::class.java) {
            update()
        }
    }

    override fun onCleared() {
        AppEvent.removeObserver(IntentEvent::class.java, intentObserver)
        super.onCleared()
    }

    private fun update() {
        // Reverses the query's order: rows returned as A, B, C are shown as C, B, A.
        val list = LitePal.findAll(DwgDb::class.java).reversed()
        KLog.i("get db:${list.size}")
        isEmpty.value = list.isEmpty()
        diffUpdateData(list)
    }

    override fun diffContentHolder(oldItem: DwgDb, newItem: DwgDb): Boolean {
        return oldItem.name == newItem.name
    }

    /**
     * Rows are the same item when paths match, and their content is unchanged when names match, so
     * a renamed drawing at the same path is rebound in place.
     */
    override fun diffItemHolder(oldItem: DwgDb, newItem: DwgDb): Boolean {
        return oldItem.path == newItem.path
    }

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: DwgDb,
        viewHolder: RecyclerView.ViewHolder,
    ) {
        (dataBinding as? ItemCadCacheBinding)?.apply {
            timeText.text = "导入时间: ${time2Format(item.time)}"
            root.setOnClickListener {
                // Each tap builds a new CadFileSaver and calls init before openDwg, the same order
                // DwgUtil uses.
                CadFileSaver().apply {
                    init(actionAct())
                    openDwg(actionAct(), item.path, item.name)
                }
            }
            ViewBindingAdapter.setOnClickAnim(imageShare) {
                val file = File(item.path)
                val uri =
                    FileProvider.getUriForFile(Utils.app, Utils.app.packageName, file)
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "*/*"
                }
                actionAct().startActivity(Intent.createChooser(intent, item.name))
            }
        }
    }

    override fun itemLongClick(pos: Int, item: DwgDb) = TagDeleteDialog().show(
        actionAct(), "是否删除", "是否删除导入的图纸", "删除"
    ) {
        // Matches on import time rather than id, so every row sharing that timestamp is deleted
        // together.
        LitePal.where("time = ?", item.time.toString()).find(DwgDb::class.java)
            .forEach { lp ->
                lp.delete()
                KLog.i("delete:$lp")
            }
        // Every tab reloads (and shows its empty state when the last row is gone)
        BasicUtil.postEvent(IntentEvent())
    }

    override fun layoutId(): Int = R.layout.item_cad_cache

    override fun variableId(): Int = BR.db
}
