package io.bidmachine.rendering.internal.meanbackground

/** Sizing of the background search; [a] gives the smallest accepted side. */
class a(@JvmField val a: o)
