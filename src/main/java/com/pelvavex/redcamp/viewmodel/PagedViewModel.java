package com.pelvavex.redcamp.viewmodel;

/**
 * Base of the view models whose page shows layout_state over a list or pager; the bindings read
 * its loading and refreshState.
 */
public class PagedViewModel extends BaseViewModel {
}
