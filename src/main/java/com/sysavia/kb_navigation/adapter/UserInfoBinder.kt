/*
 * Contract for filling a SearchCloneAdapter holder's views from a NewUserInfo.
 */
package com.sysavia.kb_navigation.adapter

import com.sysavia.kb_home.bean.NewUserInfo

interface UserInfoBinder {
    fun bindUserInfo(holder: SearchCloneAdapter.MyViewHolder, userInfo: NewUserInfo)

}
