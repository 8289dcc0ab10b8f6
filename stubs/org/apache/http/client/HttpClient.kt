// Stand-in for the platform's legacy Apache HTTP client type (org.apache.http.legacy, off the boot classpath
// since Android 9). Volley's newRequestQueue names it in its pre-2.3 branch, which never runs; the JVM's
// verifier needs the type to exist before the method can run. No members: nothing calls it.
package org.apache.http.client

interface HttpClient
