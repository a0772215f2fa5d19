/*
 * Empty marker interface that declares no methods.
 */
package com.lorrevan.discountgas.wxapi;

public interface WxPayMarker {
}
