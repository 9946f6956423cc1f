/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.sysavia.kb_home.bean

class DeleteCommentBean
