/*
 * A member-less marker annotation, retained at runtime by Kotlin's default.
 */
package com.yy.mobile.util

annotation class DontProguardClass
