package com.dream.baselib.utils

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherHolder(val dispatcher: CoroutineDispatcher)
