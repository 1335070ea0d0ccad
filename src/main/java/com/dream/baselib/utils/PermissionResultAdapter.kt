/*
 * Adapts permission library results into the app's callbacks. In mode 0 it stores a timestamp
 * under a String key: 0 on grant and the current time in milliseconds on denial. In mode 0 only
 * the grant path reports back, passing allGranted alone. In the other modes each IPermission is
 * mapped through PermissionUtils.getPermissionType, null results are dropped, and the filtered
 * list goes to the grant or denial callback. onPermissionResult ignores modeId and always uses
 * priority as the two-argument callback.
 */
package com.dream.baselib.utils

import callback.PermissionCallback
import com.bumptech.glide.LogUtils
import com.hjq.permissions.permission.base.IPermission

/**
 * modeId picks the mode. With 0, priority is a String key and callback a (Boolean) -> Unit.
 * With any other value, priority is the grant callback and callback the nullable denial callback.
 * The one-argument form takes the grant callback alone (mode 1) and also answers the single
 * PermissionCallback result.
 * @description 权限请求结果适配器，将权限列表转换为PermissionBean列表后回调
 */
class PermissionResultAdapter(
    private val priority: Any?,
    private val callback: Function<*>?,
    private val modeId: Int
) : PermissionHelper.PermissionCallback, PermissionCallback {

    /**
     * No denial callback is given, so onDenied in this form only logs and builds the list.
     */
    constructor(action: (List<PermissionBean>, Boolean) -> Unit) : this(action, null, 1)

    /**
     * The getter casts priority on every access, so it works only in modes where priority holds
     * the grant callback, not a String key.
     */
    @Suppress("UNCHECKED_CAST")
    private val action: (List<PermissionBean>, Boolean) -> Unit
        get() = priority as (List<PermissionBean>, Boolean) -> Unit

    override fun onGranted(
        permissions: MutableList<IPermission>,
        allGranted: Boolean
    ) {
        when (modeId) {
            0 -> {
                LogUtils.logDebug("PermissionUtils", "onGranted: ${permissions} ${allGranted} ")
                val key = priority as String
                // Resets the stored denial time for this key to 0 on any grant, including a
                // partial one.
                MmkvUtils.putLong(
                    0,
                    key
                )
                // Only allGranted is passed on; the permission list itself is dropped in this
                // mode.
                val callback = callback as (Boolean) -> Unit
                callback.invoke(allGranted)
            }

            else -> {
                val permissionTypes = mutableListOf<PermissionBean>()
                // A permission that getPermissionType cannot map is left out, so the list can be
                // shorter than permissions.
                permissions.forEach {
                    val permissionType = PermissionUtils.getPermissionType(it)
                    permissionType?.let {
                        permissionTypes.add(permissionType)
                    }
                }
                LogUtils.logDebug("PermissionUtils", "onGranted: ${permissions} ${allGranted} ")
                val callback = priority as (MutableList<PermissionBean>, Boolean) -> Unit
                callback.invoke(permissionTypes, allGranted)
            }
        }
    }

    override fun onDenied(
        permissions: ArrayList<IPermission>,
        doNotAskAgain: Boolean
    ) {
        when (modeId) {
            0 -> {
                LogUtils.logDebug(
                    "PermissionUtils",
                    "onDenied: ${doNotAskAgain} "
                )
                val key = priority as String

                // Stores the current time in milliseconds; in mode 0 no callback is invoked on
                // denial.
                MmkvUtils.putLong(
                    System.currentTimeMillis(),
                    key
                )
                return
            }

            else -> {
                LogUtils.logDebug(
                    "PermissionUtils",
                    "onDenied:  $permissions ${doNotAskAgain}"
                )
                val permissionTypes = mutableListOf<PermissionBean>()
                permissions.forEach {
                    PermissionUtils.getPermissionType(it)?.apply {
                        permissionTypes.add(this)
                    }
                }
                // A null callback means the denial is only logged.
                val callback = callback as ((MutableList<PermissionBean>, Boolean) -> Unit)?
                callback?.invoke(permissionTypes, doNotAskAgain)
            }
        }
    }

    /**
     * 权限请求回调方法
     * @param granted 权限请求的列表
     * @param boolean 权限请求的结果
     */
    override fun onPermissionResult(granted: List<IPermission?>, boolean: Boolean) {
        // 将权限请求结果转换为PermissionBean列表
        val listNew = mutableListOf<PermissionBean>()
        // The !! throws NullPointerException on a null entry before any callback runs.
        granted.forEach { permission ->
            // 获取权限类型
            val permitBean = PermissionUtils.getPermissionType(permission!!)
            // 添加到新列表中
            permitBean?.let { listNew.add(it) }
        }
        // 调用传入的回调方法
        action.invoke(listNew, boolean)
    }
}
