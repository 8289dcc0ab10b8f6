// Stand-in for Firebase Performance's metric messages, as named by the app's bridge class.
package com.google.firebase.perf.v1

class GaugeMetric
class TraceMetric
class NetworkRequestMetric
class ApplicationProcessState
