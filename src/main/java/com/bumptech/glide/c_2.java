package com.bumptech.glide;

/** A JVM member signature: a method's or a field's name and descriptor. */
public abstract class c_2 {
}
