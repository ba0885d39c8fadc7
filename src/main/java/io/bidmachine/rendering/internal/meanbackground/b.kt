package io.bidmachine.rendering.internal.meanbackground

/** The side of an area that an edge search starts from. */
enum class b { Top, Bottom, Left, Right }
