package com.daldavel.utils

object ListUtils {
    /**
     * 将 elements 中不重复的元素添加到 list 中
     * @param list 目标可变列表
     * @param elements 要添加的元素集合
     */
    fun <T> addAllUnique(list: ArrayList<T>, elements: List<T>) {
        for (elem in elements) {
            // Also skips repeats inside elements, since each added item is checked on the next
            // pass.
            if ( elem !in list) {
                list.add(elem)
            }
        }
    }
}
