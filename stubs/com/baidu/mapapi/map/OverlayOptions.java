package com.baidu.mapapi.map;

/** Baidu map SDK (not served): a plain stand-in, no map is drawn. What an overlay is made from. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
