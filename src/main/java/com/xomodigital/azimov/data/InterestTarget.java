package com.xomodigital.azimov.data;

/** An object whose page may carry an interest button. */
public interface InterestTarget {
}
