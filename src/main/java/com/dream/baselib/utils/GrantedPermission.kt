package com.dream.baselib.utils

/**
 * The four markers the storage-permission callback receives when the request made again from the
 * reject dialog is granted (androidx.room.support.O0O0ou166O0O0ou8bcu166_2, selector 1).
 */
object FirstGrantedPermission

object SecondGrantedPermission

object ThirdGrantedPermission

object FourthGrantedPermission
