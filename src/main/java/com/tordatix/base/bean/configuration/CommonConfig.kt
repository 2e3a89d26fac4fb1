/*
 * A plain list of CommonConfigItem key/value entries under its own type.
 */
package com.tordatix.base.bean.configuration

class CommonConfig : ArrayList<CommonConfigItem>()
