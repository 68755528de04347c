package viewmodel

/** The store (and saved-state owner) a view model is looked up in. */
typealias ViewModelParams = org.koin.androidx.viewmodel.ViewModelOwner
