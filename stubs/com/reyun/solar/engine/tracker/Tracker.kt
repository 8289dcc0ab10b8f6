// Stand-in for SolarEngine's tracker types: a tracked event and the user-delete kind.
package com.reyun.solar.engine.tracker

class TrackEvent
class SEUserDeleteType
