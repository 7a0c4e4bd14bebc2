package net.ixvera.proxy.baby.pojo

import unnamed.VpnAction

/**
 * vpn-over 状态同步
 */
class VpnStateEvent(var action: VpnAction, var param: Boolean) {


}
