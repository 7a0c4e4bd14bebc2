package net.ixvera.proxy.baby.pojo

/**
 * vpn-over测试
 */
class VpnTestEvent(var param: Boolean, var toast: Boolean = false)
