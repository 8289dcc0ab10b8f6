// Stand-in for SolarEngine's partner strategy builder: handed along with a cost-coins event.
package com.reyun.solar.engine.partner

class StrategyBuilder
