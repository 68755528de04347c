package app.ext

import androidx.lifecycle.MutableLiveData
import app.navigation.ViewUtils

/**
 * Extension form of ViewUtils.setEmptyList: sets an empty list.
 */
fun <T> MutableLiveData<List<T>>.setEmptyList() = ViewUtils.setEmptyList(this)
