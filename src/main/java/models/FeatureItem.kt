package models

/** One line of the premium features list. */
data class FeatureItem(val text: String)
