package com.pritelor.contactme.ui

/** The Contact Me screen. */
interface ContactMeView
