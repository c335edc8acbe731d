/*
 * Twelve constants, one for each mix of filter count, text presence and sort direction; the groups
 * use different orders, so ordinals follow no single pattern.
 */
package app.ui;

public enum FilterSortMode {
    NO_FILTER_NO_TEXT_ASC,
    NO_FILTER_NO_TEXT_DESC,
    NO_FILTER_TEXT_ASC,
    NO_FILTER_TEXT_DESC,
    SINGLE_FILTER_NO_TEXT_DESC,
    SINGLE_FILTER_NO_TEXT_ASC,
    SINGLE_FILTER_TEXT_ASC,
    SINGLE_FILTER_TEXT_DESC,
    MULTI_FILTER_NO_TEXT_DESC,
    MULTI_FILTER_NO_TEXT_ASC,
    MULTI_FILTER_TEXT_ASC,
    MULTI_FILTER_TEXT_DESC
}
