package com.sysavia.kb_home.adapter

/**
 * Row clicks of TaskRVAdapter (its callers are the task fragments): the row, and its taskDown icon.
 */
interface TaskClickListener {
    fun onItemClick(position: Int)
    fun onTaskItemClick(position: Int)
}
