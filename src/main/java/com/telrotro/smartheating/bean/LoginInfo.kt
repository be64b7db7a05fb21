/*
 * Holds the five string fields of a login result as read-only properties.
 */
package com.telrotro.smartheating.bean

class LoginInfo {
    val name: String = ""
    val accountId: String = ""
    val account: String = ""
    val accountType: String = ""
    val roleId: String = ""
}
