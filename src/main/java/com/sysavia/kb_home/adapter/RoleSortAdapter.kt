/*
 * Edits a list of supporting characters, one row per MainCharacter, with a name field and a
 * description field. TextWatchers copy each keystroke back into the characters list, using the row
 * position taken at bind time. When a row is bound, the old watchers are removed before the fields
 * are filled. Changes made in code, such as clearName and updateLast*, send a status Bundle
 * through notifyItemChanged, and the payload bind reloads the text from the list. Title clicks and
 * the keyboard's Done action are passed to the RoleSortViewItemClickListener.
 */
package com.sysavia.kb_home.adapter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.extension.focusAndShowKeyboard
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.showKeyboard
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.MainCharacter
import com.sysavia.kb_home.widget.RoleSortView
import com.jalvalin.title.EditTitleView

class RoleSortAdapter(private val itemListener: RoleSortView.RoleSortViewItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * getData returns this same list, so changes the caller makes to it affect the adapter
     * directly.
     */
    private var characters: ArrayList<MainCharacter> = arrayListOf()
    private var lastClickTime: Long = 0

    override fun getItemCount(): Int {
        return characters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_role_sort, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        "role--onBindViewHolder".logDebug()
        val mainCharacter = characters[position]
        with(holder as MyViewHolder) {
            // Titles count from one, so position 0 shows number 1.
            titleView.setTitle("第${position + 1}个配角")
            // A recycled holder still has the previous row's watchers. If they were left attached,
            // the setText calls below would write this row's text into another character.
            nameWatcher?.let { nameEdit.removeTextChangedListener(it) }
            noteWatcher?.let { noteEdit.removeTextChangedListener(it) }
            nameEdit.setText(mainCharacter.name)
            noteEdit.setText(mainCharacter.description)
            titleView.tag = position
            renameView.tag = position
            titleView.setOnClickListener(this@RoleSortAdapter)
            renameView.onLongClick {
                nameEdit.setSelection(nameEdit.text.toString().length)
                renameView.context.showKeyboard(nameEdit)
            }
            secondTitleView.onLongClick {
                noteEdit.focusAndShowKeyboard()
            }
            // The watcher keeps this bind's position, so it stays correct only while rows are
            // rebound after inserts or removals.
            nameWatcher = NameWatcher(position,this@RoleSortAdapter).also { nameEdit.addTextChangedListener(it) }
            nameEdit.apply {
                // The Done key is handled by EditorActionListener. Turning off horizontal
                // scrolling and removing the line limit lets long names wrap.
                this.imeOptions = EditorInfo.IME_ACTION_DONE
                this.setHorizontallyScrolling(false)
                this.maxLines = Int.MAX_VALUE
            }
            nameEdit.setOnEditorActionListener(EditorActionListener(holder, mainCharacter,this@RoleSortAdapter))
            noteWatcher = DescriptionWatcher(position,this@RoleSortAdapter).also { noteEdit.addTextChangedListener(it) }
        }
    }

    /**
     * Partial rebind: it refreshes the title, tags, click handlers and watchers. It reloads the
     * fields from the list only when the payload carries status 1. With no payload it falls back
     * to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        "role--onBindViewHolder-payloads--".logDebug()
        with(holder as MyViewHolder) {
            titleView.setTitle("第${position + 1}个配角")
            titleView.tag = position
            renameView.tag = position
            titleView.setOnClickListener(this@RoleSortAdapter)
            renameView.onLongClick {
                nameEdit.setSelection(nameEdit.text.toString().length)
                renameView.context.showKeyboard(nameEdit)
            }
            secondTitleView.onLongClick {
                noteEdit.focusAndShowKeyboard()
            }
            nameWatcher?.let { nameEdit.removeTextChangedListener(it) }
            noteWatcher?.let { noteEdit.removeTextChangedListener(it) }
            nameWatcher = PayloadNameWatcher(position,this@RoleSortAdapter).also { nameEdit.addTextChangedListener(it) }
            noteWatcher = PayloadDescriptionWatcher(position,this@RoleSortAdapter).also { noteEdit.addTextChangedListener(it) }
            if (payloads.size > 0) {
                // Only the first payload is read. Every payload sent in this adapter comes from
                // createStatusBundle(1).
                val bundle = payloads[0] as Bundle
                when(bundle.getInt("status")){
                    1->{
                        nameEdit.setText(characters[position].name)
                        noteEdit.setText(characters[position].description)
                    }
                }
            } else {
                // The full bind replaces the watchers that were just attached above.
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Appends rather than replaces, and refreshes the whole list.
     */
    fun setData(data: List<MainCharacter>) {
        this.characters.addAll(data)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<MainCharacter> {
        return characters
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: EditTitleView = itemView.findViewById(R.id.roleTitle)
        val nameEdit: EditText = itemView.findViewById(R.id.etRoleName)
        val renameView: TextView = itemView.findViewById(R.id.tvRename)
        val noteEdit: EditText = itemView.findViewById(R.id.etPersonNote)
        val secondTitleView: EditTitleView = itemView.findViewById(R.id.secondRole)
        var nameWatcher: TextWatcher? = null
        var noteWatcher: TextWatcher? = null
    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime <= 1000 || view == null) {
            return
        }
        lastClickTime = currentTime
        view?.let {
            // During binding, titleView and renameView both get the row position as their tag.
            val position = it.tag as Int
            when (it.id) {
                R.id.roleTitle -> {
                    itemListener.onDelClick(position)
                }
                R.id.tvRename -> {
                    itemListener.onRenameClick(position)
                }
            }

        }
    }

    /**
     * 创建状态位Bundle
     */
    private fun createStatusBundle(status: Int): Bundle {
        // The "status" key is read by the payload onBindViewHolder.
        return Bundle().apply { putInt("status", status) }
    }

    /**
     * 清空所有配角
     */
    fun clearAll() {
        characters.clear()
        notifyDataSetChanged()
    }

    /**
     * 添加单个配角
     */
    fun addCharacter(otherCharacters: MainCharacter) {
        characters.add(otherCharacters)
        notifyItemInserted(characters.size - 1)
        notifyItemRangeChanged(characters.size - 1, characters.size)
    }

    /**
     * 清空位置对应的配角的名字
     */
    fun clearName(position: Int) {
        // Positions at or beyond the end are ignored.
        if (position < characters.size) {
            characters[position].name = ""
            notifyItemChanged(position, createStatusBundle(1))
        }
    }

    /**
     * Works on the last row only. When the list is empty, nothing happens.
     */
    fun updateLastName(str: String) {
        if (characters.size > 0) {
            characters[characters.size - 1].name = str
            notifyItemChanged(characters.size - 1, createStatusBundle(1))
        }

    }
    fun updateLastDescription(str: String) {
        if (characters.size > 0) {
            characters[characters.size - 1].description = str
            notifyItemChanged(characters.size - 1, createStatusBundle(1))
        }

    }

    /**
     * 移除相应位置的
     */
    fun removeCharacter(position: Int) {
        if (position < characters.size) {
            characters.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows that follow, so their titles are renumbered and their tags and
            // watchers get the new positions. For example, after removing index 1 of 4, the old
            // rows 2 and 3 become 1 and 2 and show titles 2 and 3.
            notifyItemRangeChanged(position, characters.size)
        }
    }


    /**
     * Holds the position from the bind that created it. The bounds check skips writes once the
     * list has become shorter than that position.
     */
    class NameWatcher(private val position: Int, private val adapter: RoleSortAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (position < adapter.characters.size) {
                adapter.characters[position].name = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
    class DescriptionWatcher(private val position: Int, private val adapter: RoleSortAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (position < adapter.characters.size) {
                adapter.characters[position].description = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
    /**
     * On Done, it trims the name. A blank name shows a toast and consumes the action. Otherwise it
     * replaces every occurrence of the old fakeName in the description field. Setting the
     * description text makes the description watcher update the model too. The listener gets the
     * old and new names before fakeName is overwritten. For example, fakeName "Tom", description
     * "Tom met Ann" and new name "Bob" give "Bob met Ann".
     */
    class EditorActionListener(private val holder: RecyclerView.ViewHolder, private val character: MainCharacter, private val adapter: RoleSortAdapter) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val editText = (holder as MyViewHolder).nameEdit
                val newName = editText.text.toString().trim()
                if (newName.isBlank()) {
                    ToastUtil.showMsg("请输入配角姓名")
                    return true
                }
                Log.d("change-4-",newName+"----"+character.fakeName)
                (holder as MyViewHolder).noteEdit.setText( (holder as MyViewHolder).noteEdit.text.toString().replace(character.fakeName,newName))
                adapter.itemListener.onRefreshSet(character.fakeName,newName)
                character.fakeName = newName
                return true
            }
            // Other actions return false, so the default handling still runs.
            return false
        }
    }
    /**
     * Writes descriptions the same way as DescriptionWatcher. It is attached by the payload bind.
     */
    class PayloadDescriptionWatcher(private val position: Int, private val adapter: RoleSortAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (position < adapter.characters.size) {
                adapter.characters[position].description = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
    /**
     * Writes names the same way as NameWatcher. It is attached by the payload bind.
     */
    class PayloadNameWatcher(private val position: Int, private val adapter: RoleSortAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (position < adapter.characters.size) {
                adapter.characters[position].name = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {


        }

    }
}
