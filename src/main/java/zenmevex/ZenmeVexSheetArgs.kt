package zenmevex

/** The selfie-actions sheet's arguments under the name the sheet reads them by. */
typealias ZenmeVexSheetArgs = ZenmeVexBottomSheetFragmentArgs
