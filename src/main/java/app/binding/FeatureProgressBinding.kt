package app.binding

/** The finished participant's update row: the same row as [ImageBinding] reads (its image and progress). */
typealias FeatureProgressBinding = ImageBinding
