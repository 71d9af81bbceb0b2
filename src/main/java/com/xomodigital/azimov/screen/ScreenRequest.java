/*
 * A serializable request naming a screen by jumpTo and optionally an object by type and id; jumpTo
 * is fixed at construction while the object fields are set afterwards.
 */
package com.xomodigital.azimov.screen;

import java.io.Serializable;

/**
 * Names the screen to open (its jumpTo) and the object it is about.
 */
public class ScreenRequest implements Serializable {

    /** The key that carries a request in an intent's extras and a fragment's arguments. */
    public static final String EXTRA = "screen_request";

    private final String mJumpTo;
    private Long mObjectId;
    private String mObjectType;

    public ScreenRequest(String jumpTo) {
        mJumpTo = jumpTo;
    }

    public String getJumpTo() {
        return mJumpTo;
    }

    /**
     * Null when the request names no object, which leaves JumpActivity's object page empty.
     */
    public Long getObjectId() {
        return mObjectId;
    }

    public void setObjectId(Long objectId) {
        mObjectId = objectId;
    }

    public String getObjectType() {
        return mObjectType;
    }

    public void setObjectType(String objectType) {
        mObjectType = objectType;
    }
}
