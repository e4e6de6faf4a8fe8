package com.cleversolutions.internal

import com.cleversolutions.ads.OnInitializationListener

class ManagerBuilder(
    val managerId: String,
    val testMode: Boolean = false,
    val initListener: OnInitializationListener? = null
)
