/*
 * Declares a member-less interface, implemented by XiaomiFollowGuide.
 */
package com.yy.mobile.ui.programinfo

interface SpdtFollowGuide
