/*
 * Extends the section factory with two cases. An add_interest row on an interactive InterestTarget
 * becomes an InterestSection for the event named in the object's add_interest attribute. The
 * PARTICIPANTS style becomes an InterestDetailsSection. Every other case goes to the parent.
 */
package com.pritelor.interest

import android.database.Cursor
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.data.Event
import com.xomodigital.azimov.data.InterestTarget
import com.xomodigital.azimov.data.display.SectionStyle
import com.xomodigital.azimov.details.DetailsSection
import com.xomodigital.azimov.details.DetailsView
import com.xomodigital.azimov.factory.SectionFactory
import com.xomodigital.azimov.ui.sections.EmptySection

internal class InterestSectionFactory(dataObject: DataObject, view: DetailsView) : SectionFactory(dataObject, view) {

    override fun getSection(sectionInfo: Cursor): DetailsSection {
        // Stored first because getSectionFrom builds from mSectionInfo rather than from its
        // argument.
        this.mSectionInfo = sectionInfo

        // Column index 2 of the section row holds the section type.
        val type = this.mSectionInfo.getString(2)
        return when {
            type == "add_interest" && mDataObject is InterestTarget && isInteractive() -> {
                val interestPageId = findAddInterestId()
                // -1 marks a missing or non-numeric attribute and yields an empty section instead
                // of an interest button.
                if (interestPageId != -1L) {
                    InterestSection(sectionInfo, mView, Event(interestPageId), InterestConfig())
                } else {
                    EmptySection()
                }
            }
            else -> super.getSection(sectionInfo)
        }
    }

    override fun getSectionFrom(style: SectionStyle): DetailsSection {
        return when (style) {
            SectionStyle.PARTICIPANTS -> {
                InterestDetailsSection(mSectionInfo, mView, mDataObject)
            }
            else -> super.getSectionFrom(style)
        }
    }

    private fun findAddInterestId(): Long {
        val interestPageId = mDataObject.getAttribute("add_interest")
        // For example, "42" gives 42, while null or "abc" gives -1.
        return interestPageId?.toLongOrNull() ?: -1
    }
}
