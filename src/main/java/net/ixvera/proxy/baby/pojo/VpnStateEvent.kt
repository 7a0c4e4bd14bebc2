package net.ixvera.proxy.baby.pojo

import unnamed.ServiceState

/**
 * vpn-over 状态同步
 */
class VpnStateEvent(var action: ServiceState, var param: Boolean) {


}
