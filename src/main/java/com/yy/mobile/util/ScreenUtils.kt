/*
 * True only when the current configuration orientation is landscape.
 */
package com.yy.mobile.util

import android.content.Context
import android.content.res.Configuration

fun Context.isLandScape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
