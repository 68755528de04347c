package tracking

/**
 * The parameters sent with an analytics event; a null value means the parameter has no value.
 */
interface ParamsHolder {
    val params: Map<String, String?>
}
