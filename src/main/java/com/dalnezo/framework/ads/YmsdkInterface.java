/*
 * Marker interface, with no members, implemented by AbstractActivity.
 */
package com.dalnezo.framework.ads;

public interface YmsdkInterface {
}
