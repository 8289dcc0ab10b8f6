// Stand-in for SolarEngine's advertising-id readers (no Google Play services here: the request is logged).
package com.reyun.solar.engine.identifier.gaid

import com.reyun.solar.engine.seLog

interface OnGetGaidListener

class GaidAdvertUtil {
    companion object {
        @JvmStatic fun b(util: GaidAdvertUtil, listener: OnGetGaidListener) = seLog("gaid requested (advert)")
    }
}

class GaidGmsUtil {
    companion object {
        @JvmStatic fun a(util: GaidGmsUtil, listener: OnGetGaidListener) = seLog("gaid requested (gms)")
    }
}
