package com.sysavia.kb_home.bean

/**
 *  修改自己创建的Agent
 */
data class UpdateAgentReq(

    /**
     * 角色id
     */
    var agentId: String,

    /**
     * 角色名称
     */
    var agentName: String,

    /**
     * 角色头像
     */
    var agentImage: String?,

    /**
     * 角色背景
     */
    var agentRole: String,

    /**
     * 打招呼内容
     */
    var welcomeText: String,

    /**
     * 性别
     */
    var sex: Int,

    var rule: Int,

    /**
     * 简短介绍
     */
    var agentDes: String,

    /**
     * 角色性格
     */
    var personality: String?,

    /**
     *  个性化标签
     */
    var personalityList: List<String>?

)
