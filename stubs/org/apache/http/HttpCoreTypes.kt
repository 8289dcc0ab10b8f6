// Stand-in for the types of the platform's legacy Apache HTTP core (org.apache.http.legacy, off the boot classpath
// since Android 9) that Volley's BaseHttpStack names in its deprecated performRequest, which the app never calls
// (its stack is HurlStack); the JVM's verifier needs the types to exist before the class can load. No members.
package org.apache.http

interface Header
interface HttpEntity
interface HttpResponse
interface StatusLine
