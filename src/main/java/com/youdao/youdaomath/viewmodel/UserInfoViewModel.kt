/*
 * Sends single-field profile changes to the server and copies each change into the locally held
 * user info. Each update method builds a one-entry string map keyed by the field name and passes
 * it to UserInfoRepository.updateUser in the first block given to launchMightNoResult. The second
 * block passes the same value to updateUserInfo.
 */
package com.youdao.youdaomath.viewmodel

import com.youdao.youdaomath.application.MathApplication
import com.youdao.youdaomath.common.app.updateUserInfo
import com.youdao.youdaomath.common.base.BaseViewModel
import com.youdao.youdaomath.repository.userinfo.UserInfoRepository

class UserInfoViewModel : BaseViewModel(MathApplication.instance) {

    fun updateGender(gender: Int) {
        launchMightNoResult(
            {
                val map = HashMap<String, String>()
                // Gender is sent as decimal text, so 1 becomes "1".
                map["gender"] = "$gender"
                UserInfoRepository.updateUser(map)
            }, {
                updateUserInfo(gender = gender)
            }
        )
    }

    fun updateAvatar(avatar: String) {
        launchMightNoResult(
            {
                val map = HashMap<String, String>()
                map["avatar"] = avatar
                UserInfoRepository.updateUser(map)
            }, {
                updateUserInfo(avatar = avatar)
            }
        )
    }

    fun updateNickname(nickname: String) {
        launchMightNoResult(
            {
                val map = HashMap<String, String>()
                map["nickname"] = nickname
                UserInfoRepository.updateUser(map)
            }, {
                updateUserInfo(nickname = nickname)
            }
        )
    }

    fun updateBirthday(birthday: Long) {
        launchMightNoResult(
            {
                val map = HashMap<String, String>()
                map["birthday"] = "$birthday"
                UserInfoRepository.updateUser(map)
            }, {
                // The birthday number is stored locally as the same decimal string that was sent.
                updateUserInfo(birthday = "$birthday")
            }
        )
    }

}
