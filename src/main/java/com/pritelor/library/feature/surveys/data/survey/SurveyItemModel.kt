package com.pritelor.library.feature.surveys.data.survey

/** What a survey item shows as; the library's caller supplies the models. */
interface SurveyItemModel
