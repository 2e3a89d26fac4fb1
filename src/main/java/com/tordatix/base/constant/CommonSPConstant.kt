package com.tordatix.base.constant

/**
 * 共享模块常量
 */
class CommonSPConstant {

    companion object {
        private const val PLEX = "com.tordatix.common"
        const val SP_NAME = "com.tordatix.basic"
        const val KEY_IS_AGREE_PRIVACY = "$PLEX.is.agree.privacy"
        const val KEY_CONFIG_CACHE = "$PLEX.config.cache"
        const val KEY_ACCESS_TOKEN = "$PLEX.access_token"
        const val KEY_CONFIG_ONLINE_STATUS = "$PLEX.config.online.status"
        const val KEY_CONFIG_WRITE_LIST_STATUS = "$PLEX.config.write.list.status"

        const val KEY_CONFIG_USER_IP = "$PLEX.config.user.ip"
        const val KEY_CONFIG_USER_PROVINCE = "$PLEX.config.user.province"
        const val KEY_CONFIG_USER_CITY = "$PLEX.config.user.city"
        const val KEY_CONFIG_USER_ADCODE = "$PLEX.config.user.adcode"

        const val KEY_CLICK_USER_AGREE = "${PLEX}KEY_CLICK_USER_AGREE"
    }
}
