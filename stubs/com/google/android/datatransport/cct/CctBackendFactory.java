// Stand-in for the transport library's clearcut backend factory; no backend is sent anything here.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
