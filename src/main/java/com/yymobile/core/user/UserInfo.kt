/*
 * User details, here only the gender, by which chat tips are chosen.
 */
package com.yymobile.core.user

enum class Gender { Male, Female }

class UserInfo(val gender: Gender)
