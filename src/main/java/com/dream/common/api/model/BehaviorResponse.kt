package com.dream.common.api.model

/**
 * The stored answer of the behaviour report (read back from "BEHAVIOR" by loadBehavior).
 */
class BehaviorResponse
