/*
 * Section types SectionFactory hands to getSectionFrom after upper-casing a row's type.
 */
package com.xomodigital.azimov.data.display;

/** Section types that a SectionFactory builds itself; the name is the type in upper case. */
public enum SectionStyle {
    PARTICIPANTS
}
