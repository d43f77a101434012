/*
 * Supplies a SearchDataListViewModel as a function value: each invoke asks Koin for the view model
 * tied to the given owner. The optional qualifier and parameters are passed through unchanged.
 */
package com.pelvavex.redcamp.view.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchDataListViewModelInitializer(private val owner: LifecycleOwner,
                              private val qualifier: Qualifier? = null,
                              private val parameters: ParametersDefinition? = null) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Repeated calls for the same owner return the instance stored for that owner.
        return owner.getViewModel(SearchDataListViewModel::class, qualifier, parameters)
    }

}
