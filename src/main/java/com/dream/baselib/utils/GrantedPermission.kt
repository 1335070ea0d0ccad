package com.dream.baselib.utils

/**
 * The four markers the storage-permission callback receives when the request made again from the
 * reject dialog is granted (androidx.room.support.SelectorCallback, selector 1).
 */
object FirstGrantedPermission

object SecondGrantedPermission

object ThirdGrantedPermission

object FourthGrantedPermission
