package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.ViewUtils

/** [ViewUtils.setEmptyList] in the receiver form its callers use. */
fun <T> MutableLiveData<List<T>>.setEmptyList() = ViewUtils.setEmptyList(this)
