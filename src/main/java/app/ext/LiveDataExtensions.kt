package app.ext

import androidx.lifecycle.MutableLiveData
import app.navigation.ViewUtils

/** [ViewUtils.setEmptyList] in the receiver form its callers use. */
fun <T> MutableLiveData<List<T>>.setEmptyList() = ViewUtils.setEmptyList(this)

/** [openUrl] in the form that takes the fragment first. */
fun openUrl(fragment: androidx.fragment.app.Fragment, url: String?) = fragment.openUrl(url)
