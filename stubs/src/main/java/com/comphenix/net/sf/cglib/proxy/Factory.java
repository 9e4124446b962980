// Stand-in for cglib's Factory, shaded in ProtocolLib.
package com.comphenix.net.sf.cglib.proxy;

/**
 * Declares none of cglib's Factory methods, such as newInstance.
 */
public interface Factory {}
