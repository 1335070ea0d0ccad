package com.dream.baselib.utils

import callback.PermissionCallback
import com.hjq.permissions.permission.base.IPermission

/**
 * @description 权限请求结果适配器，将权限列表转换为PermissionBean列表后回调
 */
class PermissionResultAdapter(private val action: (List<PermissionBean>, Boolean) -> Unit) :
    PermissionCallback {

    /**
     * 权限请求回调方法
     * @param granted 权限请求的列表
     * @param boolean 权限请求的结果
     */
    override fun onPermissionResult(granted: List<IPermission?>, boolean: Boolean) {
        // 将权限请求结果转换为PermissionBean列表
        val listNew = mutableListOf<PermissionBean>()
        // A null entry throws through !!. Permissions whose type resolves to null are dropped, so
        // the result can be shorter than the input.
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
