/*
 * A survey's link with its visibility as a boolean flag.
 */
package com.pritelor.library.feature.surveys.data.survey

data class SurveyLink(val id: String, val surveyId: String, val isVisible: Boolean, val type: String?, val url: String?)
