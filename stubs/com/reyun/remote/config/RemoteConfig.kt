// Stand-in for SolarEngine's remote-config listeners.
package com.reyun.remote.config

interface OnRemoteConfigReceivedData
interface OnRemoteConfigReceivedGenericsData
