/*
 * Fills a RecyclerView with recommended agents, one card each showing the avatar, name and up to
 * three topic labels. updateAgents swaps in a new list and redraws everything. onBindViewHolder
 * hands each position's agent to the holder's bindData, which fills the views and wires topic taps
 * to openChat. openChat routes to the chat screen through ARouter and passes the agent's details
 * as string extras.
 */
package com.sysavia.kb_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.RecommendAgent
import java.util.ArrayList

class ViewPage2Adapter : RecyclerView.Adapter<ViewPage2Adapter.PagerViewHolder>() {

    /**
     * updateAgents replaces this list as a whole, and getItemCount and onBindViewHolder index into
     * it, so positions refer to the list last set.
     */
    var agents: List<RecommendAgent> = ArrayList()

    // 定义 ViewHolder 类，用于在 RecyclerView 中显示每一个代理信息项
    class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.ivHead)
        val nameView: TextView = itemView.findViewById(R.id.tvName)
        val topicOne: TextView = itemView.findViewById(R.id.topicOne)
        val topicTwo: TextView = itemView.findViewById(R.id.topicTwo)
        val topicThree: TextView = itemView.findViewById(R.id.topicThree)

        /**
         * 绑定数据到视图
         */
        fun bindData(recommendAgent: RecommendAgent) {
            with(recommendAgent) {
                // All three topic labels are hidden first because holders are recycled. Without
                // this, a card with fewer topics would keep labels left over from an earlier
                // agent.
                topicOne.apply { visibility = View.GONE }
                topicTwo.apply { visibility = View.GONE }
                topicThree.apply { visibility = View.GONE }

                // Each topic label opens the same chat for this agent, and the text of the tapped
                // topic is not passed along.
                topicOne.onClick {
                    openChat(recommendAgent)
                }

                topicTwo.onClick {
                    openChat(recommendAgent)
                }

                topicThree.onClick {
                    openChat(recommendAgent)
                }

                avatar.loadRoundedImage(
                    agentImage,
                    12
                )
                nameView.text = agentName
                if (topics != null) {
                    // topics is parsed as a JSON array of strings, and a null result leaves all
                    // three labels hidden.
                    val topicsListA = Gson().fromJson(topics, Array<String>::class.java)?.toList()
                    if (topicsListA != null) {
                        // Shows one label per topic, capped at three. For example, ["a","b"] fills
                        // topicOne and topicTwo and leaves topicThree gone, while five topics show
                        // only the first three.
                        if (topicsListA.size > 2) {
                            topicOne.apply { visibility = View.VISIBLE }
                            topicTwo.apply { visibility = View.VISIBLE }
                            topicThree.apply { visibility = View.VISIBLE }
                            topicOne.text = topicsListA[0]
                            topicTwo.text = topicsListA[1]
                            topicThree.text = topicsListA[2]
                        } else if (topicsListA.size > 1) {
                            topicOne.apply { visibility = View.VISIBLE }
                            topicTwo.apply { visibility = View.VISIBLE }
                            topicOne.text = topicsListA[0]
                            topicTwo.text = topicsListA[1]
                        } else if (topicsListA.isNotEmpty()) {
                            topicOne.apply { visibility = View.VISIBLE }
                            topicOne.text = topicsListA[0]
                        }
                    }
                }
            }
        }

        /**
         * 打开聊天界面
         */
        private fun openChat(item: RecommendAgent) {
            // Opens this route with the agent's id, name, image, description, creator name and
            // creator id as string extras under these keys.
            ARouter.getInstance().build("/kb_home/ui/ChatActivity")
                .withString("agent_id", item.agentId)
                .withString("agent_name", item.agentName)
                .withString("agent_head", item.agentImage)
                .withString("agent_des", item.agentDes)
                .withString("create_name", item.buildUserName)
                .withString("build_user_id", item.buildUserId)
                .navigation()
        }
    }


    // 创建 ViewHolder 时调用
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_start, parent, false)
        return PagerViewHolder(view)
    }

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val item = agents[position]
        holder.bindData(item)
    }

    // 返回数据集的大小
    override fun getItemCount(): Int = agents.size

    // 更新数据集并刷新 RecyclerView
    fun updateAgents(list: List<RecommendAgent>) {
        // notifyDataSetChanged rebinds every visible card, since no per-item difference is
        // computed.
        this.agents = list
        notifyDataSetChanged()
    }
}
