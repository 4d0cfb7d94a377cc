// Stand-in for a Play Services internal interface that the module dispatcher declares and whose members it does not call.
package com.google.android.gms.internal.clearcut;

public interface m_2 {
}
