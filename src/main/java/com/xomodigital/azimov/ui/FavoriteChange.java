package com.xomodigital.azimov.ui;

/** Posted on the app's bus after an object's favourite state changed. */
public class FavoriteChange {
}
