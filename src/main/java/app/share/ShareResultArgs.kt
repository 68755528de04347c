package app.share

/** The share-result screen's arguments under the name the fragment reads them by. */
typealias ShareResultArgs = ShareResultFragmentArgs
